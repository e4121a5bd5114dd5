/*
 * Exposes a list of annotation descriptors through the Annotations interface. Iteration, emptiness
 * and toString go straight to the list. Lookups by qualified name are handed to the interface's
 * DefaultImpls helpers, with this object as the receiver.
 */
package de.rendavia.mticket.response;

import java.util.Iterator;
import java.util.List;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class AnnotationList implements Annotations {
    private final List<AnnotationDescriptor> annotations;

    public AnnotationList(List<? extends AnnotationDescriptor> annotations) {
        Intrinsics.f(annotations, "annotations");
        // The caller's list is kept as it is, not copied, so later changes to it show through
        // here.
        this.annotations = (List<AnnotationDescriptor>) annotations;
    }

    @Override
    public boolean hasAnnotation(FqName fqName) {
        return Annotations.DefaultImpls.hasAnnotation(this, fqName);
    }

    @Override
    public boolean isEmpty() {
        return this.annotations.isEmpty();
    }

    @Override
    public Iterator<AnnotationDescriptor> iterator() {
        return this.annotations.iterator();
    }

    @Override
    public AnnotationDescriptor findAnnotation(FqName fqName) {
        return Annotations.DefaultImpls.findAnnotation(this, fqName);
    }

    @Override
    public String toString() {
        return this.annotations.toString();
    }
}
