package de.rendavia.mticket.response;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder callback for each step of a camera move.
 */
public interface CameraMoveListener extends IInterface {
    void onCameraMove() throws RemoteException;
}
