/*
 * Combines three arrays element by element through a three-argument function. The public zip
 * forwards to the private generic zipToList, which does all the work and returns a new list sized
 * to the shortest array.
 */
package de.rendavia.mticket.response;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function3;

public final class ArrayZipKt {
    public static final List zip(Object[] objArr, Object[] objArr2, Object[] objArr3, Function3 composableFunction3) {
        return zipToList(objArr, objArr2, objArr3, composableFunction3);
    }

    private static final <T, S, U, V> List<V> zipToList(T[] tArr, S[] sArr, U[] uArr, Function3<? super T, ? super S, ? super U, ? extends V> composableFunction3) {
        // The result length is the smallest of the three lengths. For example, lengths 3, 5 and 2
        // give two elements, built from indices 0 and 1, and the extra elements of the longer
        // arrays are ignored. A zero-length array yields an empty list.
        Integer min = CollectionUtils.minOrNull(CollectionUtils.asList(new Integer[]{tArr.length, sArr.length, uArr.length}));
        int intValue = min == null ? 0 : min.intValue();
        ArrayList<V> arrayList = new ArrayList<>(intValue);
        Iterator it = kotlin.ranges.RangesKt.until(0, intValue).iterator();
        while (it.hasNext()) {
            int nextInt = ((IntIterator) it).nextInt();
            arrayList.add(composableFunction3.invoke(tArr[nextInt], sArr[nextInt], uArr[nextInt]));
        }
        return arrayList;
    }
}
