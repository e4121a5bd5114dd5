/*
 * Eight analytics activity categories, each carrying the lowercase string that getValue returns;
 * for example, RENTING gives "renting".
 */
package com.vallato.analytics;

public enum ActivityCategory {
    ONBOARDING("onboarding"),
    RENTING("renting"),
    PARKING("parking"),
    FINISHING("finishing"),
    FUEL("fuel"),
    PRICING("pricing"),
    RIDING("riding"),
    SAFETY("safety");

    private final String value;

    ActivityCategory(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
