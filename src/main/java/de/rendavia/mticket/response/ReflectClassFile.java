/*
 * Presents a loaded Java class as a class-file source. Its entry name comes from the class name,
 * and ClassFileReader answers member and annotation visits through reflection. Factory.create
 * first reads the class annotations into a ClassMetadataVisitor and returns null when no metadata
 * results, so every instance pairs a class with non-null metadata. Equality and hashing depend
 * only on the class.
 */
package de.rendavia.mticket.response;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ReflectClassFile implements ClassSource {
    public static final Factory FACTORY = new Factory(null);
    private final Class<?> klass;
    private final ClassMetadata contents;

    private ReflectClassFile(Class<?> klass, ClassMetadata contents) {
        this.klass = klass;
        this.contents = contents;
    }

    @Override
    public String getEntryName() {
        String name = this.klass.getName();
        Intrinsics.checkNotNullExpressionValue(name, "klass.name");
        // Turns the binary name into a path with a .class suffix; for example, a.b.C becomes
        // a/b/C.class. Nested classes keep their $ because only dots are replaced.
        return Intrinsics.stringPlus(kotlin.text.StringsKt.replace(name, '.', '/', false), ".class");
    }

    @Override
    public void visitMembers(MemberVisitor memberVisitor, byte[] bArr) {
        Intrinsics.checkNotNullParameter(memberVisitor, "visitor");
        ClassFileReader.INSTANCE.visitMembers(this.klass, memberVisitor);
    }

    @Override
    public void loadClassAnnotations(AnnotationVisitor annotationVisitor, byte[] bArr) {
        Intrinsics.checkNotNullParameter(annotationVisitor, "visitor");
        ClassFileReader.INSTANCE.loadClassAnnotations(this.klass, annotationVisitor);
    }

    @Override
    public ClassMetadata getSourceInfo() {
        return this.contents;
    }

    public final Class<?> getKlass() {
        return this.klass;
    }

    @Override
    public ClassKey getClassKey() {
        // The key is derived from the class by ReflectionUtils, not from the stored metadata.
        return ReflectionUtils.getClassKey(this.klass);
    }

    @Override
    public String toString() {
        return ReflectClassFile.class.getName() + ": " + this.klass;
    }

    @Override
    public int hashCode() {
        return this.klass.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        // Metadata is ignored, so two instances for the same class are equal whatever their
        // metadata, which keeps equals consistent with hashCode.
        return (obj instanceof ReflectClassFile) && Intrinsics.areEqual(this.klass, ((ReflectClassFile) obj).klass);
    }

    public ReflectClassFile(Class cls, ClassMetadata classMetadata, DefaultConstructorMarker defaultConstructorMarker) {
        this(cls, classMetadata);
    }

    public static final class Factory {
        private Factory() {
        }

        public final ReflectClassFile create(Class<?> klass) {
            Intrinsics.checkNotNullParameter(klass, "klass");
            ClassMetadataVisitor classMetadataVisitor = new ClassMetadataVisitor();
            // The visitor gathers metadata from the class annotations. A class whose annotations
            // yield none is not accepted as a source.
            ClassFileReader.INSTANCE.loadClassAnnotations(klass, classMetadataVisitor);
            ClassMetadata metadata = classMetadataVisitor.getMetadata();
            if (metadata == null) {
                return null;
            }
            return new ReflectClassFile(klass, metadata, null);
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
