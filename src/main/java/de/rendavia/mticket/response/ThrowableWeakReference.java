/*
 * Weak reference to a Throwable that records the referent's identity hash at construction. Its
 * hash code therefore stays stable after the referent is collected, which lets references serve as
 * hash keys.
 */
package de.rendavia.mticket.response;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

final class ThrowableWeakReference extends WeakReference<Throwable> {
    private final int identityHash;

    public ThrowableWeakReference(Throwable referent, ReferenceQueue<Throwable> q) {
        super(referent, q);
        this.identityHash = System.identityHashCode(referent);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != null && obj.getClass() == ThrowableWeakReference.class) {
            if (this == obj) {
                return true;
            }
            ThrowableWeakReference throwableWeakReference = (ThrowableWeakReference) obj;
            // Requires the exact class, the same identity hash and the same current referent. Once
            // both referents are cleared, get() returns null for each, so two distinct cleared
            // references with equal hashes compare equal.
            if (this.identityHash == throwableWeakReference.identityHash && get() == throwableWeakReference.get()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.identityHash;
    }
}
