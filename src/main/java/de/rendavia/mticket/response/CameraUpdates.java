package de.rendavia.mticket.response;

import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.model.RuntimeRemoteException;

/**
 * Static factories for camera updates. initialize must run before any of them, otherwise
 * getFactory is handed a null factory.
 */
public final class CameraUpdates {
    private static CameraUpdateFactoryDelegate factory = null;

    /**
     * Returns a CameraUpdate that moves the camera to the given position.
     */
    public static ResultHolder newCameraPosition(CameraPosition position) {
        try {
            return new ResultHolder(getFactory().newCameraPosition(position));
        } catch (RemoteException e) {
            // The checked RemoteException from the delegate is rethrown unchecked, so callers need
            // no throws clause.
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Returns a CameraUpdate that moves the center of the screen to a latitude and
     * longitude specified by a LatLng object.
     */
    public static ResultHolder newLatLng(LatLng latLng) {
        try {
            return new ResultHolder(getFactory().newLatLng(latLng));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Returns a CameraUpdate that transforms the camera such that the specified latitude/longitude
     * bounds are centered on screen, with the given padding around the edges.
     */
    public static ResultHolder newLatLngBounds(LatLngBounds bounds, int padding) {
        try {
            return new ResultHolder(getFactory().newLatLngBounds(bounds, padding));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Returns a CameraUpdate that moves the center of the screen to a latitude and longitude specified
     * by a LatLng object, at the given zoom level.
     */
    public static ResultHolder newLatLngZoom(LatLng latLng, float zoom) {
        try {
            return new ResultHolder(getFactory().newLatLngZoom(latLng, zoom));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Replaces the factory for every later call from any caller.
     */
    public static void initialize(CameraUpdateFactoryDelegate factory) {
        CameraUpdates.factory = Preconditions.checkNotNull(factory);
    }

    private static CameraUpdateFactoryDelegate getFactory() {
        return Preconditions.checkNotNull(factory, "CameraUpdateFactory is not initialized");
    }
}
