/*
 * Bound reference that opens the rename dialog from the home fragment. It builds a bundle from the
 * device UUID and the current name and passes it to a new ChangeDeviceNameDialog. It then hands
 * that dialog the fragment's child fragment manager and the dialog's class name.
 */
package app.home;

import androidx.fragment.app.a0_2;
import androidx.fragment.app.n_2;

import bundle.BundleKt;

import functions2.Function2;

import internal.FunctionReference;
import internal.Intrinsics;

import java.util.UUID;

import presentation.changedevicename.ChangeDeviceNameDialog;

import stdlib.Pair;
import stdlib.Unit;

public final class OpenChangeNameReference extends FunctionReference implements Function2
{
	public OpenChangeNameReference(HomeFragment _fragment)
	{
		super(2, (Object) _fragment, HomeFragment.class, "openChangeDeviceNameDialog", "openChangeDeviceNameDialog(Ljava/util/UUID;Ljava/lang/String;)V");
	}

	@Override
	public final Object invoke(Object p1, Object p2)
	{
		UUID uuid = (UUID) p1;
		String name = (String) p2;
		Intrinsics.checkNotNullParameter(uuid, "p0");
		// Both values must be non-null; an empty name still passes.
		Intrinsics.checkNotNullParameter(name, "p1");
		n_2 fragment = (HomeFragment) this.receiver;
		int initTrigger = HomeFragment.INIT_TRIGGER;
		fragment.getClass();
		ChangeDeviceNameDialog dialog = new ChangeDeviceNameDialog();
		// Anything reading these values back must use the same keys, arg.device_uuid and
		// arg.device_name.
		dialog.d0(BundleKt.bundleOf(new Pair<>("arg.device_uuid", uuid), new Pair<>("arg.device_name", name)));
		Class dialogClass = ChangeDeviceNameDialog.class;
		a0_2 childFragmentManager = fragment.q();
		// Throws if the child fragment manager value is null, before the dialog receives it.
		Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
		dialog.i0(childFragmentManager, dialogClass.getName());
		return Unit.INSTANCE;
	}
}
