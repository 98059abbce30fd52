/*
 * Navigator factory that builds any requested BaseNavigator subtype by passing the class and the
 * held ViewModelDependencies to CoroutineUtils.createNavigator.
 */
package app.scan;

import app.navigation.factory.ViewModelDependencies;

import app.util.CoroutineUtils;

import com.renralix.base.presentation.navigation.BaseNavigator;

public final class WifiNavigatorFactory implements BaseNavigator.NavigatorFactory {
    public final ViewModelDependencies container;

    public WifiNavigatorFactory(ViewModelDependencies viewModelDependencies) {
        this.container = viewModelDependencies;
    }

    @Override // com.renralix.base.presentation.navigation.BaseNavigator.NavigatorFactory
    public final <T extends BaseNavigator> T create(Class<T> cls) {
        // The cast to T is unchecked, so a result of the wrong subtype surfaces as a
        // ClassCastException where the caller uses it.
        return (T) CoroutineUtils.createNavigator(this.container, cls);
    }
}
