/*
 * Builds a TargetRequestListener from two flags: first resource ready and completed.
 */
package de.rendavia.mticket.response;

public interface BooleanPairFactory<R> {
	TargetRequestListener<R> create(boolean isFirstResourceReady, boolean isCompleted);
}
