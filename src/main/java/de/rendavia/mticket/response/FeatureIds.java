/*
 * Declares five feature keys, each pairing a name string with the long value 1, and collects them
 * into one array.
 */
package de.rendavia.mticket.response;

public final class FeatureIds {
    public static final FeatureKey ULR_PRIVATE_FEATURE = new FeatureKey("name_ulr_private", 1L);
    public static final FeatureKey SLEEP_SEGMENT_REQUEST = new FeatureKey("name_sleep_segment_request", 1L);
    public static final FeatureKey SUPPORT_CONTEXT_FEATURE = new FeatureKey("support_context_feature_id", 1L);
    public static final FeatureKey CURRENT_LOCATION_FEATURE = new FeatureKey("get_current_location", 1L);
    public static final FeatureKey LAST_ACTIVITY_FEATURE = new FeatureKey("get_last_activity_feature_id", 1L);
    /**
     * This array lists the keys by hand in declaration order, so a new key must be added here as
     * well.
     */
    public static final FeatureKey[] ALL_FEATURES = {ULR_PRIVATE_FEATURE, SLEEP_SEGMENT_REQUEST, SUPPORT_CONTEXT_FEATURE, CURRENT_LOCATION_FEATURE, LAST_ACTIVITY_FEATURE};
}
