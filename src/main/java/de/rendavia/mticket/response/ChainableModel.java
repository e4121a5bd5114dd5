/*
 * Exposes a CoroutineScopeProvider and derives a new ChainableModel from a TypeSubstitutor.
 */
package de.rendavia.mticket.response;

import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;

public interface ChainableModel extends ResponseMarker5 {
    CoroutineScopeProvider getTransformer();

    ChainableModel withRequest(TypeSubstitutor typeSubstitutor);
}
