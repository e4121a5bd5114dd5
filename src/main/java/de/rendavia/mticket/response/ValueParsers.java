/*
 * Static helpers that forward int, long and boolean parsing to ValueParsersCommon, and the default
 * flag and string normalization to ValueParsersPlatform, adding no logic of their own. The
 * $default variants pass their mask and marker arguments through unchanged.
 */
package de.rendavia.mticket.response;

public final class ValueParsers {
    /**
     * Takes a fallback value and a min..max range, leaving all handling of them to
     * ValueParsersCommon.
     */
    public static final int parseInt(String name, int def, int min, int max) {
        return ValueParsersCommon.parseInt(name, def, min, max);
    }

    public static final int defaultFlag() {
        return ValueParsersPlatform.defaultFlag();
    }

    public static final long parseLong(String name, long def, long min, long max) {
        return ValueParsersCommon.parseLong(name, def, min, max);
    }

    public static final boolean parseBoolean(String name, boolean def) {
        return ValueParsersCommon.parseBoolean(name, def);
    }

    public static final String normalizeString(String name) {
        return ValueParsersPlatform.normalizeString(name);
    }

    public static int parseInt$default(String name, int def, int min, int max, int mask, Object marker) {
        return ValueParsersCommon.parseInt$default(name, def, min, max, mask, marker);
    }

    public static long parseLong$default(String name, long def, long min, long max, int mask, Object marker) {
        return ValueParsersCommon.parseLong$default(name, def, min, max, mask, marker);
    }
}
