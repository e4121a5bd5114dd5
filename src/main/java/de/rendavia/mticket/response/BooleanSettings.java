/*
 * Remote interface with eight setters, each taking one boolean flag. As an IInterface subtype, an
 * implementation exposes a Binder, and any call may throw RemoteException.
 */
package de.rendavia.mticket.response;

import android.os.IInterface;
import android.os.RemoteException;

public interface BooleanSettings extends IInterface {
    void setAnimated(boolean z) throws RemoteException;

    void setExpanded(boolean z) throws RemoteException;

    void setFocusable(boolean z) throws RemoteException;

    void setHidden(boolean z) throws RemoteException;

    void setMuted(boolean z) throws RemoteException;

    void setOpaque(boolean z) throws RemoteException;

    void setPinned(boolean z) throws RemoteException;

    void setSelectedState(boolean z) throws RemoteException;
}
