package de.rendavia.mticket.response;

/**
 * Nothing shown ever sets enabled, so it stays false.
 */
public class FeatureFlags {
    private static boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }
}
