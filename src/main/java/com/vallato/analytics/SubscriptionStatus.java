/*
 * Six subscription states, each storing a string equal to its own name, so SCHEDULED.getValue()
 * returns "SCHEDULED".
 */
package com.vallato.analytics;

public enum SubscriptionStatus {
    NONE("NONE"),
    UNUSED("UNUSED"),
    ACTIVE("ACTIVE"),
    ENDED("ENDED"),
    EXPIRED("EXPIRED"),
    SCHEDULED("SCHEDULED");

    private final String value;

    SubscriptionStatus(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
