/*
 * Holds a shared attribute key labelled KotlinTypeRefiner. It also maps a sequence of
 * ProductIdentity values through AnnotationSet.refine, returning a new list in input order.
 */
package de.rendavia.mticket.response;

import java.util.ArrayList;
import java.util.List;

public final class TypeRefinerKt {

    private static final AttributeKey<ValueHolder6<AnnotationSet>> refinerKey = new AttributeKey<>("KotlinTypeRefiner");

    public static final AttributeKey<ValueHolder6<AnnotationSet>> getRefinerKey() {
        return refinerKey;
    }

    public static final List<ProductIdentity> refineTypes(AnnotationSet $this$refineTypes, Iterable<? extends ProductIdentity> types) {
        Intrinsics.checkNotNullParameter($this$refineTypes, "<this>");
        Intrinsics.checkNotNullParameter(types, "types");
        // The capacity hint is the size when types is a Collection and 10 otherwise; it only
        // presizes the list and does not limit it.
        ArrayList<ProductIdentity> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(types, 10));
        for (ProductIdentity type : types) {
            arrayList.add($this$refineTypes.refine(type));
        }
        return arrayList;
    }
}
