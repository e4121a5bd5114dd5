/*
 * An immutable, Serializable line and column pair with value-based equality. It also keeps one
 * shared (-1, -1) instance, reachable both through the static invalid() and through
 * Companion.getInvalid().
 */
package de.rendavia.mticket.response;

import java.io.Serializable;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Position implements Serializable {
    public static final Companion Companion = new Companion(null);
    /**
     * Both accessors return this single instance; equals also matches any other Position built
     * with (-1, -1).
     */
    private static final Position INVALID = new Position(-1, -1);
    private final int line;
    private final int column;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Delegates to the static invalid(), so both routes yield the identical object.
         */
        public final Position getInvalid() {
            return Position.invalid();
        }
    }

    public Position(int line, int column) {
        this.line = line;
        this.column = column;
    }

    public static final Position invalid() {
        return INVALID;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Position)) {
            return false;
        }
        Position obj = (Position) other;
        if (this.line != obj.line) {
            return false;
        }
        if (this.column != obj.column) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: (2, 5) hashes to 2 * 31 + 5 = 67, and INVALID hashes to -31 - 1 = -32.
        return (this.line * 31) + this.column;
    }

    @Override
    public String toString() {
        return "Position(line=" + this.line + ", column=" + this.column + ')';
    }
}
