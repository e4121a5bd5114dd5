/*
 * Forwards each Status result unchanged to the StatusListener given at construction.
 */
package de.rendavia.mticket.response;

import com.google.android.gms.common.api.Status;

final class StatusResultCallback extends ResultCallback4 {
   private final StatusListener delegate;

   StatusResultCallback(StatusListener delegate) {
      this.delegate = delegate;
   }

   @Override
   public final void onResult(Status status) {
      this.delegate.onStatus(status);
   }
}
