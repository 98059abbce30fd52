/*
 * Bound reference to the sunrise/sunset route. It builds a bundle with the device UUID under
 * key.uuid and gives it to a new SunriseSunsetFragment. It then has the root navigator's
 * replaceFragment take that fragment.
 */
package app.home;

import stdlib.Pair;
import stdlib.Unit;

import functions2.Function1;

import java.util.UUID;

import bundle.BundleKt;

import com.renralix.base.presentation.navigation.BaseNavigator;
import com.renralix.presentation.screen.root.navigation.RootNavigator;

import app.sunrisesunset.SunriseSunsetFragment;

import internal.FunctionReference;
import internal.Intrinsics;

public final class ToSunriseSunsetReference extends FunctionReference implements Function1
{
	public ToSunriseSunsetReference(RootNavigator _navigator)
	{
		super(1, (Object) _navigator, RootNavigator.class, "toSunriseSunset", "toSunriseSunset(Ljava/util/UUID;)V");
	}

	@Override
	public final Object invoke(Object p1)
	{
		UUID uuid = (UUID) p1;
		// A null UUID throws here, before any fragment is built.
		Intrinsics.checkNotNullParameter(uuid, "p0");
		RootNavigator navigator = (RootNavigator) this.receiver;
		int zero = SunriseSunsetFragment.ZERO;
		SunriseSunsetFragment fragment = new SunriseSunsetFragment();
		// Anything reading the UUID back must use the same key, key.uuid.
		fragment.d0(BundleKt.bundleOf(new Pair<>("key.uuid", uuid)));
		BaseNavigator.replaceFragment$default(navigator, fragment, false, 6);
		return Unit.INSTANCE;
	}
}
