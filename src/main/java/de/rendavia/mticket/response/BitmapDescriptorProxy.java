/*
 * Client-side binder proxy for a Maps bitmap descriptor factory: it writes a bitmap into a request
 * parcel and reads the resulting object wrapper from the reply.
 */
package de.rendavia.mticket.response;

import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class BitmapDescriptorProxy extends RemoteBinderProxy implements DescriptorFactory {
   BitmapDescriptorProxy(IBinder delegate) {
      super(delegate, "com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
   }

   @Override
   public final RemoteObjectWrapper fromBitmap(Bitmap image) throws RemoteException {
      Parcel request = this.createRequestParcel();
      ParcelUtils.writeParcelable(request, image);
      // Transaction code 6 selects the remote method. The reply is recycled only after the binder
      // has been read from it.
      Parcel reply = this.transactForReply(6, request);
      RemoteObjectWrapper wrapper = RemoteObjectWrapper.ObjectWrapperStub.asInterface(reply.readStrongBinder());
      reply.recycle();
      return wrapper;
   }
}
