/*
 * Models version requirements read from Kotlin metadata. createList picks a declaration's
 * requirement ids by its concrete proto type and calls create for each. create looks the id up in
 * a VersionTable, decodes the version from its compact or full encoding, maps the proto level to
 * kotlin.DeprecationLevel, and resolves the message id through the NameResolver. Ids with no table
 * entry are dropped. Version is a value type compared on all three components, and its printed
 * form feeds toString.
 */
package de.rendavia.mticket.response;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.NoWhenBranchMatchedException;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver;

/**
 * A version requirement of a declaration: the version since which it applies, the kind of that
 * version, the deprecation level, and an optional error code and message.
 */
public final class VersionRequirement2 {
    private final Version version;
    private final VersionRequirement.VersionKind kind;
    /**
     * From create this is always WARNING, ERROR or HIDDEN.
     */
    private final kotlin.DeprecationLevel level;
    /**
     * errorCode and message are null when the proto entry lacks them, and toString then leaves
     * them out.
     */
    private final Integer errorCode;
    private final String message;

    /**
     * A version of three components; a zero patch is left out when printed.
     */
    public static final class Version {
        public Version(int major, int minor, int patch) {
            this.major = major;
            this.minor = minor;
            this.patch = patch;
        }

        public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

        private final int major;
        private final int minor;
        private final int patch;

        /**
         * Used when neither encoded form of a version is present.
         */
        public static final Version LATEST = new Version(256, 256, 256);

        /**
         * A zero patch is dropped: Version(1, 4, 0) prints "1.4", Version(1, 4, 2) prints "1.4.2".
         */
        public final String asString() {
            if (this.patch == 0) {
                return this.major + "." + this.minor;
            } else {
                return this.major + "." + this.minor + "." + this.patch;
            }
        }

        @Override
        public String toString() {
            return this.asString();
        }

        // Default-argument constructor: bit 4 of the mask leaves the patch at zero.
        public Version(int major, int minor, int patch, int mask, DefaultConstructorMarker marker) {
            // With mask 4, Version(1, 2, 9, 4, null) ignores the 9 and prints as "1.2".
            this(major, minor, (mask & 4) != 0 ? 0 : patch);
        }

        public static final class Companion {
            private Companion() {
            }

            /**
             * The full encoding wins when both are given. It packs one byte per part, low to high,
             * so 0x030201 gives 1.2.3 with each part in 0 to 255. The compact one packs major in 3
             * bits, minor in 4 and patch in 7, so 401 gives 1.2.3.
             */
            public final Version decode(Integer oldEncoded, Integer newEncoded) {
                if (newEncoded != null) {
                    return new Version(newEncoded & 0xFF, newEncoded >> 8 & 0xFF, newEncoded >> 16 & 0xFF);
                }
                // Neither encoding present yields LATEST.
                return (oldEncoded != null) ? new Version(oldEncoded & 0x7, oldEncoded >> 3 & 0xF, oldEncoded >> 7 & 0x7F) : LATEST;
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }
        }

        @Override
        public boolean equals(Object other) {
            // Equality looks only at major, minor and patch, so two separately built 1.2.3
            // instances are equal.
            if (this == other) return true;
            if (!(other instanceof Version)) return false;
            Version otherVersion = (Version) other;
            if (this.major != otherVersion.major) return false;
            if (this.minor != otherVersion.minor) return false;
            return this.patch == otherVersion.patch;
        }

        @Override
        public int hashCode() {
            // Combines the same three fields as equals with factor 31; 1.2.3 gives (1*31+2)*31+3 =
            // 1026.
            int result = this.major;
            result = result * 31 + this.minor;
            result = result * 31 + this.patch;
            return result;
        }
    }

    public VersionRequirement2(Version version, VersionRequirement.VersionKind kind,
                               kotlin.DeprecationLevel level, Integer errorCode, String message) {
        // version, kind and level must be non-null; errorCode and message may be null.
        Intrinsics.checkNotNullParameter(version, "version");
        Intrinsics.checkNotNullParameter(kind, "kind");
        Intrinsics.checkNotNullParameter(level, "level");
        this.version = version;
        this.kind = kind;
        this.level = level;
        this.errorCode = errorCode;
        this.message = message;
    }

    public final VersionRequirement.VersionKind getKind() {
        return this.kind;
    }

    public final Version getVersion() {
        return this.version;
    }

    @Override
    public String toString() {
        // A WARNING requirement for 1.4.2 with neither extra prints "since 1.4.2 WARNING"; adding
        // error code 5 and message m gives "since 1.4.2 WARNING error 5: m".
        String result = "since " + this.version + ' ' + this.level;
        Integer errorCode = this.errorCode;
        result = result + (errorCode != null ? " error " + errorCode : "");
        String message = this.message;
        result = result + (message != null ? ": " + message : "");
        return result;
    }

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        private Companion() {
        }


        public final List<VersionRequirement2> createList(kotlin.reflect.jvm.internal.impl.protobuf.n proto, NameResolver nameResolver, VersionTable table) {
            Intrinsics.checkNotNullParameter(proto, "proto");
            Intrinsics.checkNotNullParameter(nameResolver, "nameResolver");
            Intrinsics.checkNotNullParameter(table, "table");
            Object ids;
            // ClassProto, PackageProto, FunctionProto and ConstructorProto give their requirement
            // id lists and ConfigResponse its packed index list; any other type throws
            // IllegalStateException.
            if (proto instanceof ClassProto) {
                ids = ((ClassProto) proto).getVersionRequirementIdList();
            } else if (proto instanceof PackageProto) {
                ids = ((PackageProto) proto).getVersionRequirementIdList();
            } else if (proto instanceof FunctionProto) {
                ids = ((FunctionProto) proto).getVersionRequirementIdList();
            } else if (proto instanceof ConstructorProto) {
                ids = ((ConstructorProto) proto).getVersionRequirementIdList();
            } else {
                if (!(proto instanceof ConfigResponse)) {
                    throw new IllegalStateException(("Unexpected declaration: " + proto.getClass()).toString());
                }

                ids = ((ConfigResponse) proto).getPackedIndexList();
            }

            // A null id list fails here instead of in the loop.
            Intrinsics.checkNotNullExpressionValue(ids, "ids");
            Iterable idList = (Iterable) ids;
            Collection destination = new ArrayList();
            Iterator iterator = idList.iterator();

            // Ids are processed in list order; repeated ids give repeated entries, and ids with no
            // table entry are skipped.
            while (iterator.hasNext()) {
                Object element = iterator.next();
                int id = ((Number) element).intValue();
                VersionRequirement2 requirement = VersionRequirement2.Companion.create(id, nameResolver, table);
                if (requirement != null) {
                    destination.add(requirement);
                }
            }

            return (List) destination;
        }

        // Returns null when the table holds no requirement for the id.
        public final VersionRequirement2 create(int id, NameResolver nameResolver, VersionTable table) {
            Intrinsics.checkNotNullParameter(nameResolver, "nameResolver");
            Intrinsics.checkNotNullParameter(table, "table");
            // A null lookup means the table holds nothing for this id.
            VersionRequirement info = table.getVersionRequirement(id);
            if (info == null) {
                return null;
            }
            // Only fields the proto marks as present are passed to decode; the rest go in as null.
            Version version = Version.Companion.decode(info.hasVersion() ? info.getVersion() : null, info.hasVersionFull() ? info.getVersionFull() : null);
            VersionRequirement.Level protoLevel = info.getLevel();
            kotlin.DeprecationLevel level;
            // Maps the three proto levels one-to-one; any other value throws
            // NoWhenBranchMatchedException.
            switch (protoLevel) {
                case WARNING:
                    level = kotlin.DeprecationLevel.WARNING;
                    break;
                case ERROR:
                    level = kotlin.DeprecationLevel.ERROR;
                    break;
                case HIDDEN:
                    level = kotlin.DeprecationLevel.HIDDEN;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            Integer errorCode = info.hasErrorCode() ? info.getErrorCode() : null;
            // The message is stored as an id into the NameResolver's strings and resolved here.
            String message = info.hasMessageId() ? nameResolver.getString(info.getMessageId()) : null;
            // The version kind is passed through from the proto entry unchanged.
            return new VersionRequirement2(version, info.getVersionKind(), level, errorCode, message);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
