/*
 * Client proxy for a remote polyline delegate. Each method builds a request parcel and sends it
 * under a fixed code, and where a value comes back it reads the reply and then recycles it. The
 * codes are 1 remove, 2 id, 3 points, 7 color, 15 same-as and 16 hash code, and they must match
 * what the remote side expects.
 */
package de.rendavia.mticket.response;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public final class PolylineDelegateProxy extends RemoteBinderProxy implements PolylineDelegate {
    PolylineDelegateProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.model.internal.IPolylineDelegate");
    }

    @Override
    public final String getId() throws RemoteException {
        Parcel reply = transactForReply(2, createRequestParcel());
        String string = reply.readString();
        // Recycled only after the value is read; the parcel must not be touched afterwards.
        reply.recycle();
        return string;
    }

    @Override
    public final int getHashCode() throws RemoteException {
        Parcel reply = transactForReply(16, createRequestParcel());
        int i = reply.readInt();
        reply.recycle();
        return i;
    }

    @Override
    public final void remove() throws RemoteException {
        transactVoid(1, createRequestParcel());
    }

    @Override
    public final boolean isSameAs(PolylineDelegate other) throws RemoteException {
        Parcel data = createRequestParcel();
        // The other delegate travels in the request, and the remote side's answer is read back as
        // a boolean.
        ParcelUtils.writeInterface(data, other);
        Parcel reply = transactForReply(15, data);
        boolean result = ParcelUtils.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final void setPoints(List<LatLng> list) throws RemoteException {
        Parcel data = createRequestParcel();
        data.writeTypedList(list);
        transactVoid(3, data);
    }

    @Override
    public final void setColor(int i) throws RemoteException {
        Parcel data = createRequestParcel();
        data.writeInt(i);
        transactVoid(7, data);
    }
}
