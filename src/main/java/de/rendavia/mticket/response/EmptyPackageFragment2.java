/*
 * A package fragment for one FqName that holds nothing: it has no subpackages, descriptors,
 * annotations or classifiers. Equality, hash code and text form depend only on that name, so two
 * instances built for the same FqName are interchangeable, for example as map keys.
 */
package de.rendavia.mticket.response;

import java.util.Collection;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;

public final class EmptyPackageFragment2 extends PackageFragmentBase implements PackageFragment {
    private final FqName fqName;

    public EmptyPackageFragment2(FqName fqName) {
        super();
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        this.fqName = fqName;
    }

    @Override
    public Collection<PackageFragment> getSubPackages() {
        return CollectionUtils.emptyList();
    }

    @Override
    public Collection<ClassDescriptor> getContributedDescriptors(Function1<? super Name, Boolean> nameFilter) {
        Intrinsics.checkNotNullParameter(nameFilter, "nameFilter");
        return CollectionUtils.emptyList();
    }

    @Override
    public List<AnnotationElement> getAnnotations() {
        return CollectionUtils.emptyList();
    }

    /**
     * Returns false although every lookup here yields nothing, so an isEmpty check does not filter
     * this fragment out.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public FqName getFqName() {
        return this.fqName;
    }

    /**
     * No name resolves to a classifier here; the argument is only checked for null.
     */
    @Override
    public AnnotationElement getClassifier(FqName fqName) {
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        return null;
    }

    @Override
    public boolean equals(Object other) {
        // Matches any other EmptyPackageFragment2 whose FqName is equal, whatever object holds it.
        return (other instanceof EmptyPackageFragment2) && Intrinsics.areEqual(getFqName(), ((EmptyPackageFragment2) other).getFqName());
    }

    @Override
    public int hashCode() {
        return getFqName().hashCode();
    }

    @Override
    public String toString() {
        return EmptyPackageFragment2.class.getName() + ": " + getFqName();
    }
}
