/*
 * Bound reference to a home fragment's disconnect prompt. Given a device UUID, it builds a
 * moderate dialog with a disconnect title, a confused-face icon and yes and no buttons. It then
 * shows the dialog with the fragment's child fragment manager. Yes runs a confirm action carrying
 * the UUID, and no only dismisses.
 */
package app.home;

import androidx.fragment.app.a0_2;
import androidx.fragment.app.m_2;

import app.dialog.ModerateDialogFragment;

import com.renralix.R;

import functions2.Function1;

import internal.FunctionReference;
import internal.Intrinsics;

import java.util.UUID;

import stdlib.Unit;

public final class AskForDisconnectReference extends FunctionReference implements Function1
{
	public AskForDisconnectReference(HomeFragment _fragment)
	{
		// Arity 1, the fragment as receiver, and the target's name and JVM signature: one UUID in,
		// void out.
		super(1, (Object) _fragment, HomeFragment.class, "askForDisconnect", "askForDisconnect(Ljava/util/UUID;)V");
	}

	@Override
	public final Object invoke(Object p1)
	{
		UUID uuid = (UUID) p1;
		Intrinsics.checkNotNullParameter(uuid, "p0");
		HomeFragment fragment = (HomeFragment) this.receiver;
		int initTrigger = HomeFragment.INIT_TRIGGER;
		fragment.getClass();
		ModerateDialogFragment.ModerateDialogParams params = new ModerateDialogFragment.ModerateDialogParams(null);
		params.title = fragment.y(R.string.disconnect_device);
		params.icon = R.drawable.ic_smile_confused;
		params.positiveButtonText = fragment.y(R.string.yes);
		params.negativeButtonText = fragment.y(R.string.no);
		// The confirm action keeps this UUID, so the later disconnect targets the device the
		// prompt was opened for.
		params.positiveClickListener = new DisconnectConfirmAction(fragment, uuid);
		// One shared stateless instance serves every prompt's no button.
		params.negativeClickListener = DismissDialogAction.INSTANCE;
		Object unit = Unit.INSTANCE;
		m_2 dialog = new ModerateDialogFragment(params);
		a0_2 childFragmentManager = fragment.q();
		Class dialogClass = ModerateDialogFragment.class;
		// Throws if the child fragment manager value is null, before the dialog is handed to it.
		Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
		dialog.i0(childFragmentManager, dialogClass.getName());
		return Unit.INSTANCE;
	}
}
