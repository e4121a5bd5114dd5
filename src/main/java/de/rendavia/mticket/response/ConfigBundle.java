/*
 * Immutable holder whose fields are set once in the constructor. getItems returns the stored array
 * itself, not a copy, so a change made by one caller is seen by every holder of it.
 */
package de.rendavia.mticket.response;

import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;

/**
 * Pairs a BitMatrix with an array of ResultPoint values.
 */
public class ConfigBundle {
    private final BitMatrix config;
    private final ResultPoint[] items;

    public ConfigBundle(BitMatrix config, ResultPoint[] items) {
        this.config = config;
        this.items = items;
    }

    public final BitMatrix getConfig() {
        return this.config;
    }

    public final ResultPoint[] getItems() {
        return this.items;
    }
}
