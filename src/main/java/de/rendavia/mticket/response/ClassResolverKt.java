/*
 * Wraps two ClassResolver lookups, by ClassId and by ClassDescriptor, so callers get the matching
 * ClassSource directly, or null when the resolver reports no match.
 */
package de.rendavia.mticket.response;

import kotlin.reflect.jvm.internal.impl.name.ClassId;

public final class ClassResolverKt {
    public static final ClassSource resolveClassByClassId(ClassResolver classResolver, ClassId classId) {
        // The resolver is checked under the name "<this>" because these static helpers take it as
        // their receiver.
        Intrinsics.checkNotNullParameter(classResolver, "<this>");
        Intrinsics.checkNotNullParameter(classId, "classId");
        ClassResolver.Result findClassById = classResolver.findClassById(classId);
        // A null Result means nothing was found, so null is passed on instead of a source; callers
        // must handle that case.
        if (findClassById == null) {
            return null;
        }
        return findClassById.getSource();
    }

    public static final ClassSource resolveClassByJavaClass(ClassResolver classResolver, ClassDescriptor javaClass) {
        Intrinsics.checkNotNullParameter(classResolver, "<this>");
        Intrinsics.checkNotNullParameter(javaClass, "javaClass");
        ClassResolver.Result findClassByJavaClass = classResolver.findClassByJavaClass(javaClass);
        if (findClassByJavaClass == null) {
            return null;
        }
        return findClassByJavaClass.getSource();
    }
}
