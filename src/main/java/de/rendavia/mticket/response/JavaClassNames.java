package de.rendavia.mticket.response;

public final class JavaClassNames {
    public static final String toJavaName(ClassId classId) {
        return buildJavaName(classId);
    }

    private static final String buildJavaName(ClassId classId) {
        String replace = kotlin.text.g.A(classId.getRelativeClassName().asString(), '.', '$', false, 4, (Object) null);
        // Classes in the root package get no package prefix and no leading dot.
        if (classId.getPackageFqName().isRoot()) {
            return replace;
        }
        return classId.getPackageFqName() + "." + replace;
    }
}
