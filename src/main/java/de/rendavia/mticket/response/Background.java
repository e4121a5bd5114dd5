/*
 * Models a background as a closed set of variants: a shared Transparent instance with no data, or
 * a Solid value carrying an addCaps flag and compared by that flag alone.
 */
package de.rendavia.mticket.response;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Background {

    public static final class Transparent extends Background {
        /**
         * Single shared instance; the private constructor stops further instances, so identity
         * comparison is enough.
         */
        public static final Transparent INSTANCE = new Transparent();

        private Transparent() {
            super(null);
        }
    }

    private Background() {
    }

    // Constructor used by the subclasses; the marker argument is always null.
    public Background(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class Solid extends Background {
        private final boolean addCaps;

        public Solid(boolean addCaps) {
            super(null);
            this.addCaps = addCaps;
        }

        public final boolean getAddCaps() {
            return this.addCaps;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof Solid) && this.addCaps == ((Solid) obj).addCaps;
        }

        public int hashCode() {
            // Maps the flag to 1 or 0, e.g. Solid(true) gives 1 and Solid(false) gives 0, so equal
            // Solid values give equal hashes.
            int i = this.addCaps ? 1 : 0;
            if (i != 0) {
                return 1;
            }
            return i;
        }

        public String toString() {
            return "Solid(addCaps=" + this.addCaps + ")";
        }
    }
}
