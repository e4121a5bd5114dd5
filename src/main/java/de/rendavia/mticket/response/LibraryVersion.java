/*
 * Immutable pair of library name and version. Both are required non-null in the constructor, so
 * equals and hashCode can call them without checks.
 */
package de.rendavia.mticket.response;

import java.util.Objects;

final class LibraryVersion extends Listener2 {
    private final String libraryName;
    private final String version;

    LibraryVersion(String str, String str2) {
        Objects.requireNonNull(str, "Null libraryName");
        this.libraryName = str;
        Objects.requireNonNull(str2, "Null version");
        this.version = str2;
    }

    @Override // de.rendavia.mticket.response.Listener2
    public final String getLibraryName() {
        return this.libraryName;
    }

    @Override // de.rendavia.mticket.response.Listener2
    public final String getVersion() {
        return this.version;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Equality accepts any Listener2, not only this class, and compares name and version
        // through its getters.
        if (obj instanceof Listener2) {
            Listener2 version = (Listener2) obj;
            return this.libraryName.equals(version.getLibraryName()) && this.version.equals(version.getVersion());
        }
        return false;
    }

    public final int hashCode() {
        // Mixes both fields with the constant 1000003, so pairs that are equal by equals get the
        // same hash.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    public final String toString() {
        return "LibraryVersion{libraryName=" + this.libraryName + ", version=" + this.version + "}";
    }
}
