/*
 * Callback that receives the Play services connection result when connecting fails.
 */
package de.rendavia.mticket.response;

import androidx.annotation.RecentlyNonNull;

public interface ConnectionFailureListener {

    void onConnectionFailed(@RecentlyNonNull com.google.android.gms.common.ConnectionResult connectionResult);
}
