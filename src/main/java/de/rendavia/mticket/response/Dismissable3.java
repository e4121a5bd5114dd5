package de.rendavia.mticket.response;

/**
 * Defaults give an implementation that is never active and whose reset does nothing.
 */
public interface Dismissable3 {

    public final class Defaults {
        public static boolean isActive(Dismissable3 dismissable3) {
            Intrinsics.checkNotNullParameter(dismissable3, "this");
            return false;
        }

        public static void reset(Dismissable3 dismissable3) {
            Intrinsics.checkNotNullParameter(dismissable3, "this");
        }
    }

    boolean isActive();

    void reset();
}
