package de.rendavia.mticket.response;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder callbacks for dragging a marker: start, each move, end.
 */
public interface OnMarkerDragListener extends IInterface {
    void onMarkerDragStart(LocationRequest2 marker) throws RemoteException;

    void onMarkerDrag(LocationRequest2 marker) throws RemoteException;

    void onMarkerDragEnd(LocationRequest2 marker) throws RemoteException;
}
