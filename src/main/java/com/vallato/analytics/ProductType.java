/*
 * Product types for analytics whose stored string is exactly the constant's name. So getValue on
 * NEARBY_STOPS returns "NEARBY_STOPS", the same text that name() would give.
 */
package com.vallato.analytics;

public enum ProductType {
    TICKETS("TICKETS"),
    SHARING("SHARING"),
    RENTAL("RENTAL"),
    HAILING("HAILING"),
    POOLING("POOLING"),
    NEARBY_STOPS("NEARBY_STOPS"),
    TRANSIT("TRANSIT"),
    PRODUCTS("PRODUCTS"),
    VEHICLE_SUBSCRIPTION("VEHICLE_SUBSCRIPTION");

    private final String value;

    ProductType(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
