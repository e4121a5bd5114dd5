/*
 * Models a channel outcome that is usually passed around as a raw Object: a successful element,
 * the shared Failed marker, or a Closed marker carrying an optional cause. The Factory methods and
 * wrapValue return their argument unchanged, while success() builds a real ChannelResult instance
 * around it. The static equals, hashCode and describe helpers work on the raw value, and the
 * instance methods delegate to them with the stored value.
 */
package de.rendavia.mticket.response;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ChannelResult<T> {
    public static final Factory Companion = new Factory((DefaultConstructorMarker) null);
    /**
     * Shared marker returned by failed() and Factory.failed(); Failed does not override equals, so
     * markers compare by identity.
     */
    private static final Failed FAILED = new Failed();
    private final Object value;

    /**
     * Closed extends Failed, so any check for Failed, such as in unwrapValue, also matches a
     * closed outcome.
     */
    public static final class Closed extends Failed {
        public final Throwable cause;

        public Closed(Throwable th) {
            this.cause = th;
        }

        public boolean equals(Object obj) {
            return (obj instanceof Closed) && Intrinsics.areEqual(this.cause, ((Closed) obj).cause);
        }

        public int hashCode() {
            Throwable th = this.cause;
            // A null cause hashes to 0, which agrees with equals treating two null causes as
            // equal.
            if (th == null) {
                return 0;
            }
            return th.hashCode();
        }

        public String toString() {
            return "Closed(" + this.cause + ")";
        }
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * These return the raw Closed, FAILED or element object, not a ChannelResult instance,
         * because wrapValue passes its argument straight through.
         */
        public final <E> Object closed(Throwable th) {
            return ChannelResult.wrapValue(new Closed(th));
        }

        public final <E> Object failed() {
            return ChannelResult.wrapValue(ChannelResult.FAILED);
        }

        public final <E> Object success(E e) {
            return ChannelResult.wrapValue(e);
        }
    }

    public static class Failed {
        public String toString() {
            return "Failed";
        }
    }

    private ChannelResult(Object obj) {
        this.value = obj;
    }

    public static String describe(Object obj) {
        // Only Closed is special-cased: a closed outcome prints as Closed(cause), while the plain
        // Failed marker prints as Value(Failed).
        if (obj instanceof Closed) {
            return obj.toString();
        }
        return "Value(" + obj + ')';
    }

    public static boolean equals(Object obj, Object obj2) {
        // Compares the raw value with the other ChannelResult's unboxed value; an argument that is
        // not a ChannelResult gives false even if it equals the raw value.
        if (!(obj2 instanceof ChannelResult) || !Intrinsics.areEqual(obj, ((ChannelResult) obj2).unbox())) {
            return false;
        }
        return true;
    }

    public static final Failed failed() {
        return FAILED;
    }

    public static int hashCode(Object obj) {
        if (obj == null) {
            return 0;
        }
        return obj.hashCode();
    }

    /**
     * Unlike Factory.success, this allocates a ChannelResult holding the value.
     */
    public static final ChannelResult success(Object obj) {
        return new ChannelResult<>(obj);
    }

    public static final Object unwrapValue(Object obj) {
        // Both failed and closed outcomes unwrap to null, and so does a successful null element,
        // so a null result cannot tell the three apart.
        if (obj instanceof Failed) {
            return null;
        }
        return obj;
    }

    public static <T> Object wrapValue(Object obj) {
        return obj;
    }

    public boolean equals(Object obj) {
        return equals(this.value, obj);
    }

    public final Object unbox() {
        return this.value;
    }

    public int hashCode() {
        return hashCode(this.value);
    }

    public String toString() {
        return describe(this.value);
    }
}
