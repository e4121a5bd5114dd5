/*
 * Gender values for analytics, each mapped by getValue to a capitalised word such as "Female".
 */
package com.vallato.analytics;

public enum AnalyticsGender {
    MALE("Male"),
    FEMALE("Female"),
    OTHER("Other");

    private final String value;

    AnalyticsGender(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
