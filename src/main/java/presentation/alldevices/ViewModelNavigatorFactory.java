/*
 * Navigator factory that builds a navigator of the requested class from the stored
 * ViewModelDependencies through CoroutineUtils.createNavigator.
 */
package presentation.alldevices;

import app.navigation.factory.ViewModelDependencies;

import com.renralix.base.presentation.navigation.BaseNavigator;

import app.util.CoroutineUtils;

public final class ViewModelNavigatorFactory implements BaseNavigator.NavigatorFactory {

    public final ViewModelDependencies provider;

    public ViewModelNavigatorFactory(ViewModelDependencies provider) {
        this.provider = provider;
    }

    @Override
    public final <T extends BaseNavigator> T create(Class<T> modelClass) {
        // The result is cast to T without a check, so a wrong type fails only where the caller
        // uses it.
        return (T) CoroutineUtils.createNavigator(provider, modelClass);
    }

}
