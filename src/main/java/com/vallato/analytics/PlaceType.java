/*
 * Kinds of place, each returning a capitalised label from getValue, such as FAVOURITE giving
 * "Favourite".
 */
package com.vallato.analytics;

public enum PlaceType {
    TO("To"),
    FROM("From"),
    HOME("Home"),
    WORK("Work"),
    FAVOURITE("Favourite");

    private final String value;

    PlaceType(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
