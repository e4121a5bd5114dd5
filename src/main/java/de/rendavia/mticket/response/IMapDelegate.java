/*
 * Declares a remote interface whose methods return map, street-view and map-fragment handles, or
 * run an initialization step with a version number. Each of them may throw RemoteException.
 */
package de.rendavia.mticket.response;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

public interface IMapDelegate extends IInterface {
    IGoogleMapHandle getMapDelegate() throws RemoteException;

    IStreetViewHandle getStreetViewDelegate() throws RemoteException;

    IMapFragmentHandle newMapDelegate(ObjectWrapper objectWrapper, GoogleMapOptions googleMapOptions) throws RemoteException;

    void initialize(ObjectWrapper objectWrapper, int version) throws RemoteException;
}
