/*
 * Reflectively calls one of two element-array factory methods on the given object, the choice
 * fixed by which constructor built this instance.
 */
package de.rendavia.mticket.response;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

final class DexElementsMaker implements ElementsFactory {
    final private int useDexElements;

    DexElementsMaker() {
        useDexElements = 0;
    }
    /**
     * The byte array is never read; only this constructor's choice of flag matters.
     */
    DexElementsMaker(byte[] data) {
        useDexElements = 1;
    }

    @Override
    public final Object[] makeElements(Object clClass, ArrayList arrayList, File file, ArrayList arrayList2) {

        // the constructor used decides which factory method is invoked
        if (useDexElements != 0) {
            return (Object[]) ReflectionHelper.invokeMethod(clClass, "makeDexElements", Object[].class, ArrayList.class, arrayList, File.class, file, ArrayList.class, arrayList2);
        } else {
            // Looked up with List parameter types, whereas the other branch uses ArrayList.
            return (Object[]) ReflectionHelper.invokeMethod(clClass, "makePathElements", Object[].class, List.class, arrayList, File.class, file, List.class, arrayList2);
        }
    }
}
