package de.rendavia.mticket.response;

import java.util.Set;

public final class ot0 {

    /**
     * Single shared instance, and the constructor is private.
     */
    public static final ot0 a = new ot0();

    private static final Set<v01> a_5;

    private ot0() { }

    public final Set<v01> a() {
        return a_5;
    }

    static {
        // A fixed set of two Kotlin internal annotation names, built once when the class loads.
        Set<v01> of = mq3.h(new v01[]{
                new v01("kotlin.internal.NoInfer"),
                new v01("kotlin.internal.Exact")
        });
        a_5 = of;
    }

}
