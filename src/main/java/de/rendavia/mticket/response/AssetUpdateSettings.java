/*
 * Keeps a map of settings and reads the assetOnlyUpdates flag from it, writing a false default
 * into the map whenever defaultsApplied is unset.
 */
package de.rendavia.mticket.response;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AssetUpdateSettings {
    private final Map<String, Object> settings = new HashMap<>();
    private final AtomicBoolean defaultsApplied = new AtomicBoolean(false);

    /**
     * Synchronized so the default write and the read see one consistent map; a missing or
     * non-Boolean value reads as false.
     */
    public final synchronized boolean isAssetOnlyUpdates() {
        if (!this.defaultsApplied.get()) {
            putDefaultAssetOnlyUpdates();
        }
        Object value = this.settings.get("assetOnlyUpdates");
        if (!(value instanceof Boolean)) {
            return false;
        }
        return ((Boolean) value).booleanValue();
    }


    private final synchronized void putDefaultAssetOnlyUpdates() {
        this.settings.put("assetOnlyUpdates", false);
    }
}
