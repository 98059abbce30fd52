package app.ui.holder;

import android.os.RemoteException;

import androidx.fragment.app.q0_2;

import com.google.android.gms.maps.model.LatLng;

import sections.Separator;

import camera.CameraUpdate;

import dynamic.ObjectWrapper;

import googlemap.MapWrapper;

import mapdelegate.CameraUpdateFactoryDelegate;
import mapdelegate.GoogleMapDelegate;
import mapdelegate.UiSettingsDelegate;

import mapview.MapCallback;

import marker.MarkerOptions;

import preconditions.Preconditions;

import remote.RuntimeRemoteException;

import uisettings.UiSettings;

import runtime.Intrinsics;

/**
 * Sets up the map for one section: it adds a marker at the section's position, enables the UI
 * settings, moves the camera there and then zooms in.
 */
public final class MapReadyCallback implements MapCallback {
    public final Separator section;

    public MapReadyCallback(final Separator section) {
        this.section = section;
    }

    @Override
    public final void onMapReady(final MapWrapper map) {
        final Separator section = this.section;
        // section comes from the constructor and is checked here, before any remote call is made.
        Intrinsics.checkNotNull(section, "$section");
        final double latitude = section.latitude;
        final double longitude = section.longitude;
        final LatLng target = new LatLng(latitude, longitude);
        final MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position = target;
        // Every remote call below rethrows RemoteException as RuntimeRemoteException, so failures
        // surface unchecked.
        try {
            ((GoogleMapDelegate) map.delegate).addMarker(markerOptions);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        UiSettings uiSettings;
        try {
            // UiSettings is created once and cached on the map; later calls reuse the same
            // instance.
            if ((UiSettings) map.uiSettings == null) {
                final UiSettingsDelegate settingsDelegate = ((GoogleMapDelegate) map.delegate).getUiSettings();
                map.uiSettings = new UiSettings(settingsDelegate);
            }
            uiSettings = (UiSettings) map.uiSettings;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        try {
            // keeps RemoteException catchable for the delegate call
            if (false) {
                throw (RemoteException) null;
            }
            ((UiSettingsDelegate) uiSettings.delegate).enable();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        CameraUpdate positionUpdate;
        try {
            final CameraUpdateFactoryDelegate factory = q0_2.z;
            // q0_2.z must be set before this runs; otherwise the check fails with the given
            // message.
            Preconditions.checkNotNull(factory, "CameraUpdateFactory is not initialized");
            final ObjectWrapper wrapper = factory.newLatLng(target);
            positionUpdate = new CameraUpdate(wrapper);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        try {
            if (false) {
                throw (RemoteException) null;
            }
            ((GoogleMapDelegate) map.delegate).moveCamera((ObjectWrapper) positionUpdate.wrapper);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        CameraUpdate zoomUpdate;
        try {
            final CameraUpdateFactoryDelegate factory = q0_2.z;
            Preconditions.checkNotNull(factory, "CameraUpdateFactory is not initialized");
            // zoomIn is relative to the map's current zoom rather than a fixed level, so each run
            // of this callback zooms further in.
            final ObjectWrapper wrapper = factory.zoomIn();
            zoomUpdate = new CameraUpdate(wrapper);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        try {
            if (false) {
                throw (RemoteException) null;
            }
            ((GoogleMapDelegate) map.delegate).moveCamera((ObjectWrapper) zoomUpdate.wrapper);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
