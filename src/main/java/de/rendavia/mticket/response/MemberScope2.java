/*
 * Lookup contract for a scope. It offers three name sets (functions, classifiers, variables) and
 * by-name lookups for functions, properties and a type alias. EmptyMemberScope is a singleton
 * implementation that answers every query with nothing: an empty set, an empty list or null.
 */
package de.rendavia.mticket.response;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import kotlin.reflect.jvm.internal.impl.name.Name;

public interface MemberScope2 {

    public static final class EmptyMemberScope implements MemberScope2 {

        /**
         * Single shared instance; the private constructor leaves this field as the only way to get
         * one.
         */
        public static final EmptyMemberScope INSTANCE = new EmptyMemberScope();

        private EmptyMemberScope() {
        }

        @Override // de.rendavia.mticket.response.MemberScope2
        public Set<Name> getFunctionNames() {
            return EmptySets.emptySet();
        }

        @Override // de.rendavia.mticket.response.MemberScope2
        public Set<Name> getClassifierNames() {
            return EmptySets.emptySet();
        }

        @Override // de.rendavia.mticket.response.MemberScope2
        public Set<Name> getVariableNames() {
            return EmptySets.emptySet();
        }

        @Override // de.rendavia.mticket.response.MemberScope2
        public List<TripInfo> getFunctions(Name name) {
            Intrinsics.f(name, "name");
            // An empty list is returned even though the interface only promises a Collection.
            return CollectionUtils.emptyList();
        }

        @Override // de.rendavia.mticket.response.MemberScope2
        public ExpandableAction getProperties(Name name) {
            Intrinsics.f(name, "name");
            // Property and type-alias lookups give null rather than an empty value, so callers of
            // these two methods must handle null.
            return null;
        }

        @Override // de.rendavia.mticket.response.MemberScope2
        public ConstructorRef getTypeAlias(Name name) {
            Intrinsics.f(name, "name");
            return null;
        }
    }

    Set<Name> getFunctionNames();

    ExpandableAction getProperties(Name name);

    Collection<TripInfo> getFunctions(Name name);

    ConstructorRef getTypeAlias(Name name);

    Set<Name> getClassifierNames();

    Set<Name> getVariableNames();
}
