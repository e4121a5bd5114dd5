/*
 * A predicate for the takeWhile step in getAllTypeParameters. It returns true for a
 * CallableDescriptor, so the parent walk stops at the first parent that is not a callable.
 */
package de.rendavia.mticket.response;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;

final class IsCallableFilter extends Lambda<Boolean> implements Function1<VisitableNode, Boolean> {
    public static final IsCallableFilter INSTANCE = new IsCallableFilter();

    IsCallableFilter() {
        super(1);
    }

    @Override
    public final Boolean invoke(VisitableNode it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Boolean.valueOf(it instanceof CallableDescriptor);
    }
}
