package de.rendavia.mticket.response;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * A remote callback receiving a result bundle.
 */
public interface ResultCallback7 extends IInterface {

  /**
   * @param result the result bundle
   */
  public void onCallbackResult(Bundle result) throws RemoteException;
}
