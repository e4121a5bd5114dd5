package de.rendavia.mticket.response;

/**
 * Model that exposes its transformer and can be re-derived with a TypeSubstitutor.
 */
public interface ChainableModel extends ResponseMarker5 {
    CoroutineScopeProvider getTransformer();

    ChainableModel withRequest(TypeSubstitutor typeSubstitutor);
}
