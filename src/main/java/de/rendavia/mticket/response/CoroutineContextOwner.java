/*
 * Coroutine scope that exposes its context to implementers through an explicit getter.
 */
package de.rendavia.mticket.response;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public interface CoroutineContextOwner extends CoroutineScope {
    CoroutineContext getCoroutineContext();
}
