/*
 * Alert levels paired with lowercase strings, so getValue on NOT_AFFECTED returns "not_affected".
 */
package com.vallato.analytics;

public enum AlertLevel {
    INFORMATION("information"),
    WARNING("warning"),
    ALERT("alert"),
    NOT_AFFECTED("not_affected");

    private final String value;

    AlertLevel(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
