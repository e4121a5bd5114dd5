/*
 * Looks up package fragment names for a fully qualified package name. The nested singleton returns
 * an empty list for every name after rejecting null.
 */
package de.rendavia.mticket.response;

import java.util.List;

public interface PackageFragmentProvider2 {
    List<String> getPackageFragments(String str);

    public final class EmptyPackageFragmentProvider implements PackageFragmentProvider2 {
        public static final EmptyPackageFragmentProvider INSTANCE = new EmptyPackageFragmentProvider();

        private EmptyPackageFragmentProvider() {
        }

        @Override // de.rendavia.mticket.response.PackageFragmentProvider2
        public List<String> getPackageFragments(String packageFqName) {
            Intrinsics.checkNotNullParameter(packageFqName, "packageFqName");
            // A caller cannot tell an unknown package from an empty one here; both give an empty
            // list.
            return CollectionsKt.emptyList();
        }
    }
}
