/*
 * Converts a Kotlin reflection ClassId into a JVM binary class name.
 */
package de.rendavia.mticket.response;

import kotlin.reflect.jvm.internal.impl.name.ClassId;

public final class JavaClassNames {
    public static final String toJavaName(ClassId classId) {
        return buildJavaName(classId);
    }

    private static final String buildJavaName(ClassId classId) {
        // Nested names use $, e.g. package a.b with Outer.Inner gives a.b.Outer$Inner; in the root
        // package the result is just Outer$Inner.
        String replace = kotlin.text.StringsKt.replace(classId.getRelativeClassName().asString(), '.', '$', false);
        if (classId.getPackageFqName().isRoot()) {
            return replace;
        }
        return classId.getPackageFqName() + "." + replace;
    }
}
