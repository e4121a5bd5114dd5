/*
 * Annotations collection whose list comes from a lazy value that the storage manager builds from
 * the compute function. Reads go through getAnnotations, which resolves the value with the
 * "annotations" property reference. Emptiness and iteration use that list, and lookups by name go
 * to the shared Annotations default implementations.
 */
package de.rendavia.mticket.response;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public class LazyAnnotations implements Annotations {

    /**
     * Single reflective reference to the "annotations" getter, passed to getValueFromThunk on
     * every read.
     */
    static final KProperty[] properties;
    private final ReadyCallback annotationsValue;

    static {
        properties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LazyAnnotations.class), "annotations", "getAnnotations()Ljava/util/List;"))};
    }

    public LazyAnnotations(KotlinType2 storageManager, Function0<? extends List<? extends AnnotationDescriptor>> compute) {
        Intrinsics.checkNotNullParameter(storageManager, "storageManager");
        Intrinsics.checkNotNullParameter(compute, "compute");
        // Only the lazy holder is stored here, and compute is not called in the constructor.
        this.annotationsValue = storageManager.createLazyValue(compute);
    }

    private final List<AnnotationDescriptor> getAnnotations() {
        return (List) DelegatesKt.getValueFromThunk(annotationsValue, this, properties[0]);
    }

    @Override
    public boolean hasAnnotation(FqName fqName) {
        return Annotations.DefaultImpls.hasAnnotation(this, fqName);
    }

    @Override
    public boolean isEmpty() {
        return this.getAnnotations().isEmpty();

    }

    @Override
    public Iterator<AnnotationDescriptor> iterator() {
        return this.getAnnotations().iterator();
    }

    @Override
    public AnnotationDescriptor findAnnotation(FqName fqName) {
        return Annotations.DefaultImpls.findAnnotation(this, fqName);
    }

}
