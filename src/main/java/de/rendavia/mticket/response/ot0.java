package de.rendavia.mticket.response;

import java.util.Set;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class ot0 {

    /**
     * Single shared instance, and the constructor is private.
     */
    public static final ot0 a = new ot0();

    private static final Set<FqName> a_5;

    private ot0() { }

    public final Set<FqName> a() {
        return a_5;
    }

    static {
        // A fixed set of two Kotlin internal annotation names, built once when the class loads.
        Set<FqName> of = kotlin.collections.SetsKt.setOf(new FqName[]{
                new FqName("kotlin.internal.NoInfer"),
                new FqName("kotlin.internal.Exact")
        });
        a_5 = of;
    }

}
