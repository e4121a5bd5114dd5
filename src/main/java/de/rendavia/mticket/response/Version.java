/*
 * Holds a three-part version, with each part required to lie in 0 to 255. The parts are packed
 * into one int: major in bits 16 to 23, minor in bits 8 to 15, patch in bits 0 to 7. compareTo,
 * equals and hashCode all use the packed value, while toString prints the parts joined by dots.
 */
package de.rendavia.mticket.response;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Represents semantic version (format: major.minor.patch)
 */
public final class Version implements Comparable<Version> {
    /**
     * The default value comes from VersionConstants rather than being fixed here.
     */
    public static final Version DEFAULT = VersionConstants.defaultVersion();
    private final int major;
    private final int minor;
    private final int patch;
    private final int packed;

    public Version(int major, int minor) {
        this(major, minor, 0);
    }

    public Version(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.packed = pack(major, minor, patch);
    }

    private int pack(int major, int minor, int patch) {
        // Range check runs before packing; example: 256.0.0 or 1.-1.0 throws
        // IllegalArgumentException.
        boolean areComponentsWithinValidRanges = 0 <= major && major <= 255 && 0 <= minor && minor <= 255 && 0 <= patch && patch <= 255;
        if (!areComponentsWithinValidRanges) {
            throw new IllegalArgumentException(("Version components are out of range: " + major + "." + minor + "." + patch).toString());
        }
        // Example: 1.2.3 packs to 65536 + 512 + 3 = 66051.
        return (major << 16) + (minor << 8) + patch;
    }

    @Override
    public int compareTo(Version other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Packed values lie in 0 to 16777215, so the subtraction cannot overflow, and its sign
        // orders by major, then minor, then patch.
        return packed - other.packed;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        Version version = o instanceof Version ? (Version) o : null;
        return version != null && packed == version.packed;

    }

    @Override
    public int hashCode() {
        return packed;
    }

    @Override
    public String toString() {
        return major + "." + minor + "." + patch;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
