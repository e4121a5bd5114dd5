/*
 * Merges a list of fragment providers into one provider by forwarding each query to every provider
 * in list order. Fragment lookups append into a single collection. The emptiness check stops at
 * the first provider that reports content. Sub-package names are gathered into a set, so a name
 * returned by several providers appears once. The debug name is used only by toString.
 */
package de.rendavia.mticket.response;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class CompositePackageProvider implements OptimizedFragmentProvider {

    private final List<ProviderItem> providers;
    private final String debugName;

    public CompositePackageProvider(List<? extends ProviderItem> providers, String debugName) {
        Checks.checkNotNullParameter(providers, "providers");
        Checks.checkNotNullParameter(debugName, "debugName");
        // The list is stored by reference, not copied, so later changes to the caller's list are
        // seen by every query.
        this.providers = (List<ProviderItem>) providers;
        this.debugName = debugName;
        providers.size();
        CollectionUtils.toSet(providers).size();
    }

    @Override
    public List<PackageFragment> getPackageFragments(QualifiedName fqName) {
        Checks.checkNotNullParameter(fqName, "fqName");
        ArrayList<PackageFragment> result = new ArrayList<>();
        for (ProviderItem element : providers) {
            FragmentProviders.addPackageFragments(element, fqName, result);
        }
        return CollectionUtils.toList(result);
    }

    @Override
    public void addPackageFragments(QualifiedName fqName, Collection<PackageFragment> packageFragments) {
        Checks.checkNotNullParameter(fqName, "fqName");
        Checks.checkNotNullParameter(packageFragments, "packageFragments");
        for (ProviderItem element : providers) {
            FragmentProviders.addPackageFragments(element, fqName, packageFragments);
        }
    }

    @Override
    public boolean isPackageEmpty(QualifiedName fqName) {
        Checks.checkNotNullParameter(fqName, "fqName");
        for (ProviderItem element : providers) {
            // The package is empty only if every provider says so; an empty provider list gives
            // true.
            if (!FragmentProviders.isPackageEmpty(element, fqName)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public Collection<QualifiedName> getSubPackagesOf(QualifiedName fqName, Function1<? super SimpleName, Boolean> nameFilter) {
        Checks.checkNotNullParameter(fqName, "fqName");
        Checks.checkNotNullParameter(nameFilter, "nameFilter");
        // The HashSet collapses duplicates across providers, and its iteration order does not
        // follow the provider order.
        HashSet<QualifiedName> result = new HashSet<>();
        for (ProviderItem element : providers) {
            result.addAll(element.getSubPackagesOf(fqName, nameFilter));
        }
        return result;
    }

    @Override
    public String toString() {
        return debugName;
    }
}
