// Stand-in for the Google Maps renderer, which is part of Google Play services and can't be had here:
// a Robolectric shadow of play-services-maps' MapView (the served library that the app compiles and
// runs against). Where the real view would draw the map, it shows a plain placeholder that says it is
// one; with no renderer, the map never becomes ready, so no marker or camera move is made. The map's
// "open map" button is the app's own and opens a geo: link. Register it with
// @Config(shadows = StandInMapView.class).
package com.renralix.stubs.maps;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowViewGroup;

@Implements(MapView.class)
public class StandInMapView extends ShadowViewGroup {
    @RealObject
    private MapView map;

    @Implementation
    protected void onCreate(Bundle savedInstanceState) {
        TextView placeholder = new TextView(map.getContext());
        placeholder.setText("Map (stand-in: no map renderer here)");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setTextColor(Color.BLACK);
        placeholder.setBackgroundColor(0xffc8e6c9);
        map.removeAllViews();
        map.addView(placeholder, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    @Implementation
    protected void getMapAsync(OnMapReadyCallback callback) {
        // No renderer: the map never becomes ready.
    }
}
