/*
 * Bound reference that opens a location in the Google Maps app. It builds a geo URI from the
 * latitude and longitude and sends a VIEW intent restricted to that package. When no activity can
 * take the intent, it shows a message dialog instead.
 */
package app.home;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.x_2;

import com.renralix.R;

import compat.ResourceHelper;

import dialog2.MessageDialog;

import functions2.Function2;

import internal.FunctionReference;
import internal.Intrinsics;

import stdlib.Unit;

public final class OpenMapReference extends FunctionReference implements Function2
{
	public OpenMapReference(HomeFragment _fragment)
	{
		super(2, (Object) _fragment, HomeFragment.class, "openMap", "openMap(DD)V");
	}

	@Override
	public final Object invoke(Object p1, Object p2)
	{
		// Both numbers arrive boxed and are read as doubles, so any Number subtype is accepted.
		double latitude = ((Number) p1).doubleValue();
		double longitude = ((Number) p2).doubleValue();
		HomeFragment fragment = (HomeFragment) this.receiver;
		int initTrigger = HomeFragment.INIT_TRIGGER;
		fragment.getClass();
		// Coordinates appear twice, as the point and as the query, e.g. 52.5 and 13.4 give
		// geo:52.5,13.4?q=52.5,13.4.
		StringBuilder geoUri = new StringBuilder("geo:").append(latitude).append(',').append(longitude).append("?q=").append(latitude).append(',').append(longitude);
		Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(geoUri.toString()));
		// Pinning the package makes the start fail with ActivityNotFoundException when that app is
		// absent, even if another map app is installed.
		intent.setPackage("com.google.android.apps.maps");
		try
		{
			x_2 host = fragment.M;
			// A null here throws IllegalStateException, which the catch below does not handle.
			if (host == null)
			{
				throw new IllegalStateException(new StringBuilder("Fragment ").append(fragment).append(" not attached to Activity").toString());
			}
			Context context = host.v;
			Object helper = ResourceHelper.INSTANCE;
			ResourceHelper.Companion.startActivity(context, intent, null);
		}
		catch (ActivityNotFoundException e)
		{
			// Only a missing app is turned into a user message, routed through the fragment's
			// event handling.
			String message = fragment.y(R.string.cant_find_app_to_open_map);
			Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.cant_find_app_to_open_map)");
			fragment.handleEvent(new MessageDialog(message));
		}
		return Unit.INSTANCE;
	}
}
