/*
 * Lookups over FqName values: PackageFragment items for a position, and the FqName values for a
 * query together with a Name-to-Boolean function.
 */
package de.rendavia.mticket.response;

import java.util.Collection;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;

public interface ProviderItem {
    List<PackageFragment> getNearbyStops(FqName position);
    Collection<FqName> filterLocations(FqName query, Function1<? super Name, Boolean> function1);
}
