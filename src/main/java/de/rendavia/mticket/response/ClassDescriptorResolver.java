/*
 * Turns a ClassId into a class descriptor in two steps: the class finder locates the matching
 * Kotlin class, then the deserialized descriptor resolver builds the descriptor from it. Both
 * collaborators and the id are null-checked before use.
 */
package de.rendavia.mticket.response;

import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.load.kotlin.DeserializedDescriptorResolver;

public final class ClassDescriptorResolver implements Converter2 {
    private final DeserializedDescriptorResolver deserializedDescriptorResolver;
    private final KotlinClassFinder kotlinClassFinder;

    public ClassDescriptorResolver(KotlinClassFinder kotlinClassFinder, DeserializedDescriptorResolver deserializedDescriptorResolver) {
        Intrinsics.checkNotNullParameter(kotlinClassFinder, "kotlinClassFinder");
        Intrinsics.checkNotNullParameter(deserializedDescriptorResolver, "deserializedDescriptorResolver");
        this.kotlinClassFinder = kotlinClassFinder;
        this.deserializedDescriptorResolver = deserializedDescriptorResolver;
    }

    @Override // de.rendavia.mticket.response.Converter2
    public ClassDescriptor resolve(ClassId classId) {
        Intrinsics.checkNotNullParameter(classId, "classId");
        KotlinClass kotlinClassFindKotlinClass = KotlinClassLookup.findKotlinClass(this.kotlinClassFinder, classId);
        // An id the finder cannot locate yields null rather than an exception, so a missing class
        // reaches the caller as null.
        if (kotlinClassFindKotlinClass == null) {
            return null;
        }
        Intrinsics.areEqual(kotlinClassFindKotlinClass.getClassId(), classId);
        return this.deserializedDescriptorResolver.resolveClassDescriptor(kotlinClassFindKotlinClass);
    }
}
