/*
 * Holds five type-resolution attributes in an immutable value and derives changed copies. The with
 * methods call copy$default with a bit mask, and each set bit keeps the original field: 1
 * typeUsage, 2 flexibility, 4 isForAnnotationParameter, 8 visitedTypeParameters, 16 defaultType.
 * The copy is built through create, so its null checks apply again. equals and hashCode cover all
 * five fields.
 */
package de.rendavia.mticket.response;

import java.util.Set;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class JavaTypeAttributes {
    /**
     * This field may be null.
     */
    private final eu3 defaultType;
    private final gm1 flexibility;
    private final boolean isForAnnotationParameter;

    private final bk4 typeUsage;

    /**
     * This set may be null until a type parameter is added through withTypeParameter.
     */
    private final Set<gj4> visitedTypeParameters;

    /**
     * The set is stored as given, without a copy. The set and errorType may be null.
     */
    public JavaTypeAttributes(bk4 howThisTypeIsUsed, gm1 flexibility, boolean z, Set<? extends gj4> set, eu3 errorType) {
        Intrinsics.f(howThisTypeIsUsed, "howThisTypeIsUsed");
        Intrinsics.f(flexibility, "flexibility");
        this.typeUsage = howThisTypeIsUsed;
        this.flexibility = flexibility;
        this.isForAnnotationParameter = z;
        this.visitedTypeParameters = (Set<gj4>) set;
        this.defaultType = errorType;
    }

    public final eu3 getDefaultType() {
        return this.defaultType;
    }

    public final gm1 getFlexibility() {
        return this.flexibility;
    }

    public final bk4 getTypeUsage() {
        return this.typeUsage;
    }

    public final Set<gj4> getVisitedTypeParameters() {
        return this.visitedTypeParameters;
    }

    public final boolean isForAnnotationParameter() {
        return this.isForAnnotationParameter;
    }

    public final JavaTypeAttributes withDefaultType(eu3 defaultType) {
        // The mask 15 is 1+2+4+8, so every field is kept except defaultType, which takes the
        // argument.
        return copy$default(this, null, null, false, null, defaultType, 15, null);
    }

    public final JavaTypeAttributes withFlexibility(gm1 flexibility) {
        Intrinsics.f(flexibility, "flexibility");
        // The mask 29 is 1+4+8+16, so only flexibility is replaced.
        return copy$default(this, null, flexibility, false, null, null, 29, null);
    }

    public final JavaTypeAttributes withTypeParameter(gj4 typeParameter) {
        Intrinsics.f(typeParameter, "typeParameter");
        Set<gj4> set = this.visitedTypeParameters;
        // The mask 23 is 1+2+4+16, so only the set is replaced. A null set is handled separately
        // through mq3.c instead of mq3.k.
        return copy$default(this, null, null, false, set != null ? mq3.k(set, typeParameter) : mq3.c(typeParameter), null, 23, null);
    }

    /**
     * The mask picks defaults: bit 2 gives INFLEXIBLE, bit 4 gives false, and bits 8 and 16 give
     * null. typeUsage has no default. For example, i = 6 resets flexibility and the flag and keeps
     * the remaining arguments.
     */
    public JavaTypeAttributes(bk4 typeUsage, gm1 flexibility, boolean isForAnnotationParameter, Set visitedTypeParameters, eu3 defaultType, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(typeUsage, (i & 2) != 0 ? gm1.INFLEXIBLE : flexibility, (i & 4) != 0 ? false : isForAnnotationParameter, (i & 8) != 0 ? null : visitedTypeParameters, (i & 16) != 0 ? null : defaultType);
    }

    public static JavaTypeAttributes copy$default(JavaTypeAttributes javaTypeAttributes, bk4 typeUsage, gm1 flexibility, boolean z, Set set, eu3 errorType, int i, Object obj) {
        if ((i & 1) != 0) {
            typeUsage = javaTypeAttributes.typeUsage;
        }
        if ((i & 2) != 0) {
            flexibility = javaTypeAttributes.flexibility;
        }
        if ((i & 4) != 0) {
            z = javaTypeAttributes.isForAnnotationParameter;
        }
        if ((i & 8) != 0) {
            set = javaTypeAttributes.visitedTypeParameters;
        }
        if ((i & 16) != 0) {
            errorType = javaTypeAttributes.defaultType;
        }
        return javaTypeAttributes.create(typeUsage, flexibility, z, set, errorType);
    }

    public final JavaTypeAttributes create(bk4 howThisTypeIsUsed, gm1 flexibility, boolean isForAnnotationParameter, Set<? extends gj4> visitedTypeParameters, eu3 defaultType) {
        Intrinsics.f(howThisTypeIsUsed, "howThisTypeIsUsed");
        Intrinsics.f(flexibility, "flexibility");
        return new JavaTypeAttributes(howThisTypeIsUsed, flexibility, isForAnnotationParameter, visitedTypeParameters, defaultType);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof JavaTypeAttributes)) {
            return false;
        }
        JavaTypeAttributes javaTypeAttributes = (JavaTypeAttributes) other;
        // typeUsage and flexibility are compared by reference, and the two nullable fields are
        // compared through Intrinsics.b.
        if (this.typeUsage != javaTypeAttributes.typeUsage || this.flexibility != javaTypeAttributes.flexibility || this.isForAnnotationParameter != javaTypeAttributes.isForAnnotationParameter || !Intrinsics.b(this.visitedTypeParameters, javaTypeAttributes.visitedTypeParameters) || !Intrinsics.b(this.defaultType, javaTypeAttributes.defaultType)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash folds the fields in order with a multiplier of 31. The flag adds 1 or 0, and
        // each null field adds 0.
        int hashCode = ((this.typeUsage.hashCode() * 31) + this.flexibility.hashCode()) * 31;
        int z = this.isForAnnotationParameter ? 1 : 0;
        int i = 0;
        int i2 = z;
        if (z != 0) {
            i2 = 1;
        }
        int hashCode2 = (hashCode + i2) * 31;
        Set<gj4> set = this.visitedTypeParameters;
        int hashCode3 = (hashCode2 + (set == null ? 0 : set.hashCode())) * 31;
        eu3 errorType = this.defaultType;
        if (errorType != null) {
            i = errorType.hashCode();
        }
        return hashCode3 + i;
    }

    @Override
    public String toString() {
        bk4 typeUsage = this.typeUsage;
        gm1 flexibility = this.flexibility;
        boolean z = this.isForAnnotationParameter;
        Set<gj4> set = this.visitedTypeParameters;
        eu3 errorType = this.defaultType;
        // The first field is labelled howThisTypeIsUsed rather than by its field name.
        return "JavaTypeAttributes(howThisTypeIsUsed=" + typeUsage + ", flexibility=" + flexibility + ", isForAnnotationParameter=" + z + ", visitedTypeParameters=" + set + ", defaultType=" + errorType + ")";
    }
}
