/*
 * Size resolver that always returns the fixed size it was given. resolveSize returns that size at
 * once without suspending. Equality and hashing depend on the size alone.
 */
package de.rendavia.mticket.response;

import coil.size.SizeResolver;
import kotlin.coroutines.Continuation;

public final class RealSizeResolver implements SizeResolver {
    private final BaseParcelable size;

    public RealSizeResolver(BaseParcelable size) {
        Intrinsics.checkNotNullParameter(size, "size");
        this.size = size;
    }

    @Override
    public Object resolveSize(Continuation<? super BaseParcelable> continuation) {
        return this.size;
    }

    @Override
    public boolean equals(Object obj) {
        // Two resolvers are equal when their sizes are equal, even if they are different objects.
        return this == obj || ((obj instanceof RealSizeResolver) && Intrinsics.areEqual(this.size, ((RealSizeResolver) obj).size));
    }

    @Override
    public int hashCode() {
        return this.size.hashCode();
    }

    @Override
    public String toString() {
        return "RealSizeResolver(size=" + this.size + ")";
    }
}
