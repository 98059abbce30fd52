/*
 * Zero-argument callback that returns the home fragment's map view, reading it fresh on each call.
 * It throws IllegalArgumentException whenever that view is currently null.
 */
package app.home;

import functions2.Function0;

import kotlin.jvm.internal.Lambda;

import com.google.android.gms.maps.MapView;

public final class BindingGetter extends Lambda implements Function0
{
	public final HomeFragment fragment;

	public BindingGetter(HomeFragment fragment)
	{
		super(0);
		this.fragment = fragment;
	}

	@Override
	public final Object invoke()
	{
		MapView mapView;

		mapView = this.fragment.mapView;
		if (mapView == null)
		{
			throw new IllegalArgumentException("Required value was null.".toString());
		}
		return mapView;
	}
}
