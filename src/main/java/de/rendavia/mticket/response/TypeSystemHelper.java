/*
 * Gives the default bodies for the TypeSystemHelper interface methods as static methods, each
 * taking the implementing instance as $this.
 */
package de.rendavia.mticket.response;

import java.util.List;

public interface TypeSystemHelper extends TypeSystemContext {

    /**
     * Every method checks its object arguments against null, naming each one in the failure, and
     * then forwards all its arguments to the same-shaped method in TypeSystemContext.DefaultImpls.
     */
    static final class DefaultImpls {
        public static List<ResponseBase> getSupertypes(TypeSystemHelper $this, ResponseBase $receiver, UiMarker marker) {
            Intrinsics.checkNotNullParameter($this, "this");
            Intrinsics.checkNotNullParameter($receiver, "receiver");
            // The marker is reported under the name "constructor" in a null failure, not under its
            // own parameter name.
            Intrinsics.checkNotNullParameter(marker, "constructor");
            return TypeSystemContext.DefaultImpls.a($this, $receiver, marker);
        }

        /**
         * The int index is passed on without a range check here, so any bounds rule is left to the
         * delegate.
         */
        public static MarkerType getArgumentAt(TypeSystemHelper $this, Marker4 marker4, int i) {
            Intrinsics.checkNotNullParameter($this, "this");
            Intrinsics.checkNotNullParameter(marker4, "receiver");
            return TypeSystemContext.DefaultImpls.b($this, marker4, i);
        }

        public static MarkerType getArgumentAtType(TypeSystemHelper $this, ResponseBase responseBase, int i) {
            Intrinsics.checkNotNullParameter($this, "this");
            Intrinsics.checkNotNullParameter(responseBase, "receiver");
            return TypeSystemContext.DefaultImpls.c($this, responseBase, i);
        }

        public static boolean isStubType(TypeSystemHelper $this, RouteSearchItem routeSearchItem) {
            Intrinsics.checkNotNullParameter($this, "this");
            Intrinsics.checkNotNullParameter(routeSearchItem, "receiver");
            return TypeSystemContext.DefaultImpls.d($this, routeSearchItem);
        }

        public static boolean isStubTypeEqualToAnything(TypeSystemHelper $this, RouteSearchItem routeSearchItem) {
            Intrinsics.checkNotNullParameter($this, "this");
            Intrinsics.checkNotNullParameter(routeSearchItem, "receiver");
            return TypeSystemContext.DefaultImpls.e($this, routeSearchItem);
        }

        public static boolean isClassType(TypeSystemHelper $this, ResponseBase responseBase) {
            Intrinsics.checkNotNullParameter($this, "this");
            Intrinsics.checkNotNullParameter(responseBase, "receiver");
            return TypeSystemContext.DefaultImpls.f($this, responseBase);
        }

        public static boolean isDenotable(TypeSystemHelper $this, RouteSearchItem routeSearchItem) {
            Intrinsics.checkNotNullParameter($this, "this");
            Intrinsics.checkNotNullParameter(routeSearchItem, "receiver");
            return TypeSystemContext.DefaultImpls.g($this, routeSearchItem);
        }

        public static boolean isIntersection(TypeSystemHelper $this, RouteSearchItem routeSearchItem) {
            Intrinsics.checkNotNullParameter($this, "this");
            Intrinsics.checkNotNullParameter(routeSearchItem, "receiver");
            return TypeSystemContext.DefaultImpls.h($this, routeSearchItem);
        }

        public static boolean isNothingType(TypeSystemHelper $this, ResponseBase responseBase) {
            Intrinsics.checkNotNullParameter($this, "this");
            Intrinsics.checkNotNullParameter(responseBase, "receiver");
            return TypeSystemContext.DefaultImpls.i($this, responseBase);
        }

        public static boolean isNullableType(TypeSystemHelper $this, RouteSearchItem routeSearchItem) {
            Intrinsics.checkNotNullParameter($this, "this");
            Intrinsics.checkNotNullParameter(routeSearchItem, "receiver");
            return TypeSystemContext.DefaultImpls.j($this, routeSearchItem);
        }

        public static boolean isSingleClassifierType(TypeSystemHelper $this, RouteSearchItem routeSearchItem) {
            Intrinsics.checkNotNullParameter($this, "this");
            Intrinsics.checkNotNullParameter(routeSearchItem, "receiver");
            return TypeSystemContext.DefaultImpls.k($this, routeSearchItem);
        }

        public static ResponseBase lowerBoundIfFlexible(TypeSystemHelper $this, RouteSearchItem routeSearchItem) {
            Intrinsics.checkNotNullParameter($this, "this");
            Intrinsics.checkNotNullParameter(routeSearchItem, "receiver");
            return TypeSystemContext.DefaultImpls.l($this, routeSearchItem);
        }

        /**
         * Because the two checks run before delegation, a null argument fails here before the
         * delegate runs.
         */
        public static int argumentsCount(TypeSystemHelper $this, Marker4 marker4) {
            Intrinsics.checkNotNullParameter($this, "this");
            Intrinsics.checkNotNullParameter(marker4, "receiver");
            return TypeSystemContext.DefaultImpls.m($this, marker4);
        }

        public static UiMarker typeConstructor(TypeSystemHelper $this, RouteSearchItem routeSearchItem) {
            Intrinsics.checkNotNullParameter($this, "this");
            Intrinsics.checkNotNullParameter(routeSearchItem, "receiver");
            return TypeSystemContext.DefaultImpls.n($this, routeSearchItem);
        }

        public static ResponseBase upperBoundIfFlexible(TypeSystemHelper $this, RouteSearchItem routeSearchItem) {
            Intrinsics.checkNotNullParameter($this, "this");
            Intrinsics.checkNotNullParameter(routeSearchItem, "receiver");
            return TypeSystemContext.DefaultImpls.o($this, routeSearchItem);
        }
    }
}
