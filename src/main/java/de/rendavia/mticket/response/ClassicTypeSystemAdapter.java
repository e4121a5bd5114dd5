/*
 * Singleton TypeSystemCommonContext that adds no behaviour of its own. Every method hands its
 * arguments, in order and unchanged, to the same-named static helper in
 * TypeSystemCommonContext.DefaultImpls, with this instance as the first argument. Because the
 * helpers receive the adapter itself as the context, any method they call on that argument
 * dispatches back into this class, which forwards again. Results, null returns and exceptions
 * therefore come straight from those helpers. The class holds no fields besides INSTANCE, so one
 * instance can serve any number of callers.
 */
package de.rendavia.mticket.response;

import java.util.Collection;
import java.util.List;
import kotlin.reflect.jvm.internal.impl.types.FlexibleType;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState;
import kotlin.reflect.jvm.internal.impl.types.model.TypeParameterMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance;

/**
 * INSTANCE is the only instance: the constructor is private and the class is final, so neither
 * outside code nor a subclass can create another.
 */
public final class ClassicTypeSystemAdapter implements TypeSystemCommonContext {
    public static final ClassicTypeSystemAdapter INSTANCE = new ClassicTypeSystemAdapter();

    private ClassicTypeSystemAdapter() {
    }

    @Override
    public RouteSearchItem makeDefinitelyNotNullOrNotNull(RouteSearchItem type) {
        return TypeSystemCommonContext.DefaultImpls.makeDefinitelyNotNullOrNotNull(this, type);
    }

    /**
     * The nullable flag reaches the helper as given, whether true or false; no branching on it
     * happens here.
     */
    @Override
    public RouteSearchItem withNullability(RouteSearchItem type, boolean nullable) {
        return TypeSystemCommonContext.DefaultImpls.withNullability(this, type, nullable);
    }

    @Override
    public RouteSearchItem argumentUpperBound(MarkerType markerType) {
        return TypeSystemCommonContext.DefaultImpls.argumentUpperBound(this, markerType);
    }

    @Override
    public boolean isAnyConstructor(UiMarker typeConstructor) {
        return TypeSystemCommonContext.DefaultImpls.isAnyConstructor(this, typeConstructor);
    }

    @Override
    public boolean isNullableType(RouteSearchItem type) {
        return TypeSystemCommonContext.DefaultImpls.isNullableType(this, type);
    }

    @Override
    public boolean isProjectionNotNull(SharingItem sharingItem) {
        return TypeSystemCommonContext.DefaultImpls.isProjectionNotNull(this, sharingItem);
    }

    @Override
    public SubtypingMode getSubstitution(SharingItem sharingItem) {
        return TypeSystemCommonContext.DefaultImpls.getSubstitution(this, sharingItem);
    }

    /**
     * The index i is forwarded without any range check, so what happens for a negative or
     * too-large index is decided by the helper. The same holds for getTypeArgumentAt, getParameter
     * and getArgumentOf.
     */
    @Override
    public MarkerType getArgument(Marker4 marker4, int i) {
        return TypeSystemCommonContext.DefaultImpls.getArgument(this, marker4, i);
    }

    @Override
    public Marker2 getVariableTypeParameter(TypeVariableMarker typeVariable) {
        return TypeSystemCommonContext.DefaultImpls.getVariableTypeParameter(this, typeVariable);
    }

    @Override
    public boolean isInlineClass(UiMarker typeConstructor) {
        return TypeSystemCommonContext.DefaultImpls.isInlineClass(this, typeConstructor);
    }

    @Override
    public boolean isMarkedNullable(RouteSearchItem type) {
        return TypeSystemCommonContext.DefaultImpls.isMarkedNullable(this, type);
    }

    @Override
    public Collection<RouteSearchItem> getSupertypesOf(ResponseBase simpleType) {
        return TypeSystemCommonContext.DefaultImpls.getSupertypesOf(this, simpleType);
    }

    /**
     * Counts from a Marker4 argument list. getArgumentsCountOf further down takes a whole
     * RouteSearchItem instead, and the two forward to separate helpers.
     */
    @Override
    public int argumentsCount(Marker4 typeArguments) {
        return TypeSystemCommonContext.DefaultImpls.argumentsCount(this, typeArguments);
    }

    /**
     * Has its own helper, separate from the one behind isStubType; a caller wanting both answers
     * has to ask both.
     */
    @Override
    public boolean isStubTypeForBuilderInference(ResponseBase responseBase) {
        return TypeSystemCommonContext.DefaultImpls.isStubTypeForBuilderInference(this, responseBase);
    }

    @Override
    public boolean isPrimitiveType(ResponseBase simpleType) {
        return TypeSystemCommonContext.DefaultImpls.isPrimitiveType(this, simpleType);
    }

    @Override
    public Marker2 getClassDescriptor(UiMarker uiMarker) {
        return TypeSystemCommonContext.DefaultImpls.getClassDescriptor(this, uiMarker);
    }

    @Override
    public boolean isClassTypeConstructor(UiMarker typeConstructor) {
        return TypeSystemCommonContext.DefaultImpls.isClassTypeConstructor(this, typeConstructor);
    }

    @Override
    public boolean isClassType(ResponseBase responseBase) {
        return TypeSystemCommonContext.DefaultImpls.isClassType(this, responseBase);
    }

    /**
     * Shares its return type with getPrimitiveArrayType but forwards to a different helper, so the
     * two can give different results for the same constructor.
     */
    @Override
    public kotlin.reflect.jvm.internal.impl.builtins.c getPrimitiveType(UiMarker uiMarker) {
        return TypeSystemCommonContext.DefaultImpls.getPrimitiveType(this, uiMarker);
    }

    @Override
    public int parametersCount(UiMarker typeConstructor) {
        return TypeSystemCommonContext.DefaultImpls.parametersCount(this, typeConstructor);
    }

    @Override
    public boolean isIntegerLiteralType(ResponseBase responseBase) {
        return TypeSystemCommonContext.DefaultImpls.isIntegerLiteralType(this, responseBase);
    }

    @Override
    public MarkerType asTypeArgument(RouteSearchItem routeSearchItem) {
        return TypeSystemCommonContext.DefaultImpls.asTypeArgument(this, routeSearchItem);
    }

    @Override
    public ResponseMarker4 asDefinitelyNotNullType(ResponseBase responseBase) {
        return TypeSystemCommonContext.DefaultImpls.asDefinitelyNotNullType(this, responseBase);
    }

    /**
     * Accepts any RouteSearchItem but returns a FlexibleType; whether that is null for
     * non-flexible input is left to the helper.
     */
    @Override
    public FlexibleType asTypeCheckerType(RouteSearchItem routeSearchItem) {
        return TypeSystemCommonContext.DefaultImpls.asTypeCheckerType(this, routeSearchItem);
    }

    @Override
    public Collection<RouteSearchItem> getSupertypesOfConstructor(UiMarker uiMarker) {
        return TypeSystemCommonContext.DefaultImpls.getSupertypesOfConstructor(this, uiMarker);
    }

    @Override
    public RouteSearchItem getLowerBound(SharingItem sharingItem) {
        return TypeSystemCommonContext.DefaultImpls.getLowerBound(this, sharingItem);
    }

    @Override
    public SharingItem asCapturedType(ResponseBase responseBase) {
        return TypeSystemCommonContext.DefaultImpls.asCapturedType(this, responseBase);
    }

    @Override
    public boolean isCommonFinalClassConstructor(UiMarker uiMarker) {
        return TypeSystemCommonContext.DefaultImpls.isCommonFinalClassConstructor(this, uiMarker);
    }

    @Override
    public ResponseBase asSimpleType(RouteSearchItem type) {
        return TypeSystemCommonContext.DefaultImpls.asSimpleType(this, type);
    }

    /**
     * One of two getVariance overloads. Java chooses between them at compile time from the static
     * type of the argument: MarkerType arguments land here, Marker2 arguments in the overload
     * further down.
     */
    @Override
    public TypeVariance getVariance(MarkerType markerType) {
        return TypeSystemCommonContext.DefaultImpls.getVariance(this, markerType);
    }

    /**
     * Takes a FlexibleType directly. getLowerBoundIfFlexible below accepts any RouteSearchItem and
     * goes to a different helper.
     */
    @Override
    public ResponseBase lowerBound(FlexibleType flexibleType) {
        return TypeSystemCommonContext.DefaultImpls.lowerBound(this, flexibleType);
    }

    @Override
    public ResponseBase getLowerBoundIfFlexible(RouteSearchItem type) {
        return TypeSystemCommonContext.DefaultImpls.getLowerBoundIfFlexible(this, type);
    }

    @Override
    public ResponseBase simpleTypeWithNullability(ResponseBase responseBase, boolean nullable) {
        return TypeSystemCommonContext.DefaultImpls.simpleTypeWithNullability(this, responseBase, nullable);
    }

    @Override
    public ResponseMarker2 getCapturedTypeProjection(SharingItem sharingItem) {
        return TypeSystemCommonContext.DefaultImpls.getCapturedTypeProjection(this, sharingItem);
    }

    @Override
    public UiMarker getTypeConstructorOfType(ResponseBase responseBase) {
        return TypeSystemCommonContext.DefaultImpls.getTypeConstructorOfType(this, responseBase);
    }

    /**
     * The list is handed over by reference and not copied here, empty or not, so the helper sees
     * the caller's own list.
     */
    @Override
    public RouteSearchItem intersectTypes(List<? extends RouteSearchItem> list) {
        return TypeSystemCommonContext.DefaultImpls.intersectTypes(this, list);
    }

    /**
     * Mirrors lowerBound: it takes a FlexibleType, while getUpperBoundIfFlexible accepts any
     * RouteSearchItem.
     */
    @Override
    public ResponseBase upperBound(FlexibleType flexibleType) {
        return TypeSystemCommonContext.DefaultImpls.upperBound(this, flexibleType);
    }

    @Override
    public boolean hasFlexibleNullability(RouteSearchItem type) {
        return TypeSystemCommonContext.DefaultImpls.hasFlexibleNullability(this, type);
    }

    @Override
    public boolean isSingleClassifierType(ResponseBase responseBase) {
        return TypeSystemCommonContext.DefaultImpls.isSingleClassifierType(this, responseBase);
    }

    @Override
    public boolean isDefinitelyNotNullType(RouteSearchItem type) {
        return TypeSystemCommonContext.DefaultImpls.isDefinitelyNotNullType(this, type);
    }

    @Override
    public kotlin.reflect.jvm.internal.impl.builtins.c getPrimitiveArrayType(UiMarker uiMarker) {
        return TypeSystemCommonContext.DefaultImpls.getPrimitiveArrayType(this, uiMarker);
    }

    @Override
    public boolean isIntegerLiteralTypeConstructor(UiMarker uiMarker) {
        return TypeSystemCommonContext.DefaultImpls.isIntegerLiteralTypeConstructor(this, uiMarker);
    }

    /**
     * Marker2 counterpart of the MarkerType overload of getVariance above; it goes to a separate
     * helper.
     */
    @Override
    public TypeVariance getVariance(Marker2 marker2) {
        return TypeSystemCommonContext.DefaultImpls.getVariance(this, marker2);
    }

    @Override
    public boolean isStarProjection(MarkerType typeArgument) {
        return TypeSystemCommonContext.DefaultImpls.isStarProjection(this, typeArgument);
    }

    @Override
    public boolean isTypeVariableTypeConstructor(UiMarker uiMarker) {
        return TypeSystemCommonContext.DefaultImpls.isTypeVariableTypeConstructor(this, uiMarker);
    }

    @Override
    public boolean isCapturedType(RouteSearchItem type) {
        return TypeSystemCommonContext.DefaultImpls.isCapturedType(this, type);
    }

    @Override
    public boolean isError(RouteSearchItem type) {
        return TypeSystemCommonContext.DefaultImpls.isError(this, type);
    }

    @Override
    public boolean isDenotable(UiMarker typeConstructor) {
        return TypeSystemCommonContext.DefaultImpls.isDenotable(this, typeConstructor);
    }

    @Override
    public MarkerType getTypeArgumentAt(RouteSearchItem type, int i) {
        return TypeSystemCommonContext.DefaultImpls.getTypeArgumentAt(this, type, i);
    }

    @Override
    public boolean isNothingConstructor(UiMarker typeConstructor) {
        return TypeSystemCommonContext.DefaultImpls.isNothingConstructor(this, typeConstructor);
    }

    @Override
    public RouteSearchItem makeNullable(RouteSearchItem type) {
        return TypeSystemCommonContext.DefaultImpls.makeNullable(this, type);
    }

    @Override
    public MarkerType getCapturedArgument(ResponseMarker2 responseMarker2) {
        return TypeSystemCommonContext.DefaultImpls.getCapturedArgument(this, responseMarker2);
    }

    /**
     * a and b are passed in the order given, so any order-dependence belongs to the helper.
     */
    @Override
    public RouteSearchItem commonSupertype(ResponseBase a, ResponseBase b) {
        return TypeSystemCommonContext.DefaultImpls.commonSupertype(this, a, b);
    }

    /**
     * Both constructors go through in the order given; this method does not compare them itself.
     */
    @Override
    public boolean areEqualTypeConstructors(UiMarker uiMarker, UiMarker uiMarker2) {
        return TypeSystemCommonContext.DefaultImpls.areEqualTypeConstructors(this, uiMarker, uiMarker2);
    }

    @Override
    public boolean isStubType(ResponseBase responseBase) {
        return TypeSystemCommonContext.DefaultImpls.isStubType(this, responseBase);
    }

    @Override
    public TypeParameterMarker getTypeParameter(FlexibleType flexibleType) {
        return TypeSystemCommonContext.DefaultImpls.getTypeParameter(this, flexibleType);
    }

    @Override
    public ResponseBase createType(ResponseMarker4 marker4) {
        return TypeSystemCommonContext.DefaultImpls.createType(this, marker4);
    }

    @Override
    public TypeParameterRefinement getTypeParameterRefinement(UiMarker typeConstructor) {
        return TypeSystemCommonContext.DefaultImpls.getTypeParameterRefinement(this, typeConstructor);
    }

    @Override
    public boolean hasAnnotation(RouteSearchItem type, FqName fqName) {
        return TypeSystemCommonContext.DefaultImpls.hasAnnotation(this, type, fqName);
    }

    @Override
    public boolean isIntersection(UiMarker uiMarker) {
        return TypeSystemCommonContext.DefaultImpls.isIntersection(this, uiMarker);
    }

    /**
     * The subtyping mode is forwarded unchanged alongside the type to capture.
     */
    @Override
    public ResponseBase captureFromArguments(ResponseBase responseBase, SubtypingMode mode) {
        return TypeSystemCommonContext.DefaultImpls.captureFromArguments(this, responseBase, mode);
    }

    @Override
    public boolean isSimpleTypeMarkedNullable(ResponseBase responseBase) {
        return TypeSystemCommonContext.DefaultImpls.isSimpleTypeMarkedNullable(this, responseBase);
    }

    @Override
    public UiMarker getConstructorOf(RouteSearchItem type) {
        return TypeSystemCommonContext.DefaultImpls.getConstructorOf(this, type);
    }

    @Override
    public boolean isOldCapturedType(SharingItem sharingItem) {
        return TypeSystemCommonContext.DefaultImpls.isOldCapturedType(this, sharingItem);
    }

    @Override
    public Marker2 getParameter(UiMarker typeConstructor, int i) {
        return TypeSystemCommonContext.DefaultImpls.getParameter(this, typeConstructor, i);
    }

    @Override
    public boolean isDynamic(RouteSearchItem type) {
        return TypeSystemCommonContext.DefaultImpls.isDynamic(this, type);
    }

    @Override
    public boolean identicalArguments(ResponseBase responseBase, ResponseBase responseBase2) {
        return TypeSystemCommonContext.DefaultImpls.identicalArguments(this, responseBase, responseBase2);
    }

    @Override
    public int getArgumentsCountOf(RouteSearchItem type) {
        return TypeSystemCommonContext.DefaultImpls.getArgumentsCountOf(this, type);
    }

    /**
     * The type parameter goes first and the self constructor second, as in the helper's signature.
     */
    @Override
    public boolean hasRecursiveBounds(Marker2 typeParameter, UiMarker selfConstructor) {
        return TypeSystemCommonContext.DefaultImpls.hasRecursiveBounds(this, typeParameter, selfConstructor);
    }

    @Override
    public ResponseBase getUpperBoundIfFlexible(RouteSearchItem type) {
        return TypeSystemCommonContext.DefaultImpls.getUpperBoundIfFlexible(this, type);
    }

    @Override
    public Marker4 getTypeArgumentList(ResponseBase responseBase) {
        return TypeSystemCommonContext.DefaultImpls.getTypeArgumentList(this, responseBase);
    }

    @Override
    public RouteSearchItem getSubstitutedUnderlyingTypeForInlineClass(RouteSearchItem type) {
        return TypeSystemCommonContext.DefaultImpls.getSubstitutedUnderlyingTypeForInlineClass(this, type);
    }

    @Override
    public RouteSearchItem getDefaultType(Marker2 classifier) {
        return TypeSystemCommonContext.DefaultImpls.getDefaultType(this, classifier);
    }

    @Override
    public boolean isNothing(RouteSearchItem type) {
        return TypeSystemCommonContext.DefaultImpls.isNothing(this, type);
    }

    /**
     * The simple type comes first and the constructor to match second. The returned list is the
     * helper's own object.
     */
    @Override
    public List<ResponseBase> getSupertypesWithConstructor(ResponseBase responseBase, UiMarker uiMarker) {
        return TypeSystemCommonContext.DefaultImpls.getSupertypesWithConstructor(this, responseBase, uiMarker);
    }

    public TypeCheckerState createTypeCheckerState(boolean z, boolean z2) {
        return TypeSystemCommonContext.DefaultImpls.createTypeCheckerState(this, z, z2);
    }

    @Override
    public MarkerType getArgumentOf(ResponseBase responseBase, int i) {
        return TypeSystemCommonContext.DefaultImpls.getArgumentOf(this, responseBase, i);
    }
}
