/*
 * Wraps a PolygonDelegate and forwards id, removal, z-index, holes and points to it. Every call
 * that can throw RemoteException rethrows it as WrappedRemoteException, so callers of this class
 * handle no checked exception.
 */
package de.rendavia.mticket.response;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;
import com.google.android.gms.common.internal.Preconditions;

public final class PolygonWrapper {
  private final PolygonDelegate delegate;

  public PolygonWrapper(PolygonDelegate polygonDelegate) {
    // Preconditions.checkNotNull throws NullPointerException on null, so a wrapper always has a
    // delegate.
    this.delegate = Preconditions.checkNotNull(polygonDelegate);
  }

  public final String getId() {
    try {
      return delegate.getId();
    } catch (RemoteException e) {
      throw new WrappedRemoteException(e);
    }
  }

  public final void remove() {
    try {
      delegate.remove();
    } catch (RemoteException e) {
      throw new WrappedRemoteException(e);
    }
  }

  public final void setZIndex(int zIndex) {
    try {
      delegate.setZIndex(zIndex);
    } catch (RemoteException e) {
      throw new WrappedRemoteException(e);
    }
  }

  public final void setHoles(List<? extends List<LatLng>> holes) {
    try {
      delegate.setHoles(holes);
    } catch (RemoteException e) {
      throw new WrappedRemoteException(e);
    }
  }

  public final void setPoints(List<LatLng> points) {
    try {
      delegate.setPoints(points);
    } catch (RemoteException e) {
      throw new WrappedRemoteException(e);
    }
  }

  @Override
  public final boolean equals(Object obj) {
    // Anything that is not a PolygonWrapper, including null, is unequal; otherwise the two
    // delegates are compared through equalsRemote.
    if (!(obj instanceof PolygonWrapper)) {
      return false;
    }
    try {
      return delegate.equalsRemote(((PolygonWrapper) obj).delegate);
    } catch (RemoteException e) {
      throw new WrappedRemoteException(e);
    }
  }

  @Override
  public final int hashCode() {
    try {
      // Taken from the delegate, like equals, so both defer to the same remote object.
      return delegate.hashCodeRemote();
    } catch (RemoteException e) {
      throw new WrappedRemoteException(e);
    }
  }
}
