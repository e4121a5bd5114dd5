/*
 * Flow steps whose getValue gives a camel-case label; for example, GETSTARTED yields "GetStarted".
 */
package com.vallato.analytics;

public enum FlowStep {
    DONE("Done"),
    GETSTARTED("GetStarted"),
    ROUTESEARCH("RouteSearch"),
    EXPLOREHOME("ExploreHome");

    private final String value;

    FlowStep(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
