/*
 * Maps a Status to an exception by delegating to ResultFactory2.fromStatus, where the mapping
 * itself lives.
 */
package de.rendavia.mticket.response;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.Status;

public class StatusExceptionConverter implements StatusExceptionMapper {
   @Override
   @RecentlyNonNull
   public final Exception getException(@RecentlyNonNull Status status) {
      return ResultFactory2.fromStatus(status);
   }
}
