/*
 * Pass-through transformation: b returns its input unchanged. identity() hands out one shared
 * instance cast to any element type, which works because the class keeps no state.
 */
package de.rendavia.mticket.response;

public class IdentityTransformation<Z>
        implements pb3<Z, Z> {

    private static final IdentityTransformation<?> INSTANCE =
            new IdentityTransformation<>();

    @SuppressWarnings("unchecked")
    public static <Z> pb3<Z, Z> identity() {
        return (pb3<Z, Z>) INSTANCE;
    }

    @Override
    public ib3<Z> b(ib3<Z> input) {
        return input;
    }

    @Override
    public String a() {
        return "";
    }
}
