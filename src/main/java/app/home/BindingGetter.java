package app.home;

import functions2.Function0;

import internal.LambdaBase;

import views.MapContainer;

/**
 * Call only while fragment.mapView is set; otherwise it throws IllegalArgumentException.
 */
public final class BindingGetter extends LambdaBase implements Function0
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
		MapContainer mapView;

		mapView = this.fragment.mapView;
		if (mapView == null)
		{
			throw new IllegalArgumentException("Required value was null.".toString());
		}
		return mapView;
	}
}
