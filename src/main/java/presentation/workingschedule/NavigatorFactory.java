/*
 * Builds navigators on request by handing the shared view model dependencies and the requested
 * navigator class to a coroutine utility helper.
 */
package presentation.workingschedule;

import com.renralix.base.presentation.navigation.BaseNavigator;

import app.navigation.factory.ViewModelDependencies;

import app.util.CoroutineUtils;

public final class NavigatorFactory implements BaseNavigator.NavigatorFactory {
    public final ViewModelDependencies services;

    public NavigatorFactory(ViewModelDependencies services) {
        this.services = services;
    }

    @Override
    public final <T extends BaseNavigator> T create(Class<T> navigatorClass) {
        // The cast to T is unchecked, so if the helper returns another type, the error only shows
        // where the caller uses the result.
        return (T) CoroutineUtils.createNavigator(services, navigatorClass);
    }
}
