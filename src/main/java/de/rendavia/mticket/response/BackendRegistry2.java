/*
 * Keeps a process-wide static registry of Backend objects keyed by name. registerBackend fills the
 * map and can record a default name. loadActiveBackend must run afterwards to choose the active
 * backend, and until then getActiveBackend throws.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import de.rendavia.android.libesp.MobileShopPrefKey;
import de.rendavia.mobileshop.ticketkauf.mticket.backend.Backend;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class BackendRegistry2 {

    private static Backend activeBackend;
    private static String defaultBackendName;
    /**
     * Insertion order is kept, which decides the last-resort choice in loadActiveBackend.
     */
    private static LinkedHashMap<String, Backend> backends = new LinkedHashMap<>();

    public static Backend getActiveBackend() {
        Backend backend = activeBackend;
        if (backend != null) {
            return backend;
        }
        // Thrown until loadActiveBackend has set a backend.
        throw new IllegalStateException("Backend is not initialized.");
    }

    public static Backend getBackend(String str) {
        // Returns null for a name that was never registered.
        return backends.get(str);
    }

    public static void loadActiveBackend(Context context) {
        // Selection order: the saved preference name, then the default name, then the first
        // registered backend. For example, a saved name that is no longer registered falls back to
        // the default. The default name is also the preference fallback and stays null when no
        // default was registered.
        String string = MobileShopPrefs.getString(context, MobileShopPrefKey.ACTIVE_BACKEND, defaultBackendName);
        if (backends.containsKey(string)) {
            activeBackend = backends.get(string);
        } else if (backends.containsKey(defaultBackendName)) {
            activeBackend = backends.get(defaultBackendName);
        } else if (backends.size() > 0) {
            // falls back to the first registered backend
            Iterator<Map.Entry<String, Backend>> iterator = backends.entrySet().iterator();
            if (iterator.hasNext()) {
                activeBackend = iterator.next().getValue();
            }
        } else {
            // Reached only when no backend was registered at all.
            throw new RuntimeException("No active backend found. Please check backend configuration.");
        }
    }

    public static void registerBackend(Backend backend) {
        // A null backend, or one with an empty name, URL, display name or app name, is dropped
        // without error. Registering the same name again replaces the earlier entry, and a later
        // default overwrites the default name.
        if (backend != null && backend.getName().length() != 0 && backend.getUrl().length() != 0 && backend.getDisplayName().length() != 0 && Backend.getAppName().length() != 0) {
            backend.getName();
            backends.put(backend.getName(), backend);
            if (backend.isDefault()) {
                defaultBackendName = backend.getName();
                backend.getName();
            }
        }
    }

    public static boolean isInitialized() {
        // True once loadActiveBackend has chosen a backend, which means getActiveBackend will not
        // throw.
        return activeBackend != null;
    }
}
