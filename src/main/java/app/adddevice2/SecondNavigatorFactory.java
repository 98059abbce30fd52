/*
 * Creates a navigator of the requested class through CoroutineUtils.createNavigator with the held
 * ViewModelDependencies, exactly as NavigatorFactory does.
 */
package app.adddevice2;

import app.util.CoroutineUtils;
import app.navigation.factory.ViewModelDependencies;

import com.renralix.base.presentation.navigation.BaseNavigator;

public final class SecondNavigatorFactory implements BaseNavigator.NavigatorFactory {
    public final ViewModelDependencies storeOwner;

    public SecondNavigatorFactory(ViewModelDependencies storeOwner) {
        this.storeOwner = storeOwner;
    }

    @Override // com.renralix.base.presentation.navigation.BaseNavigator.NavigatorFactory
    public final <T extends BaseNavigator> T create(Class<T> type) {
        // Unchecked cast to T; a mismatched result surfaces as a ClassCastException where the
        // caller uses it.
        return (T) CoroutineUtils.createNavigator(this.storeOwner, type);
    }
}
