/*
 * Holds a shared lock object and the Kotlin Metadata class reference, both set once in the static
 * initializer and returned unchanged.
 */
package de.rendavia.mticket.response;

import kotlin.Metadata;

public final class KotlinMetadataRefs {
    private static final Class<Metadata> metadataClass;
    private static final Object lock;

    static {
        metadataClass = Metadata.class;
        lock = new Object();
    }

    public static final Object getLock() {
        return lock;
    }

    public static final Class getMetadataClass() {
        return metadataClass;
    }
}
