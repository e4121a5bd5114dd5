/*
 * Abstract MemberScope whose subclasses supply only getWorkerScope(). Each lookup method checks
 * its non-null arguments and answers from whatever scope getWorkerScope() returns at that moment,
 * so nothing is cached here. getDeepestDelegate walks through nested delegating scopes to the
 * first scope that is not one.
 */
package de.rendavia.mticket.response;

import java.util.Collection;
import java.util.Set;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.name.Name;

/**
 * Member scope that forwards every lookup to the scope returned by {@link #getWorkerScope()}.
 */
public abstract class DelegatingMemberScope implements MemberScope {
    protected abstract MemberScope getWorkerScope();

    @Override
    public Collection<yt3> a(Name name, bz1 location) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(location, "location");
        // The cast changes only the static element type of the returned collection; no element is
        // converted or checked.
        return (Collection<yt3>) getWorkerScope().a(name, location);
    }

    @Override
    public Set<Name> b() {
        return getWorkerScope().b();
    }

    @Override
    public Set<Name> c() {
        return getWorkerScope().c();
    }

    @Override
    public Collection<lt2> d(Name name, bz1 location) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(location, "location");
        return (Collection<lt2>) getWorkerScope().d(name, location);
    }

    @Override
    public Set<Name> e() {
        return getWorkerScope().e();
    }

    @Override
    public ClassifierDescriptor f(Name name, bz1 location) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(location, "location");
        return getWorkerScope().f(name, location);
    }

    @Override
    public Collection<VisitableNode> getContributedDescriptors(DescriptorKindFilter kindFilter, Function1<? super Name, Boolean> nameFilter) {
        Intrinsics.checkNotNullParameter(kindFilter, "kindFilter");
        Intrinsics.checkNotNullParameter(nameFilter, "nameFilter");
        return getWorkerScope().getContributedDescriptors(kindFilter, nameFilter);
    }

    public final MemberScope getDeepestDelegate() {
        // The worker is tested here; if it is not a DelegatingMemberScope, getWorkerScope() is
        // called a second time for the result. A chain A → B → plain C returns C.
        MemberScope workerScope = getWorkerScope();
        return workerScope instanceof DelegatingMemberScope ? ((DelegatingMemberScope) workerScope).getDeepestDelegate() : getWorkerScope();
    }
}
