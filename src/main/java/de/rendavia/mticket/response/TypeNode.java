/*
 * Immutable link in a parent chain of ProductIdentity values. Each node holds a non-null type and
 * an optional parent, and a null parent marks the root.
 */
package de.rendavia.mticket.response;

final class TypeNode {

    private final ProductIdentity type;
    private final TypeNode parent;

    public TypeNode(ProductIdentity type, TypeNode parent) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
        this.parent = parent;
    }

    public final TypeNode getParent() {
        return parent;
    }

    public final ProductIdentity getType() {
        return type;
    }
}
