/*
 * Extension helpers on ProtoNameResolver that turn a string-table index into a name object.
 * getClassId combines the qualified class name at that index with its local-class flag into a
 * QualifiedClassId. getClassName wraps the string at that index in a SimpleName, whose kind is
 * chosen from its first character.
 */
package de.rendavia.mticket.response;

public final class NameResolverKt {
    public static final QualifiedClassId getClassId(ProtoNameResolver nameResolver, int index) {
        Intrinsics.checkParameter(nameResolver, "<this>");
        // The same index is used for both the name and the local flag, so they must describe the
        // same entry.
        QualifiedClassId classId = QualifiedClassId.fromString(nameResolver.getQualifiedClassName(index), nameResolver.isLocalClassName(index));
        Intrinsics.checkExpression(classId, "fromString(getQualifiedC\u2026 isLocalClassName(index))");
        return classId;
    }

    public static final SimpleName getClassName(ProtoNameResolver nameResolver, int index) {
        Intrinsics.checkParameter(nameResolver, "<this>");
        SimpleName guessByFirstCharacter = SimpleName.guessByFirstCharacter(nameResolver.getString(index));
        Intrinsics.checkExpression(guessByFirstCharacter, "guessByFirstCharacter(getString(index))");
        return guessByFirstCharacter;
    }
}
