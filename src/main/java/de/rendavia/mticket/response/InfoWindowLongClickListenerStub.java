/*
 * Receiving side of a binder interface for info-window long clicks. The descriptor given to the
 * superclass must match the calling side, and transaction code 1 is decoded into an
 * onInfoWindowLongClick call.
 */
package de.rendavia.mticket.response;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class InfoWindowLongClickListenerStub extends RemoteBinderStub implements InfoWindowLongClickListener {
   public InfoWindowLongClickListenerStub() {
      super("com.google.android.gms.maps.internal.IOnInfoWindowLongClickListener");
   }

   @Override
   protected final boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      if(code == 1) {
         // The marker arrives as a strong binder and is wrapped by MarkerBinderHelper.asInterface
         // before the callback sees it.
         this.onInfoWindowLongClick(MarkerBinderHelper.asInterface(data.readStrongBinder()));
         reply.writeNoException();
         return true;
      } else {
         // Any code other than 1 is left unhandled here and reported as false.
         return false;
      }
   }
}
