/*
 * Single-method contract for objects that expose a ProductIdentity through getCoroutineScope.
 */
package de.rendavia.mticket.response;

public interface CoroutineScopeProvider {
    ProductIdentity getCoroutineScope();
}
