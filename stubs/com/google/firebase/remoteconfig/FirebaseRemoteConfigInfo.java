package com.google.firebase.remoteconfig;

/**
 * Stand-in for Firebase Remote Config's fetch information (firebase-config is not served here).
 */
public interface FirebaseRemoteConfigInfo {
    /** -1 while nothing has been fetched. */
    long getFetchTimeMillis();

    FirebaseRemoteConfigSettings getConfigSettings();
}
