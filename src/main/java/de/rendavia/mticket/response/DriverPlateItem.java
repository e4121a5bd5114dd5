/*
 * Immutable value pair of a required body text and an optional plate text, with value-based
 * equality, hashing and a readable toString.
 */
package de.rendavia.mticket.response;

public final class DriverPlateItem {
    private final CharSequence body;
    private final CharSequence plate;

    public DriverPlateItem(CharSequence body, CharSequence plate) {
        // Only body is checked, so plate may be null while hashCode can call body.hashCode()
        // directly.
        Intrinsics.checkNotNullParameter(body, "body");
        this.body = body;
        this.plate = plate;
    }

    public final CharSequence getBody() {
        return this.body;
    }

    public final CharSequence getPlate() {
        return this.plate;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DriverPlateItem)) {
            return false;
        }
        DriverPlateItem other = (DriverPlateItem) obj;
        if (!Intrinsics.areEqual(this.body, other.body)) {
            return false;
        }
        return Intrinsics.areEqual(this.plate, other.plate);
    }

    public int hashCode() {
        int hashCode = this.body.hashCode() * 31;
        CharSequence charSequence = this.plate;
        // A null plate adds 0, so body "A" with a null plate hashes to 65 * 31 = 2015.
        return hashCode + (charSequence == null ? 0 : charSequence.hashCode());
    }

    public String toString() {
        return "DriverPlateItem(body=" + this.body + ", plate=" + this.plate + ')';
    }
}
