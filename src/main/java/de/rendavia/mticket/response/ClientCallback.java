/*
 * Declares the callbacks a client exposes to a remote party through Android Binder; as an
 * IInterface, each method may throw RemoteException when the call crosses processes. Payloads
 * travel as Bundles, as a list of Bundles, or as plain ints. Nothing declared here fixes an order
 * of calls, so each method is handled on its own.
 */
package de.rendavia.mticket.response;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface ClientCallback extends IInterface {

    public abstract void onEventWithExtras(Bundle eventName, Bundle eventData) throws RemoteException;

    public abstract void onStarted() throws RemoteException;

    public abstract void onResult(Bundle config) throws RemoteException;

    public abstract void onFinished(Bundle config) throws RemoteException;

    public abstract void onSessionUpdate(Bundle breadcrumb, Bundle extraData) throws RemoteException;

    public abstract void onCancelled() throws RemoteException;

    public abstract void onBatchResults(List<Bundle> configs) throws RemoteException;

    public abstract void onStatusChanged(int streamId) throws RemoteException;

    public abstract void onProgress(int streamId, Bundle config) throws RemoteException;

    public abstract void onCompleted(Bundle config) throws RemoteException;

    public abstract void onReply(Bundle mimeType, Bundle resultCode) throws RemoteException;

    public abstract void onMessage(Bundle message) throws RemoteException;

    public abstract void onErrorCode(int status) throws RemoteException;
}
