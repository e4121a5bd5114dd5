package de.rendavia.mticket.response;

/**
 * Maps protobuf enum values to the corresponding model enums.
 */

public final class ClassifierAttributeMapper {
    public static final ClassifierAttributeMapper instance = new ClassifierAttributeMapper();

    private ClassifierAttributeMapper() {
    }

    /**
     * Converts a protobuf class kind to a {@link ClassKind}.
     * Null and unmatched values map to CLASS; both object kinds map to OBJECT.
     */
    public final ClassKind mapClassKind(ProtoClass.ProtoClassKind kind) {
        // A null kind falls back to CLASS rather than failing, so callers always get a usable
        // kind.
        if (kind == null) {
            return de.rendavia.mticket.response.ClassKind.CLASS;
        }
        switch (kind) {
            case CLASS:
                return de.rendavia.mticket.response.ClassKind.CLASS;
            case INTERFACE:
                return de.rendavia.mticket.response.ClassKind.INTERFACE;
            case ENUM_CLASS:
                return de.rendavia.mticket.response.ClassKind.ENUM_CLASS;
            case ENUM_ENTRY:
                return de.rendavia.mticket.response.ClassKind.ENUM_ENTRY;
            case ANNOTATION_CLASS:
                return de.rendavia.mticket.response.ClassKind.ANNOTATION_CLASS;
            // OBJECT and COMPANION_OBJECT collapse into one model value, so the companion
            // distinction is lost after mapping.
            case OBJECT:
            case COMPANION_OBJECT:
                return de.rendavia.mticket.response.ClassKind.OBJECT;
        }
        // Reached only for a proto value with no case above; it defaults to CLASS like null.
        return de.rendavia.mticket.response.ClassKind.CLASS;
    }

    /**
     * Converts a protobuf modality to a {@link Modality}.
     * Null and unmatched values map to FINAL.
     */
    public final Modality mapModality(ProtoModality modality) {
        // A null modality is treated as FINAL, the same as an unmatched value below.
        if (modality == null) {
            return de.rendavia.mticket.response.Modality.FINAL;
        }
        switch (modality) {
            case FINAL:
                return de.rendavia.mticket.response.Modality.FINAL;
            case OPEN:
                return de.rendavia.mticket.response.Modality.OPEN;
            case ABSTRACT:
                return de.rendavia.mticket.response.Modality.ABSTRACT;
            case SEALED:
                return de.rendavia.mticket.response.Modality.SEALED;
        }
        return de.rendavia.mticket.response.Modality.FINAL;
    }

    /**
     * Converts the projection of a protobuf type argument to a {@link TypeVariance}.
     * Only IN, OUT and INV are supported; a STAR projection is rejected.
     */
    public final TypeVariance mapProjection(ProtoType.ProtoTypeArgument.ProtoProjection projection) {
        // Unlike the two mappers above, a null projection is rejected here instead of defaulted.
        Intrinsics.checkNotNullParameter(projection, "projection");
        switch (projection) {
            case IN:
                return de.rendavia.mticket.response.TypeVariance.IN_VARIANCE;
            case OUT:
                return de.rendavia.mticket.response.TypeVariance.OUT_VARIANCE;
            case INV:
                return de.rendavia.mticket.response.TypeVariance.INVARIANT;
            // STAR has no variance counterpart, so it gets a descriptive IllegalArgumentException,
            // not the generic ResponseException.
            case STAR:
                throw new IllegalArgumentException(Intrinsics.stringPlus("Only IN, OUT and INV are supported. Actual argument: ", projection));
            default:
                throw new ResponseException();
        }
    }

    /**
     * Converts the variance of a protobuf type parameter to a {@link TypeVariance}.
     */
    public final TypeVariance mapVariance(ProtoTypeParameter.ProtoVariance variance) {
        // Null is rejected; any value without a case falls through to the ResponseException below.
        Intrinsics.checkNotNullParameter(variance, "variance");
        switch (variance) {
            case IN:
                return de.rendavia.mticket.response.TypeVariance.IN_VARIANCE;
            case OUT:
                return de.rendavia.mticket.response.TypeVariance.OUT_VARIANCE;
            case INV:
                return de.rendavia.mticket.response.TypeVariance.INVARIANT;
        }
        throw new ResponseException();
    }
}
