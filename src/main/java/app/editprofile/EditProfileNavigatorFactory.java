/*
 * Navigator factory for the edit-profile screen that passes each requested navigator class, with
 * its stored dependencies, to CoroutineUtils.createNavigator.
 */
package app.editprofile;

import com.renralix.base.presentation.navigation.BaseNavigator;

import app.navigation.factory.ViewModelDependencies;

import app.util.CoroutineUtils;

public final class EditProfileNavigatorFactory implements BaseNavigator.NavigatorFactory {
    public final ViewModelDependencies dependencies;

    public EditProfileNavigatorFactory(ViewModelDependencies viewModelDependencies) {
        this.dependencies = viewModelDependencies;
    }

    @Override
    public final <T extends BaseNavigator> T create(Class<T> cls) {
        // The result of createNavigator is cast to the requested type T here.
        return (T) CoroutineUtils.createNavigator(this.dependencies, cls);
    }
}
