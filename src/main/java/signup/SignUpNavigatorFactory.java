/*
 * Navigator factory for the sign-up screen: create hands the stored host and the requested
 * navigator class to CoroutineUtils.createNavigator, then casts the result to that class without a
 * check.
 */
package signup;

import app.navigation.factory.ViewModelDependencies;

import com.renralix.base.presentation.navigation.BaseNavigator;

import app.util.CoroutineUtils;

public final class SignUpNavigatorFactory implements BaseNavigator.NavigatorFactory {
    public final ViewModelDependencies host;

    public SignUpNavigatorFactory(ViewModelDependencies host) {
        this.host = host;
    }

    @Override
    public final <T extends BaseNavigator> T create(Class<T> cls) {
        return (T) CoroutineUtils.createNavigator(this.host, cls);
    }
}
