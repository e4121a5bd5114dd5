/*
 * Reports whether a package exists and adds its candidates into a collection supplied by the
 * caller.
 */
package de.rendavia.mticket.response;

import java.util.Collection;

public interface OptimizedPackageFragmentProvider extends ProviderItem {
    void addClassCandidates(QualifiedName fqName, Collection<PackageFragment> collection);

    boolean containsPackage(QualifiedName fqName);
}
