/*
 * Helpers for merging element collections in first-seen order and for gathering member scopes
 * while leaving out null and empty ones.
 */
package de.rendavia.mticket.response;

import java.util.Collection;
import java.util.LinkedHashSet;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

public final class ScopeSetsKt {
    // Adds the elements of collection to base, reusing base when it already is a LinkedHashSet.
    public static final <T> Collection<T> union(Collection<? extends T> base, Collection<? extends T> collection) {
        Intrinsics.checkNotNullParameter(collection, "collection");
        // An empty addition returns base unchanged, and base may be null, so the result is null
        // when neither input carries anything.
        if (collection.isEmpty()) {
            return (Collection<T>) base;
        } else {
            if (base == null) {
                // With no base, the collection itself is returned uncopied, so a later union that
                // gets it back as base will add to it in place if it is a LinkedHashSet.
                return (Collection<T>) collection;
            } else if (base instanceof LinkedHashSet) {
                ((LinkedHashSet<T>) base).addAll(collection);
                return (Collection<T>) base;
            } else {
                // Any other collection type is copied so that base stays unchanged; duplicates
                // fold into a single entry and first-seen order is kept.
                LinkedHashSet<T> set = new LinkedHashSet<>(base);
                set.addAll(collection);
                return set;
            }
        }
    }

    public static final kotlin.reflect.jvm.internal.impl.utils.SmartList<MemberScope> filterNonDefaultScopes(Iterable<? extends MemberScope> scopes) {
        Intrinsics.checkNotNullParameter(scopes, "scopes");
        kotlin.reflect.jvm.internal.impl.utils.SmartList<MemberScope> result = new kotlin.reflect.jvm.internal.impl.utils.SmartList<>();
        for (MemberScope scope : scopes) {
            if (!(scope == null || scope == MemberScope.Empty.INSTANCE)) {
                result.add(scope);
            }
        }
        return result;
    }
}
