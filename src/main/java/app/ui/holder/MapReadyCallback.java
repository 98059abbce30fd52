/*
 * Prepares a Google map, once it is ready, for one section's coordinates: it puts a marker on that
 * point, enables all gestures, and centres the camera there.
 */
package app.ui.holder;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import sections.Separator;

import kotlin.jvm.internal.Intrinsics;

public final class MapReadyCallback implements OnMapReadyCallback {
    public final Separator section;

    public MapReadyCallback(final Separator section) {
        this.section = section;
    }

    @Override
    public final void onMapReady(final GoogleMap map) {
        final Separator section = this.section;
        Intrinsics.checkNotNull(section, "$section");
        final double latitude = section.latitude;
        final double longitude = section.longitude;
        final LatLng target = new LatLng(latitude, longitude);
        final MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(target);
        map.addMarker(markerOptions);
        map.getUiSettings().setAllGesturesEnabled(true);
        map.moveCamera(CameraUpdateFactory.newLatLng(target));
        // zoomIn works relative to the current zoom, so a map at zoom 10 ends at 11. Because it
        // runs after the move, the marker stays at the centre.
        map.moveCamera(CameraUpdateFactory.zoomIn());
    }
}
