/*
 * Holds a body text and a plate text as a value object, with equality, hashing and a readable
 * string built from both fields. Either field may be null.
 */
package de.rendavia.mticket.response;

public final class PlateNumberItem {
    private final CharSequence body;

    private final CharSequence plate;

    public PlateNumberItem(CharSequence body, CharSequence plate) {
        this.body = body;
        this.plate = plate;
    }

    public final CharSequence getBody() {
        return this.body;
    }

    public final CharSequence getPlate() {
        return this.plate;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PlateNumberItem)) {
            return false;
        }
        PlateNumberItem plateNumberItem = (PlateNumberItem)object;
        // Each field is compared null-tolerantly through Intrinsics.areEqual, so two items with
        // both bodies null still count as equal.
        if (!Intrinsics.areEqual(this.body, plateNumberItem.body)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.plate, plateNumberItem.plate)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int bodyHash;
        CharSequence body = this.body;
        int plateHash = 0;
        // A null field contributes 0 to the hash. For example, body null and a plate hash of 7
        // gives 0 * 31 + 7 = 7.
        if (body == null) {
            bodyHash = 0;
        } else {
            bodyHash = body.hashCode();
        }
        CharSequence plate = this.plate;
        if (plate != null) {
            plateHash = plate.hashCode();
        }
        return bodyHash * 31 + plateHash;
    }

    @Override
    public String toString() {
        return "PlateNumberItem(body=" + this.body + ", plate=" + this.plate + ")";
    }
}
