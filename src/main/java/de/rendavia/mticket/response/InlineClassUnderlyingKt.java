/*
 * Walks from a type down to the first type underneath it that is neither reached through a class
 * descriptor nor an inline class, and carries the starting type's nullability outward. Each step
 * recurses, either into a descriptor's default type or into an inline class's substituted
 * underlying type. All steps of one call share one set of visited constructors, so meeting a
 * constructor a second time ends the walk with null. A null result from any step also propagates
 * as null.
 */
package de.rendavia.mticket.response;

import java.util.HashSet;

public final class InlineClassUnderlyingKt {
    public static final RouteSearchItem findUnderlyingType(TypeSystemContext typeSystemContext, RouteSearchItem routeSearchItem) {
        Intrinsics.f(typeSystemContext, "<this>");
        Intrinsics.f(routeSearchItem, "inlineClassType");
        // A fresh set for each top-level call, so constructors visited by earlier calls do not
        // count as cycles.
        return findUnderlyingTypeRecursive(typeSystemContext, routeSearchItem, new HashSet<>());
    }

    private static final RouteSearchItem findUnderlyingTypeRecursive(TypeSystemContext typeSystemContext, RouteSearchItem routeSearchItem, HashSet<UiMarker> hashSet) {
        UiMarker constructor = typeSystemContext.getConstructorOf(routeSearchItem);
        // a constructor seen before means a cycle
        if (!hashSet.add(constructor)) {
            return null;
        }
        // When a descriptor exists, its default type is resolved first. The result is made
        // nullable only if it is not nullable already and the input is marked nullable.
        Marker2 typeParameter = typeSystemContext.getClassDescriptor(constructor);
        if (typeParameter != null) {
            RouteSearchItem findUnderlyingTypeRecursive = findUnderlyingTypeRecursive(typeSystemContext, typeSystemContext.getDefaultType(typeParameter), hashSet);
            if (findUnderlyingTypeRecursive == null) {
                return null;
            }
            return (typeSystemContext.isNullableType(findUnderlyingTypeRecursive) || !typeSystemContext.isMarkedNullable(routeSearchItem)) ? findUnderlyingTypeRecursive : typeSystemContext.makeNullable(findUnderlyingTypeRecursive);
        }
        // No descriptor and not an inline class: this is the bottom of the walk, and the input is
        // returned as is.
        if (!typeSystemContext.isInlineClass(constructor)) {
            return routeSearchItem;
        }
        RouteSearchItem underlyingType = typeSystemContext.getSubstitutedUnderlyingTypeForInlineClass(routeSearchItem);
        if (underlyingType == null) {
            return null;
        }
        RouteSearchItem findUnderlyingTypeRecursive2 = findUnderlyingTypeRecursive(typeSystemContext, underlyingType, hashSet);
        if (findUnderlyingTypeRecursive2 == null) {
            return null;
        }
        if (!typeSystemContext.isNullableType(routeSearchItem)) {
            return findUnderlyingTypeRecursive2;
        }
        // The input is nullable here. Example: a nullable input whose resolved type is a
        // non-nullable primitive ResponseBase returns the input itself rather than a nullable
        // primitive, while a non-nullable, non-primitive result is passed through makeNullable.
        return (typeSystemContext.isNullableType(findUnderlyingTypeRecursive2) || (findUnderlyingTypeRecursive2 instanceof ResponseBase && typeSystemContext.isPrimitiveType((ResponseBase) findUnderlyingTypeRecursive2))) ? routeSearchItem : typeSystemContext.makeNullable(findUnderlyingTypeRecursive2);
    }
}
