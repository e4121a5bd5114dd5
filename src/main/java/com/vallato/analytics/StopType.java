/*
 * Stop kinds mapped to capitalised strings; getValue on STATION returns "Station".
 */
package com.vallato.analytics;

public enum StopType {
    VEHICLE("Vehicle"),
    STATION("Station"),
    STOP("Stop");

    private final String value;

    StopType(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
