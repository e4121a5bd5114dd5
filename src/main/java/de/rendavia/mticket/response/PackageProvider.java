/*
 * Forwards getPackageFragment for a PackageProvider to BasePackageProvider's DefaultImpls, after
 * passing both the provider and the FqName to Intrinsics.checkNotNullParameter.
 */
package de.rendavia.mticket.response;

import kotlin.reflect.jvm.internal.impl.name.FqName;

public interface PackageProvider extends BasePackageProvider {

    final class DefaultImpls {
        public static RouteSection getPackageFragment(PackageProvider provider, FqName fqName) {
            Intrinsics.checkNotNullParameter(provider, "this");
            Intrinsics.checkNotNullParameter(fqName, "fqName");
            return BasePackageProvider.DefaultImpls.getPackageFragment(provider, fqName);
        }
    }
}
