/*
 * Calls a method named makePathElements on an object by reflection, through Preconditions2, with
 * one or three arguments depending on which constructor built the invoker.
 */
package de.rendavia.mticket.response;

import java.io.File;
import java.util.List;

final class PathElementsInvoker implements PathElementsResolver {
    // 0 calls makePathElements with one argument, 1 with three arguments
    private final int variant;

    @Override // de.rendavia.mticket.response.PathElementsResolver
    public final Object[] makePathElements(Object obj, List list, List list2) {
        switch (this.variant) {
            case 0:
                return (Object[]) Preconditions2.invokeWithOneArg(obj, "makePathElements", Object[].class, List.class, list);
            default:
                return (Object[]) Preconditions2.invokeWithThreeArgs(obj, "makePathElements", Object[].class, List.class, list, File.class, null, List.class, list2);
        }
    }

    PathElementsInvoker() {
        this.variant = 0;
    }

    /**
     * Choosing this constructor selects variant 1, whatever array is passed.
     */
    PathElementsInvoker(byte[] bArr) {
        this.variant = 1;
    }
}
