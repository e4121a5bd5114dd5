/*
 * Maps a parent node to the sequence of its type parameters for the flatMap step in
 * getAllTypeParameters. The cast to CallableDescriptor is unconditional, so it depends on the
 * earlier takeWhile with IsCallableFilter letting only callables through. Any other node would
 * throw ClassCastException.
 */
package de.rendavia.mticket.response;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;
import kotlin.sequences.Sequence;

final class TypeParameterListMapper extends Lambda<Sequence<? extends TypeParameterDescriptor>> implements Function1<VisitableNode, Sequence<? extends TypeParameterDescriptor>> {
    public static final TypeParameterListMapper INSTANCE = new TypeParameterListMapper();

    TypeParameterListMapper() {
        super(1);
    }

    @Override
    public final Sequence<TypeParameterDescriptor> invoke(VisitableNode it) {
        Intrinsics.checkNotNullParameter(it, "it");
        List<TypeParameterDescriptor> typeParameters = ((CallableDescriptor) it).getTypeParameters();
        Intrinsics.checkNotNullExpressionValue(typeParameters, "it as CallableDescriptor).typeParameters");
        // Returns a sequence view over the list, so flatMap can chain it without copying.
        return CollectionsKt.asSequence(typeParameters);
    }
}
