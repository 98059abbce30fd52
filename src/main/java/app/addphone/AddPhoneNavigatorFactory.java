/*
 * Builds navigators for the add-phone screen. It hands the stored dependencies and the requested
 * navigator class to CoroutineUtils.createNavigator, then casts the result to the requested type.
 */
package app.addphone;

import app.navigation.factory.ViewModelDependencies;

import com.renralix.base.presentation.navigation.BaseNavigator;
import app.util.CoroutineUtils;

public final class AddPhoneNavigatorFactory implements BaseNavigator.NavigatorFactory {
    public final ViewModelDependencies host;

    public AddPhoneNavigatorFactory(ViewModelDependencies host) {
        this.host = host;
    }

    @Override
    public final <T extends BaseNavigator> T create(Class<T> modelClass) {
        return (T) CoroutineUtils.createNavigator(this.host, modelClass);
    }
}
