/*
 * Answers package lookups over a fixed collection of package fragments given at construction,
 * matching by each fragment's fully qualified name. Every call walks the whole collection in its
 * iteration order, with no index. getSubPackagesOf maps fragments to names through
 * PackageFqNameMapper and keeps direct children through SubPackageFilter.
 */
package de.rendavia.mticket.response;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProvider;

public final class PackageFragmentProviderImpl implements PackageFragmentProvider {
    /**
     * Kept as passed in, without copying; this class never changes it.
     */
    private final Collection<PackageFragment> packageFragments;

    public PackageFragmentProviderImpl(Collection<? extends PackageFragment> packageFragments) {
        Intrinsics.checkNotNullParameter(packageFragments, "packageFragments");
        this.packageFragments = (Collection<PackageFragment>) packageFragments;
    }

    @Override
    public List<PackageFragment> getPackageFragments(FqName fqName) {
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        Iterable packageFragments = this.packageFragments;
        ArrayList list = new ArrayList<>();
        for (Object fragment : packageFragments) {
            Object fragment1;
            Object fragment2 = fragment1 = fragment;
            if (Intrinsics.areEqual(((PackageFragment) fragment1).getFqName(), fqName)) {
                list.add(fragment2);
            }
        }
        return list;
    }

    @Override
    public void addPackageFragmentsTo(FqName fqName, Collection<PackageFragment> packageFragments) {
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        Intrinsics.checkNotNullParameter(packageFragments, "packageFragments");
        Iterator<PackageFragment> iterator = this.packageFragments.iterator();
        while (iterator.hasNext()) {
            Object fragment;
            Object fragment1 = fragment = iterator.next();
            if (Intrinsics.areEqual(((PackageFragment) fragment).getFqName(), fqName)) {
                ((Collection) packageFragments).add(fragment1);
            }
        }
    }

    @Override
    public boolean doesNotContainPackage(FqName fqName) {
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        Collection<PackageFragment> packageFragments = this.packageFragments;
        boolean isCollection = packageFragments instanceof Collection;
        boolean result = true;
        if (!isCollection || !packageFragments.isEmpty()) {
            Iterator<PackageFragment> iterator = packageFragments.iterator();
            do {
                if (!iterator.hasNext()) {
                    return result;
                }
            } while (!Intrinsics.areEqual(iterator.next().getFqName(), fqName));
            result = false;
        }
        return result;
    }

    @Override
    public Collection<FqName> getSubPackagesOf(FqName fqName, Function1<? super Name, Boolean> nameFilter) {
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        Intrinsics.checkNotNullParameter(nameFilter, "nameFilter");
        return kotlin.sequences.SequencesKt.toList(kotlin.sequences.SequencesKt.filter(kotlin.sequences.SequencesKt.map(CollectionUtils.asSequence(packageFragments), PackageFqNameMapper.INSTANCE), new SubPackageFilter(fqName)));
    }

    static final class PackageFqNameMapper extends Lambda<FqName> implements Function1<PackageFragment, FqName> {
        public static final PackageFqNameMapper INSTANCE = new PackageFqNameMapper();

        @Override
        public final FqName invoke(PackageFragment it) {
            Intrinsics.checkNotNullParameter(it, "it");
            return it.getFqName();
        }

        PackageFqNameMapper() {
            super(1);
        }
    }

    static final class SubPackageFilter extends Lambda<Boolean> implements Function1<FqName, Boolean> {
        final FqName fqName;

        @Override
        public final Boolean invoke(FqName it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // The root name is rejected before parent() is asked, because the root has no parent.
            return !it.isRoot() && Intrinsics.areEqual(it.parent(), fqName);
        }

        SubPackageFilter(FqName fqName) {
            super(1);
            this.fqName = fqName;
        }
    }
}
