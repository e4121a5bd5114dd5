package de.rendavia.mticket.response;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Immutable name plus annotation map; the map is keyed by annotation type so each type holds at
 * most one instance.
 */
public final class FieldDescriptor {

    private final String name;
    private final Map<Class<?>, Object> properties;

    /** Create a new {@link Builder} with the given {@code name}. */
    @NonNull
    public static Builder builder(@NonNull String name) {
        return new Builder(name);
    }

    /** Creates a new {@link FieldDescriptor} with the given {@code name}. */
    @NonNull
    public static FieldDescriptor create(@NonNull String name) {
        // Shares the library's empty map, so no annotations can ever be read back.
        return new FieldDescriptor(name, Collections.<Class<?>, Object>emptyMap());
    }

    /** Return the field-name associated with this {@link FieldDescriptor}. */
    @NonNull
    public String getName() {
        return name;
    }

    /**
     * Gets the annotation instance that matches the given annotation type held by this
     * descriptor. Returns {@code null} if no such annotation exists.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public <T extends Annotation> T getAnnotation(@NonNull Class<T> annotationType) {
        // Cast is unchecked but holds because addAnnotation stores each value under its own
        // annotationType.
        return (T) properties.get(annotationType);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FieldDescriptor)) {
            return false;
        }

        FieldDescriptor that = (FieldDescriptor) o;

        return name.equals(that.name) && properties.equals(that.properties);
    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        result = 31 * result + properties.hashCode();
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        // Prints only the annotation values, not their type keys.
        return "FieldDescriptor{" + "name=" + name + ", properties=" + properties.values() + "}";
    }

    private FieldDescriptor(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    /** Builder for {@link FieldDescriptor}. */
    public static final class Builder {

        private final String name;
        /**
         * Left null until the first annotation so descriptors without annotations never allocate a
         * map.
         */
        private Map<Class<?>, Object> annotations = null;

        Builder(String name) {
            this.name = name;
        }

        /** Builds the descriptor. */
        @NonNull
        public FieldDescriptor build() {
            // Copies the map so later addAnnotation calls on this builder do not change
            // descriptors already built.
            return new FieldDescriptor(
                    name,
                    annotations == null
                            ? Collections.<Class<?>, Object>emptyMap()
                            : Collections.unmodifiableMap(new HashMap<>(annotations)));
        }

        /** Adds a new annotation to the field. */
        @NonNull
        public <T extends Annotation> Builder addAnnotation(@NonNull T annotation) {
            if (annotations == null) {
                annotations = new HashMap<>();
            }
            // Adding a second annotation of the same type replaces the first.
            annotations.put(annotation.annotationType(), annotation);
            return this;
        }
    }
}
