/*
 * Decides equality and hashing of type constructors by their declarations. Two instances are equal
 * only if each has a declaration that is neither an error type nor dynamic, their hash codes and
 * parameter counts agree, and the subclass's matchesArguments accepts the other declaration. The
 * hash comes from the declaration's type key, or from the identity hash for error and dynamic
 * declarations, and is cached on first use. isEqualTo gives subclasses a structural check based on
 * fully qualified names and container chains.
 */
package de.rendavia.mticket.response;

public abstract class AbstractTypeEquality implements ListItem2 {
    /**
     * Zero means the hash is not yet computed, so a hash that really is zero is computed again on
     * every call.
     */
    private int cachedHash;

    @Override
    public abstract Classifier getDeclaration();

    /**
     * Only declarations that pass this check get a key-based hash, and only they can equal a
     * different instance.
     */
    private final boolean isSimple(Classifier classifier) {
        return !ErrorTypes.isError(classifier) && !TypeChecks.isDynamic(classifier);
    }

    /**
     * Requires equal fully qualified names and then steps both nodes outward together. A type
     * declaration must meet a type declaration, a package fragment must meet one with the same
     * name, and any other nodes must have equal descriptors before both unwrap. If either chain
     * runs out first, the matching names are enough and the result is true.
     */
    protected final boolean isEqualTo(Classifier first, Classifier second) {
        Intrinsics.checkNotNullParameter(first, "first");
        Intrinsics.checkNotNullParameter(second, "second");
        if (Intrinsics.areEqual(first.getFqName(), second.getFqName())) {
            VisitableNode node = first.getNode();
            VisitableNode node2 = second.getNode();
            // Walk both container chains up to the module or package level
            while (node != null && node2 != null) {
                if (node instanceof TypeDeclaration) {
                    return node2 instanceof TypeDeclaration;
                } else if (node2 instanceof TypeDeclaration) {
                    return false;
                } else if (node instanceof PackageFragment) {
                    if (node2 instanceof PackageFragment)
                        return Intrinsics.areEqual(((PackageFragment) node).getFqName(), ((PackageFragment) node2).getFqName());
                    return false;
                } else if (node2 instanceof PackageFragment) {
                    return false;
                } else {
                    if (!Intrinsics.areEqual(node.getDescriptor(), node2.getDescriptor())) return false;
                    node = node.unwrap();
                    node2 = node2.unwrap();
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        Classifier declaration;
        Classifier declaration2;
        if (this == obj) {
            return true;
        }
        // The cheap checks run first: a different kind, a different hash or a different parameter
        // count rejects at once, before any declaration is read.
        if ((!(obj instanceof ListItem2)) || obj.hashCode() != hashCode() || ((ListItem2) obj).getParameters().size() != getParameters().size()) {
            return false;
        }
        ListItem2 typeConstructor = (ListItem2) obj;
        Classifier declaration3 = getDeclaration();
        Classifier declaration4 = typeConstructor.getDeclaration();
        if (declaration4 == null) {
            return false;
        }
        declaration = declaration3;
        declaration2 = declaration4;
        // Error and dynamic declarations equal nothing except the same instance, which fits the
        // identity hash used for them below.
        if (!isSimple(declaration) || !isSimple(declaration2))
            return false;
        return matchesArguments(declaration2);
    }

    @Override
    public int hashCode() {
        int identityHashCode;
        int i = cachedHash;
        if (i != 0) {
            return i;
        }
        Classifier declaration = getDeclaration();
        // Equal simple declarations share a type key, so they hash alike, which equals needs
        // because it compares hashes first.
        if (isSimple(declaration)) {
            identityHashCode = TypeChecks.getTypeKey(declaration).hashCode();
        } else {
            identityHashCode = System.identityHashCode(this);
        }
        this.cachedHash = identityHashCode;
        return identityHashCode;
    }

    protected abstract boolean matchesArguments(Classifier classifier);
}
