/*
 * Same body as SettingsNavigatorFactory: create() forwards the requested navigator class and the
 * wrapped dependencies to CoroutineUtils.createNavigator and casts the result to T without a
 * check.
 */
package app.ui.insets;

import com.renralix.base.presentation.navigation.BaseNavigator;

import app.navigation.factory.ViewModelDependencies;
import app.util.CoroutineUtils;

public final class ProfileNavigatorFactory implements BaseNavigator.NavigatorFactory {

    public final ViewModelDependencies wrapper;

    public ProfileNavigatorFactory(ViewModelDependencies wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public final <T extends BaseNavigator> T create(Class<T> cls) {
        return (T) CoroutineUtils.createNavigator(this.wrapper, cls);
    }
}
