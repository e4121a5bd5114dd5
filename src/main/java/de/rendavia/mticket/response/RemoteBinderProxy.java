/*
 * Base class for Binder client proxies. A subclass starts a call with createRequestParcel, which
 * writes the interface token, then writes its arguments and sends them with transactForReply or
 * transactVoid. Both send methods recycle the request parcel, so the caller must not touch it
 * afterwards. transactForReply hands the reply parcel to the caller, who then owns and recycles
 * it.
 */
package de.rendavia.mticket.response;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteBinderProxy implements IInterface {
    private final IBinder binder;
    private final String interfaceDescriptor;

    protected RemoteBinderProxy(IBinder binder, String interfaceDescriptor) {
        this.binder = binder;
        this.interfaceDescriptor = interfaceDescriptor;
    }

    @Override // android.os.IInterface
    public IBinder asBinder() {
        return this.binder;
    }

    protected final Parcel createRequestParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(this.interfaceDescriptor);
        return data;
    }

    protected final Parcel transactForReply(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // Flags 0 makes a blocking call that waits for the remote side to fill the reply.
            this.binder.transact(code, data, reply, 0);
            // Rethrows an exception the remote side wrote into the reply before any reply data is
            // read.
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            // On failure the reply is recycled before rethrowing, because the caller never
            // receives it.
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    protected final void transactVoid(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.binder.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            // Nothing is returned, so the reply is always recycled here together with the request.
            reply.recycle();
        }
    }
}
