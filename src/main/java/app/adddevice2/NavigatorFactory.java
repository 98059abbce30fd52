/*
 * Builds a navigator of the requested class by passing the held ViewModelDependencies and the
 * class to CoroutineUtils.createNavigator.
 */
package app.adddevice2;

import app.util.CoroutineUtils;
import app.navigation.factory.ViewModelDependencies;

import com.renralix.base.presentation.navigation.BaseNavigator;

public final class NavigatorFactory implements BaseNavigator.NavigatorFactory {
    public final ViewModelDependencies storeOwner;

    public NavigatorFactory(ViewModelDependencies storeOwner) {
        this.storeOwner = storeOwner;
    }

    @Override
    public final <T extends BaseNavigator> T create(Class<T> type) {
        // Unchecked cast to T, so a mismatch surfaces later as a ClassCastException.
        return (T) CoroutineUtils.createNavigator(storeOwner, type);
    }
}
