package app.navigation;

import app.navigation.factory.ViewModelDependencies;

import com.renralix.base.presentation.navigation.BaseNavigator;

import app.util.CoroutineUtils;

/**
 * Navigator factory that passes each requested class, together with the stored view-model
 * dependencies, to CoroutineUtils.createNavigator.
 */
public final class NavigatorProvider implements BaseNavigator.NavigatorFactory {
    public final ViewModelDependencies owner;

    public NavigatorProvider(ViewModelDependencies viewModelDependencies) {
        this.owner = viewModelDependencies;
    }

    @Override
    public final <T extends BaseNavigator> T create(Class<T> modelClass) {
        // The cast to T is unchecked, so a mismatched result fails only where the caller uses it.
        return (T) CoroutineUtils.createNavigator(this.owner, modelClass);
    }
}
