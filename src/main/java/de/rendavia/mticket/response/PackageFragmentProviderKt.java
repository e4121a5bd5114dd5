/*
 * Helpers that gather the package fragments a provider holds for a qualified name. A
 * CollectingFragmentProvider fills the caller's collection itself and answers the emptiness check
 * itself. For any other provider, the result of its own getPackageFragments is copied, and
 * emptiness is judged on that copied list.
 */
package de.rendavia.mticket.response;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class PackageFragmentProviderKt {
   public static final void addPackageFragments(ProviderItem provider, QualifiedName fqName, Collection<PackageFragment> packageFragments) {
      Intrinsics.checkParameter(provider, "<this>");
      Intrinsics.checkParameter(fqName, "fqName");
      Intrinsics.checkParameter(packageFragments, "packageFragments");
      // A collecting provider appends straight into the caller's collection, while any other
      // provider has its returned list appended with addAll.
      if (provider instanceof CollectingFragmentProvider) {
         ((CollectingFragmentProvider)provider).collectPackageFragments(fqName, packageFragments);
      } else {
         packageFragments.addAll(provider.getPackageFragments(fqName));
      }

   }

   public static final boolean isPackageEmpty(ProviderItem provider, QualifiedName fqName) {
      Intrinsics.checkParameter(provider, "<this>");
      Intrinsics.checkParameter(fqName, "fqName");
      if (provider instanceof CollectingFragmentProvider) {
         return ((CollectingFragmentProvider)provider).isEmpty(fqName);
      } else {
         boolean fastA = false;
         // For a non-collecting provider, the whole list is built through the static
         // getPackageFragments below only to test it for emptiness.
         if (getPackageFragments(provider, fqName).isEmpty()) {
            fastA = true;
         }

         return fastA;
      }
   }

   public static final List<PackageFragment> getPackageFragments(ProviderItem provider, QualifiedName fqName) {
      Intrinsics.checkParameter(provider, "<this>");
      Intrinsics.checkParameter(fqName, "fqName");
      // Each call fills a new ArrayList through addPackageFragments, so the branch on the provider
      // type lives in one place.
      List packageFragments = new ArrayList();
      addPackageFragments(provider, fqName, packageFragments);
      return packageFragments;
   }
}
