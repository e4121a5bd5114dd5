/*
 * Three validation levels, each paired with a lowercase string returned by getValue; isIgnore and
 * isWarn test identity against their own constants.
 */
package de.rendavia.mticket.response;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum ValidationMode {
    IGNORE("ignore"),
    WARN("warn"),
    STRICT("strict");

    /**
     * A fixed string per constant, e.g. WARN gives "warn".
     */
    private final String value;

    static {
        new Companion(null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    ValidationMode(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }

    public final boolean isIgnore() {
        return this == IGNORE;
    }

    public final boolean isWarn() {
        return this == WARN;
    }
}
