/*
 * Abstract wrapper around one value whose equality, hash and text all come from that value;
 * subclasses supply createDisplay.
 */
package de.rendavia.mticket.response;

public abstract class ValueHolder2<T> {
    private final T value;

    public ValueHolder2(T value) {
        this.value = value;
    }

    public abstract ProductIdentity createDisplay(TypeDeclaration eOSZipReader);

    public T getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Only the values are compared, so holders of different subclasses that wrap equal
            // values are equal.
            return Intrinsics.b(getValue(), obj instanceof ValueHolder2 ? ((ValueHolder2) obj).getValue() : null);
        }
        return true;
    }

    @Override
    public int hashCode() {
        T value2 = getValue();
        // A null value hashes to 0.
        if (value2 == null) {
            return 0;
        }
        return value2.hashCode();
    }

    @Override
    public String toString() {
        return String.valueOf(getValue());
    }
}
