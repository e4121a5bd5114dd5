package de.rendavia.mticket.response;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder callback for the start of a camera move, with the reason code of the move.
 */
public interface CameraMoveStartedListener extends IInterface {
    void onCameraMoveStarted(int reason) throws RemoteException;
}
