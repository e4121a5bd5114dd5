/*
 * A predicate for the filter step in getAllTypeParameters. It keeps a parent node only when the
 * node is not a FunctionDescriptor.
 */
package de.rendavia.mticket.response;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NonSyntheticFilter extends Lambda<Boolean> implements Function1<VisitableNode, Boolean> {
    public static final NonSyntheticFilter INSTANCE = new NonSyntheticFilter();

    NonSyntheticFilter() {
        super(1);
    }

    @Override
    public final Boolean invoke(VisitableNode it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Boolean.valueOf(!(it instanceof FunctionDescriptor));
    }
}
