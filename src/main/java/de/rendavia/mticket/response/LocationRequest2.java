/*
 * Declares the calls a marker handle makes on the map's side across a binder. Each call can throw
 * RemoteException when the remote side fails, so every caller must handle it. The setters change
 * the marker's look, place and visibility, and the getters read them back.
 */
package de.rendavia.mticket.response;

import android.os.IInterface;
import android.os.RemoteException;
import com.google.android.gms.maps.model.LatLng;

/**
 * Binder interface of a marker on the map: the calls a marker handle makes on the map's side.
 */
public interface LocationRequest2 extends IInterface {
    void hideInfoWindow() throws RemoteException;

    /**
     * Equality is asked of the map's side rather than decided by the local handle object.
     */
    boolean isSameMarker(LocationRequest2 other) throws RemoteException;

    void setVisible(boolean z) throws RemoteException;

    void setTitle(String str) throws RemoteException;

    void setSnippet(String str) throws RemoteException;

    String getId() throws RemoteException;

    LatLng getPosition() throws RemoteException;

    boolean isInfoWindowShown() throws RemoteException;

    /**
     * Hash code taken from the map's side, to go with isSameMarker.
     */
    int getRemoteHashCode() throws RemoteException;

    String getTitle() throws RemoteException;

    String getSnippet() throws RemoteException;

    void setDraggable(boolean z) throws RemoteException;

    void setAnchor(float f, float f2) throws RemoteException;

    void showInfoWindow() throws RemoteException;

    void setIcon(ObjectWrapper objectWrapper) throws RemoteException;

    void remove() throws RemoteException;

    void setZIndex(float f) throws RemoteException;

    void setAlpha(float f) throws RemoteException;

    void setPosition(LatLng latLng) throws RemoteException;

    void setRotation(float f) throws RemoteException;
}
