package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served here).
 * Its server is the values set with setServerValue (none unless a run sets them): a fetch brings
 * them, activate makes them current, and a key without a current value reads the default that the
 * app set with setDefaultsAsync. Only the members the app calls are here.
 */
public class FirebaseRemoteConfig {

    public static final String DEFAULT_VALUE_FOR_STRING = "";

    private static FirebaseRemoteConfig instance;

    private static final Map<String, String> serverValues = new LinkedHashMap<>();

    private final Map<String, String> defaults = new LinkedHashMap<>();
    private final Map<String, String> fetched = new LinkedHashMap<>();
    private final Map<String, String> active = new LinkedHashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    private long fetchTimeMillis = -1L;
    private boolean fetchedNotActivated;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** Sets the server's value of a key, or removes it with null; the app reads it after its next fetch and activation. */
    public static void setServerValue(String key, String value) {
        synchronized (serverValues) {
            if (value == null) {
                serverValues.remove(key);
            } else {
                serverValues.put(key, value);
            }
        }
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        this.defaults.clear();
        for (Map.Entry<String, Object> entry : defaults.entrySet()) {
            if (entry.getValue() != null) {
                this.defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return Tasks.forResult(null);
    }

    /** Completes at once with the server's values, which wait for activate. */
    public synchronized Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        synchronized (serverValues) {
            fetched.clear();
            fetched.putAll(serverValues);
        }
        fetchTimeMillis = System.currentTimeMillis();
        fetchedNotActivated = true;
        return Tasks.forResult(null);
    }

    /** True when a fetch happened since the last activation, as the real library answers. */
    public synchronized Task<Boolean> activate() {
        boolean activated = fetchedNotActivated;
        fetchedNotActivated = false;
        if (activated) {
            active.clear();
            active.putAll(fetched);
        }
        return Tasks.forResult(activated);
    }

    public synchronized FirebaseRemoteConfigInfo getInfo() {
        final long fetchTime = fetchTimeMillis;
        final FirebaseRemoteConfigSettings currentSettings = settings;
        return new FirebaseRemoteConfigInfo() {
            @Override
            public long getFetchTimeMillis() {
                return fetchTime;
            }

            @Override
            public FirebaseRemoteConfigSettings getConfigSettings() {
                return currentSettings;
            }
        };
    }

    public synchronized Set<String> getKeysByPrefix(String prefix) {
        Set<String> keys = new LinkedHashSet<>();
        Set<String> known = new LinkedHashSet<>(defaults.keySet());
        known.addAll(active.keySet());
        for (String key : known) {
            if (prefix == null || key.startsWith(prefix)) {
                keys.add(key);
            }
        }
        return keys;
    }

    public synchronized String getString(String key) {
        String value = active.containsKey(key) ? active.get(key) : defaults.get(key);
        return value != null ? value : DEFAULT_VALUE_FOR_STRING;
    }
}
