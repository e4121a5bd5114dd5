/*
 * Declares type operations that an implementation must supply on top of BaseTypeSystemContext. The
 * nested DefaultImpls adds one helper built only from context methods: approximateReceiver tries
 * to view the receiver as a ResponseBase and converts it back when that works. With no conversion
 * it returns the receiver as is.
 */
package de.rendavia.mticket.response;

import kotlin.reflect.jvm.internal.impl.name.FqName;

public interface TypeSystemContext extends BaseTypeSystemContext {

    boolean isCapturedType(final UiMarker type);

    kotlin.reflect.jvm.internal.impl.builtins.c lowerBoundIfFlexible(final UiMarker type);

    kotlin.reflect.jvm.internal.impl.builtins.c upperBoundIfFlexible(final UiMarker type);

    boolean isStubType(final UiMarker type);

    RouteSearchItem withNullability(final RouteSearchItem type);

    TypeParameterClassifier getTypeParameterClassifier(final UiMarker type);

    boolean isSubtype(final RouteSearchItem type, final FqName fqName);

    RouteSearchItem withoutApproximation(final RouteSearchItem type);

    RouteSearchItem asSimpleType(final Marker2 type);


    final class DefaultImpls {

        // converts the receiver through its bound when one exists, otherwise returns it unchanged
        public static RouteSearchItem approximateReceiver(final TypeSystemContext context, final RouteSearchItem receiver) {
            Intrinsics.f(context, "this");
            Intrinsics.f(receiver, "receiver");
            // A null result from asResponseBase means no conversion applies, and the original
            // receiver is returned.
            final ResponseBase responseBase = context.asResponseBase(receiver);
            if (responseBase != null) {
                // The conversion always passes true as the second argument.
                return context.toRouteSearchItem(responseBase, true);
            }
            return receiver;
        }
    }
}
