package de.rendavia.mticket.response;

/**
 * Pairs a PixelMatrix with an array of Range values.
 */
public class ConfigBundle {
    private final PixelMatrix config;
    private final Range[] items;

    public ConfigBundle(PixelMatrix config, Range[] items) {
        this.config = config;
        this.items = items;
    }

    public final PixelMatrix getConfig() {
        return this.config;
    }

    /**
     * Returns the stored array itself, so callers can modify its contents.
     */
    public final Range[] getItems() {
        return this.items;
    }
}
