/*
 * Merges the name sets of several member scopes into one HashSet. It returns null as soon as any
 * scope reports a null name set.
 */
package de.rendavia.mticket.response;

import java.util.HashSet;
import java.util.Set;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.name.Name;

public final class LocationSetUtils {
    public static final Set<Name> union(Iterable<? extends MemberScope> iterable) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        HashSet hashSet = new HashSet();
        for (MemberScope scope : iterable) {
            Set<Name> names = scope.getNames();
            // A single null set makes the whole result null, and names already collected are
            // discarded.
            if (names == null) {
                return null;
            }
            CollectionUtils.addAll(hashSet, names);
        }
        return hashSet;
    }
}
