/*
 * Gives access to the Firebase Installations token, with an optional forced refresh, and to the
 * installation id, both as asynchronous Play services Tasks.
 */
package de.rendavia.mticket.response;

import androidx.annotation.NonNull;

public interface InstallationIdProvider {
  @NonNull
  com.google.android.gms.tasks.Task<com.google.firebase.installations.InstallationTokenResult> getToken(boolean forceRefresh);

  @NonNull
  com.google.android.gms.tasks.Task<String> getId();
}
