/*
 * Base for a package fragment that a fully qualified name identifies within a module. It gives the
 * base class the module, empty annotations, the parent name and no source element, keeps the name,
 * and builds its debug string once. Visitors are dispatched to visitPackageFragment.
 */
package de.rendavia.mticket.response;

import kotlin.reflect.jvm.internal.impl.name.FqName;

public abstract class PackageFragment2 extends PackageFragmentBase implements PackageFragment {
    private final FqName fqName;
    private final String debugName;

    public PackageFragment2(TypeDeclaration module, FqName fqName) {
        // The container handed to the base class is the parent name, so a.b.c yields a.b.
        super(module, Annotations.Companion.getEmpty(), fqName.parent(), SourceElementProvider.NO_SOURCE);
        Intrinsics.checkNotNullParameter(module, "module");
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        this.fqName = fqName;
        // Built once, so the module's toString is captured at construction and later changes to it
        // do not show.
        this.debugName = "package " + fqName + " of " + module;
    }

    public TypeDeclaration getModule() {
        // Narrows the base class's module to TypeDeclaration with a cast.
        return (TypeDeclaration) super.getModule();
    }

    public final FqName getFqName() {
        return this.fqName;
    }

    public <R, D> R accept(TypeVisitor<R, D> visitor, D d) {
        Intrinsics.checkNotNullParameter(visitor, "visitor");
        return visitor.visitPackageFragment(this, d);
    }

    public SourceElementProvider getSource() {
        SourceElementProvider sourceElementProvider = SourceElementProvider.NO_SOURCE;
        // Returns the same NO_SOURCE constant given to the base class.
        Intrinsics.checkNotNullExpressionValue(sourceElementProvider, "NO_SOURCE");
        return sourceElementProvider;
    }

    public String toString() {
        return this.debugName;
    }
}
