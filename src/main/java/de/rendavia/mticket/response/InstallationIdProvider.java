package de.rendavia.mticket.response;

import androidx.annotation.NonNull;

public interface InstallationIdProvider {
  @NonNull
  com.google.android.gms.tasks.c<com.google.firebase.installations.g> getToken(boolean forceRefresh);

  @NonNull
  com.google.android.gms.tasks.c<String> getId();
}
