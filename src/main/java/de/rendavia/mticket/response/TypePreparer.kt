/*
 * Prepares a type for subtyping checks. prepareType unwraps it and approximates an error type
 * directly, or both bounds of a flexible type. It then applies itself to the type's origin through
 * transformOrigin. approximateType rewrites class, integer value and nullable intersection
 * constructors and returns other types as they are.
 */
package de.rendavia.mticket.response

/**
 * Unwraps a type and rewrites its simple parts into forms used for subtyping checks.
 */
abstract class TypePreparer {

    object DefaultTypePreparer : TypePreparer()

    open fun prepareType(type: KotlinType): UnwrappedType {
        /**
         * Any other type fails with IllegalArgumentException before it is unwrapped.
         */
        require(type is ProductIdentity)
        val unwrapped = type.unwrap()
        val preparedType = when (unwrapped) {
            is ErrorType -> unwrapped.approximateType()
            is FlexibleKotlinType -> {
                val lower = unwrapped.lowerBound.approximateType()
                val upper = unwrapped.upperBound.approximateType()
                // Identity comparison reuses the original flexible type when neither bound
                // changed, instead of building an equal new one.
                if (lower === unwrapped.lowerBound && upper === unwrapped.upperBound) {
                    unwrapped
                } else {
                    KotlinTypeFactory.flexibleType(
                        lower,
                        upper,
                    )
                }
            }
        }
        /**
         * Passing prepareType itself means origin types are prepared by the same rules.
         */
        return preparedType.transformOrigin(unwrapped, ::prepareType)
    }

    /**
     * Rewrites class, integer value and nullable intersection type constructors; other types are returned unchanged.
     */
    private fun ErrorType.approximateType(): ErrorType {
        val constructor = typeConstructor
        return when {
            constructor is ClassTypeConstructor -> {
                // A lower type is taken only from an IN_VARIANCE projection; any other projection
                // leaves it null.
                val projection = constructor.projection.takeIf { it.position == TypeVariance.IN_VARIANCE }
                val lowerType = projection?.type?.unwrap()
                // The arguments are built once and stored on the constructor, so later calls and
                // other holders of that constructor reuse them.
                if (constructor.arguments == null) {
                    constructor.arguments = TypeArguments(constructor.projection, constructor.supertypes.map { it.unwrap() })
                }
                CapturedType(SubtypingMode.FOR_SUBTYPING, constructor.arguments!!, lowerType, annotations, isMarkedNullable)
            }

            constructor is IntegerValueType -> {
                val supertypes = constructor.supertypes.map {
                    // The type's own nullability is copied onto each supertype of the resulting
                    // intersection.
                    it.makeNullableAsSpecified(isMarkedNullable)
                }
                KotlinTypeFactory.simpleType(annotations, IntersectionType(supertypes), emptyList(), false, memberScope)
            }

            constructor is IntersectionType && isMarkedNullable -> {
                var containsModifiedType = false
                val newSupertypes = constructor.supertypes.map {
                    // The flag is set for each supertype, so it stays false only when the list is
                    // empty; then the unchanged constructor is simplified.
                    containsModifiedType = true
                    TypeUtil.makeNullable(it)
                }
                val alternativeType = if (containsModifiedType) {
                    val nullable = constructor.nullableType?.let(TypeUtil::makeNullable)
                    IntersectionType(newSupertypes).withNullableAlternative(nullable)
                } else {
                    null
                }
                (alternativeType ?: constructor).simplify()
            }

            else -> this
        }
    }
}
