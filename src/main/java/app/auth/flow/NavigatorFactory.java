/*
 * Supplies navigators by passing the requested class and the held view model dependencies to
 * CoroutineUtils.createNavigator. The result is cast to T without a check, so a mismatched type
 * only fails where the caller uses it.
 */
package app.auth.flow;

import com.renralix.base.presentation.navigation.BaseNavigator;

import app.navigation.factory.ViewModelDependencies;

import app.util.CoroutineUtils;

public final class NavigatorFactory implements BaseNavigator.NavigatorFactory {

    public final ViewModelDependencies provider;

    public NavigatorFactory(ViewModelDependencies provider) {
        this.provider = provider;
    }

    @Override
    public final <T extends BaseNavigator> T create(Class<T> navigatorClass) {
        return (T) CoroutineUtils.createNavigator(this.provider, navigatorClass);
    }
}
