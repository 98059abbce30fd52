/*
 * Bound reference to the working-schedule route. It puts the device UUID under key.uuid in a
 * bundle for a new WorkingScheduleFragment and passes that fragment to the root navigator's
 * replaceFragment.
 */
package app.home;

import stdlib.Pair;
import stdlib.Unit;

import functions2.Function1;

import java.util.UUID;

import bundle.BundleKt;

import com.renralix.base.presentation.navigation.BaseNavigator;
import com.renralix.presentation.screen.root.navigation.RootNavigator;

import presentation.workingschedule.WorkingScheduleFragment;

import internal.FunctionReference;
import internal.Intrinsics;

public final class ToWorkingScheduleReference extends FunctionReference implements Function1
{
	public ToWorkingScheduleReference(RootNavigator _navigator)
	{
		super(1, (Object) _navigator, RootNavigator.class, "toWorkingSchedule", "toWorkingSchedule(Ljava/util/UUID;)V");
	}

	@Override
	public final Object invoke(Object p1)
	{
		UUID uuid = (UUID) p1;
		// Rejects a null UUID before the fragment is created.
		Intrinsics.checkNotNullParameter(uuid, "p0");
		RootNavigator navigator = (RootNavigator) this.receiver;
		WorkingScheduleFragment fragment = new WorkingScheduleFragment();
		// The key key.uuid is shared with the sunrise/sunset route.
		fragment.d0(BundleKt.bundleOf(new Pair<>("key.uuid", uuid)));
		BaseNavigator.replaceFragment$default(navigator, fragment, false, 6);
		return Unit.INSTANCE;
	}
}
