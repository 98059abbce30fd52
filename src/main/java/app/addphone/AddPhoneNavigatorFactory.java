package app.addphone;

import app.navigation.factory.ViewModelDependencies;

import com.renralix.base.presentation.navigation.BaseNavigator;

public final class AddPhoneNavigatorFactory implements BaseNavigator.NavigatorFactory {
    public final ViewModelDependencies host;

    public AddPhoneNavigatorFactory(ViewModelDependencies host) {
        this.host = host;
    }

    @Override
    public final <T extends BaseNavigator> T create(Class<T> modelClass) {
        return (T) d6.c_2.q(this.host, modelClass);
    }
}
