/*
 * An immutable value holding a report level that applies before a version, the version itself, and
 * a report level that applies after it. equals, hashCode and toString all cover the three fields.
 * A shared default is built through the default-argument constructor with STRICT.
 */
package de.rendavia.mticket.response;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NullabilityAnnotationsStatus {
    /**
     * Mask 6 sets bits 2 and 4: the version defaults to 1.0, and the after level copies the before
     * level, so both levels are STRICT.
     */
    private static final NullabilityAnnotationsStatus DEFAULT = new NullabilityAnnotationsStatus(ValidationMode.STRICT, null, null, 6, null);
    public static final Companion Companion = new Companion(null);
    private final ValidationMode reportLevelAfter;
    private final ValidationMode reportLevelBefore;
    /**
     * The version may be null; the primary constructor null-checks only the two levels.
     */
    private final Version sinceVersion;

    public static final NullabilityAnnotationsStatus getDefaultStatus() {
        return DEFAULT;
    }

    public final ValidationMode getReportLevelAfter() {
        return this.reportLevelAfter;
    }

    public final ValidationMode getReportLevelBefore() {
        return this.reportLevelBefore;
    }

    public final Version getSinceVersion() {
        return this.sinceVersion;
    }

    public NullabilityAnnotationsStatus(ValidationMode reportLevelBefore, Version sinceVersion, ValidationMode reportLevelAfter) {
        Intrinsics.checkNotNullParameter(reportLevelBefore, "reportLevelBefore");
        Intrinsics.checkNotNullParameter(reportLevelAfter, "reportLevelAfter");
        this.reportLevelBefore = reportLevelBefore;
        this.sinceVersion = sinceVersion;
        this.reportLevelAfter = reportLevelAfter;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final NullabilityAnnotationsStatus getDefault() {
            return NullabilityAnnotationsStatus.getDefaultStatus();
        }
    }

    public NullabilityAnnotationsStatus(ValidationMode validationMode, Version version, ValidationMode validationMode2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: mask 2 defaults only the version, and mask 4 only copies the before level into
        // the after level.
        this(validationMode, (i & 2) != 0 ? new Version(1, 0) : version, (i & 4) != 0 ? validationMode : validationMode2);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NullabilityAnnotationsStatus)) {
            return false;
        }
        NullabilityAnnotationsStatus other = (NullabilityAnnotationsStatus) obj;
        // The levels are compared with == and the version with areEqual, which also accepts two
        // null versions.
        if (this.reportLevelBefore != other.reportLevelBefore) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sinceVersion, other.sinceVersion)) {
            return false;
        }
        return this.reportLevelAfter == other.reportLevelAfter;
    }

    @Override
    public int hashCode() {
        int i;
        // Combined as (before*31 + version)*31 + after, where a null version contributes 0.
        int result = this.reportLevelBefore.hashCode() * 31;
        Version version = this.sinceVersion;
        if (version == null) {
            i = 0;
        } else {
            i = version.hashCode();
        }
        return ((result + i) * 31) + this.reportLevelAfter.hashCode();
    }

    @Override
    public String toString() {
        // The label printed is JavaNullabilityAnnotationsStatus, not this class's name.
        return "JavaNullabilityAnnotationsStatus(reportLevelBefore=" + this.reportLevelBefore + ", sinceVersion=" + this.sinceVersion + ", reportLevelAfter=" + this.reportLevelAfter + ')';
    }
}
