/*
 * Caches Play services availability results keyed by the minimum APK version a client needs, so
 * repeated checks skip the availability call. resolveErrorCode stores results, getCachedErrorCode
 * reads them back with -1 meaning no entry, and clearCache drops them all.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import com.google.android.gms.common.internal.Preconditions;

public final class PlayServicesErrorCache {
  private final SparseIntArray errorCodeCache = new SparseIntArray();
  private com.google.android.gms.common.GoogleApiAvailabilityLight availability;

  public PlayServicesErrorCache(@NonNull com.google.android.gms.common.GoogleApiAvailabilityLight availability) {
    Preconditions.checkNotNull(availability);
    this.availability = availability;
  }

  public final int resolveErrorCode(@NonNull Context context, @NonNull PlayServicesApi.ServiceClient connectionResult) {
    Preconditions.checkNotNull(context);
    Preconditions.checkNotNull(connectionResult);
    // Clients that do not need Play services count as available, with result 0, and nothing is
    // cached for them.
    if (!connectionResult.requiresPlayServices()) {
      return 0;
    }
    final int errorCode = connectionResult.getMinApkVersion();
    final int dynamicallyResolvedErrorCode = getCachedErrorCode(context, errorCode);
    if (dynamicallyResolvedErrorCode != -1) {
      return dynamicallyResolvedErrorCode;
    }

    // a higher version already known to be available means this one is available too
    int errorCodeToCheck = -1;
    // Example: with {200: 0} cached, a request for 150 finds 200 above it, returns 0 without
    // querying availability and caches 150 as 0.
    for (int i = 0; i < errorCodeCache.size(); i++) {
      final int key = errorCodeCache.keyAt(i);
      if (key > errorCode && errorCodeCache.get(key) == 0) {
        errorCodeToCheck = 0;
        break;
      }
    }

    if (errorCodeToCheck == -1) {
      errorCodeToCheck = availability.isGooglePlayServicesAvailable(context, errorCode);
    }
    // Non-zero results are cached too and returned until clearCache runs.
    errorCodeCache.put(errorCode, errorCodeToCheck);

    return errorCodeToCheck;
  }

  public final int getCachedErrorCode(Context context, int errorCode) {
    return errorCodeCache.get(errorCode, -1);
  }

  public final void clearCache() {
    errorCodeCache.clear();
  }
}
