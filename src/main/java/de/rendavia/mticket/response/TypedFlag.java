/*
 * An immutable pair of a product identity and an on/off flag; the type must not be null.
 */
package de.rendavia.mticket.response;

public final class TypedFlag {
    private final boolean enabled;
    private final ProductIdentity type;

    public TypedFlag(ProductIdentity type, boolean enabled) {
        Intrinsics.checkNotNullParameter((Object) type, "type");
        this.type = type;
        this.enabled = enabled;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final ProductIdentity getType() {
        return this.type;
    }
}
