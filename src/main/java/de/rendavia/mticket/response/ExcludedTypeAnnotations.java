/*
 * Holds a fixed set of two Kotlin internal annotation names, NoInfer and Exact. The set is built
 * once in the static initializer and returned through the singleton's getter. Every caller
 * receives that same set instance.
 */
package de.rendavia.mticket.response;

import java.util.Set;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class ExcludedTypeAnnotations {

    public static final ExcludedTypeAnnotations INSTANCE = new ExcludedTypeAnnotations();

    private static final Set<FqName> internalAnnotationsForResolve;

    private ExcludedTypeAnnotations() { }

    public final Set<FqName> getInternalAnnotationsForResolve() {
        return internalAnnotationsForResolve;
    }

    static {
        Set<FqName> of = kotlin.collections.SetsKt.setOf(new FqName[]{
                new FqName("kotlin.internal.NoInfer"),
                new FqName("kotlin.internal.Exact")
        });
        internalAnnotationsForResolve = of;
    }

}
