package de.rendavia.mticket.response;

import com.squareup.moshi.Json;

public final class EnumDisplayNameKt {

    public static final String displayName(Enum value) {
        return resolveDisplayName(value);
    }

    // Uses the name declared by the constant's annotation, falling back to the constant's own name.
    private static final String resolveDisplayName(Enum<?> value) {
        String name = null;
        try {
            // Each enum constant is a public static field of the same name, so it can be looked up
            // by name().
            Json annotation = value.getClass().getField(value.name()).getAnnotation(Json.class);
            if (annotation != null) {
                name = annotation.name();
            }
        } catch (Exception e) {
            // Lookup failures are reported, not thrown; the constant's own name is used.
            ErrorReporter.logThrowable(e);
        }
        return name == null ? value.name() : name;
    }
}
