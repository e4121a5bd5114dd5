package de.rendavia.mticket.response;

import android.os.IInterface;
import android.os.RemoteException;
import com.google.android.gms.maps.model.LatLng;
import java.util.List;

/**
 * Binder interface of a polyline on the map: the calls a polyline handle makes on the map's side.
 */
public interface PolylineDelegate extends IInterface {
    String getId() throws RemoteException;

    int getHashCode() throws RemoteException;

    void remove() throws RemoteException;

    boolean isSameAs(PolylineDelegate other) throws RemoteException;

    void setPoints(List<LatLng> list) throws RemoteException;

    void setColor(int i) throws RemoteException;
}
