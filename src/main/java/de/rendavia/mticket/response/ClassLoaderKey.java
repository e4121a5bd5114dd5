/*
 * Lets a ClassLoader act as a lookup key that matches by reference identity, without the key
 * itself keeping the loader reachable.
 */
package de.rendavia.mticket.response;

import java.lang.ref.WeakReference;

/**
 * Wraps [ClassLoader] into a weak-linked key, hashed by the loader's identity hash code.
 */
final class ClassLoaderKey {

    private final WeakReference<ClassLoader> classLoaderRef;

    /**
     * Captured once at construction, so the hash stays the same after the loader is collected and
     * the weak reference clears.
     */
    private final int identityHash;

    public ClassLoaderKey(ClassLoader classLoader) {
        Intrinsics.f(classLoader, "classLoader");

        this.classLoaderRef = new WeakReference<>(classLoader);
        this.identityHash = System.identityHashCode(classLoader);
    }

    @Override
    public boolean equals(Object o) {
        // Compares the current referents by identity. Two keys whose loaders have both been
        // collected see null on each side, so they compare equal.
        return o instanceof ClassLoaderKey
                && classLoaderRef.get() == ((ClassLoaderKey) o).classLoaderRef.get();
    }

    @Override
    public int hashCode() {
        return identityHash;
    }

    @Override
    public String toString() {
        String result;
        ClassLoader classLoader = classLoaderRef.get();
        if (classLoader != null && (result = classLoader.toString()) != null) {
            return result;
        }
        // Reached when the loader has been collected or when its own toString returned null.
        return "<null>";
    }

    public final void release(ClassLoader classLoader) {
        // no op
    }
}
