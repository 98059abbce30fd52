/*
 * Creates navigators of any requested class by passing the stored view-model dependencies and that
 * class to a shared helper. It then casts the result to the requested type.
 */
package app.home;

import app.navigation.factory.ViewModelDependencies;

import com.renralix.base.presentation.navigation.BaseNavigator;

import app.util.CoroutineUtils;

public final class HomeNavigatorFactory implements BaseNavigator.NavigatorFactory
{
	public final ViewModelDependencies dependencies;

	public HomeNavigatorFactory(ViewModelDependencies dependencies)
	{
		this.dependencies = dependencies;
	}

	@Override
	public final <T extends BaseNavigator> T create(Class<T> navigatorClass)
	{
		return (T) CoroutineUtils.createNavigator(this.dependencies, navigatorClass);
	}
}
