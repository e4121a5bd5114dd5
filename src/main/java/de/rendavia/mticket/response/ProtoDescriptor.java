/*
 * Exposes a protobuf-backed declaration's flags, members and extensions, plus its string, type and
 * version-requirement tables. collectMembers builds version requirement entries from the
 * extensions, the string table and the version requirement table. CompatibilityLevel names three
 * grades, from compatible to incompatible.
 */
package de.rendavia.mticket.response;

import java.util.List;

public interface ProtoDescriptor extends VisitableNode, TransitItem {

    KeyedItem getFlags();

    List<VersionRequirementEntry> getMemberList();

    kotlin.reflect.jvm.internal.impl.protobuf.MessageLite getProtoExtensions();

    NameLookup getStringTable();

    TypeLookup getTypeTable();

    RequirementTable getVersionRequirementTable();

    public enum CompatibilityLevel {
        COMPATIBLE,
        NEEDS_WRAPPER,
        INCOMPATIBLE
    }

    public static final class ProtoMemberCollector {
        public static List<VersionRequirementEntry> collectMembers(ProtoDescriptor descriptor) {
            Intrinsics.checkNotNullParameter(descriptor, "this");
            return VersionRequirementEntry.Companion.create(descriptor.getProtoExtensions(), descriptor.getStringTable(), descriptor.getVersionRequirementTable());
        }
    }
}
