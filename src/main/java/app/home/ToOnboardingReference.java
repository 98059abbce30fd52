/*
 * Bound reference to the root navigator's onboarding route. Each call creates a new
 * OnboardingFragment and passes it to replaceFragment on the navigator.
 */
package app.home;

import app.ui.insets.OnboardingFragment;

import com.renralix.base.presentation.navigation.BaseNavigator;
import com.renralix.presentation.screen.root.navigation.RootNavigator;

import functions2.Function0;

import internal.FunctionReference;

import stdlib.Unit;

public final class ToOnboardingReference extends FunctionReference implements Function0
{
	public ToOnboardingReference(RootNavigator _navigator)
	{
		super(0, (Object) _navigator, RootNavigator.class, "toOnboarding", "toOnboarding()V");
	}

	@Override
	public final Object invoke()
	{
		BaseNavigator.replaceFragment$default((RootNavigator) this.receiver, new OnboardingFragment(), false, 6);
		return Unit.INSTANCE;
	}
}
