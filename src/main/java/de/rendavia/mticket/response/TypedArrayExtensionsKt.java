/*
 * Helper for reading optional resource-reference attributes from a TypedArray.
 */
package de.rendavia.mticket.response;

import android.content.res.TypedArray;

public final class TypedArrayExtensionsKt {
    public static final Integer getResourceIdOrNull(TypedArray typedArray, int i) {
        Intrinsics.checkNotNullParameter(typedArray, "<this>");
        int resourceId = typedArray.getResourceId(i, -1);
        // -1 marks an attribute that is unset or not a resource; that case becomes null.
        if (resourceId != -1) {
            return Integer.valueOf(resourceId);
        }
        return null;
    }
}
