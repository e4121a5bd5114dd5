/*
 * Tests whether a non-null class descriptor has FINAL modality and is not an enum class.
 */
package de.rendavia.mticket.response;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind;

public final class FinalClassUtilsKt {
    public static final boolean isFinalNonEnum(ClassDescriptor classDescriptor) {
        Intrinsics.checkNotNullParameter(classDescriptor, "<this>");
        return classDescriptor.getModality() == Modality.FINAL && classDescriptor.getKind() != ClassKind.ENUM_CLASS;
    }
}
