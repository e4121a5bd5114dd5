/*
 * Declares a callable descriptor lookup and an active flag for callers.
 */
package de.rendavia.mticket.response;

public interface PurchaseState extends FunctionDescriptor2 {
    lt2 getCallableDescriptor();

    boolean isActive();
}
