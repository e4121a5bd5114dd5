/*
 * Value object pairing a nullability qualifier with a flag that marks it as warning-only.
 * Kotlin-style default helpers fill in missing arguments from a bit mask: the synthetic
 * constructor defaults the flag, and copy$default keeps any field whose bit is set. Equality and
 * hashing use both fields, so two instances match only when the qualifier and the flag both agree.
 */
package de.rendavia.mticket.response;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NullabilityQualifierWithMigrationStatus {

    private final NullabilityQualifier qualifier;
    private final boolean isForWarningOnly;

    public NullabilityQualifierWithMigrationStatus(NullabilityQualifier qualifier, boolean z) {
        Intrinsics.checkNotNullParameter(qualifier, "qualifier");
        this.qualifier = qualifier;
        this.isForWarningOnly = z;
    }

    public final NullabilityQualifier getQualifier() {
        return this.qualifier;
    }

    public final boolean isForWarningOnlyValue() {
        return this.isForWarningOnly;
    }

    /**
     * Mask bit 2 means the flag was omitted and becomes false. For example, mask 2 with z = true
     * still yields false.
     */
    public /* synthetic */ NullabilityQualifierWithMigrationStatus(NullabilityQualifier nullabilityQualifier, boolean z, int mask, DefaultConstructorMarker marker) {
        this(nullabilityQualifier, (mask & 2) != 0 ? false : z);
    }

    /**
     * Bit 1 keeps the instance's qualifier and bit 2 keeps its flag. Mask 3 therefore returns a
     * new object equal to the original, while mask 1 with true keeps the qualifier but sets the
     * flag.
     */
    public static NullabilityQualifierWithMigrationStatus copy$default(NullabilityQualifierWithMigrationStatus instance, NullabilityQualifier qualifier, boolean isForWarningOnly,
                                                                       int mask, Object marker) {
        if((mask & 1) != 0) {
            qualifier = instance.qualifier;
        }

        if((mask & 2) != 0) {
            isForWarningOnly = instance.isForWarningOnly;
        }

        return instance.copy(qualifier, isForWarningOnly);
    }

    public final NullabilityQualifierWithMigrationStatus copy(NullabilityQualifier qualifier, boolean z) {
        Intrinsics.checkNotNullParameter(qualifier, "qualifier");
        return new NullabilityQualifierWithMigrationStatus(qualifier, z);
    }

    @Override
    public boolean equals(Object other) {
        if(this == (other)) {
            return true;
        }

        if(!(other instanceof NullabilityQualifierWithMigrationStatus)) {
            return false;
        }

        // Qualifiers are compared by reference, not with equals.
        if(this.qualifier != ((NullabilityQualifierWithMigrationStatus)other).qualifier) {
            return false;
        }

        if(this.isForWarningOnly != ((NullabilityQualifierWithMigrationStatus)other).isForWarningOnly) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Uses 31 × qualifier hash plus 1 for warning-only, else 0. With a qualifier hash of 10
        // and the flag true, that gives 311.
        return this.qualifier.hashCode() * 0x1F + (this.isForWarningOnly ? 1 : 0);
    }

    @Override
    public String toString() {
        return "NullabilityQualifierWithMigrationStatus(qualifier=" + this.qualifier + ", isForWarningOnly=" + this.isForWarningOnly + ')';
    }

}
