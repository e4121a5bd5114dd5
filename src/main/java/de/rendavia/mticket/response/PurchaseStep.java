/*
 * validate gives a yes/no check on a buffered source and request id; execute takes a scope,
 * source, parcelable and logger, then suspends until a PurchaseResult.
 */
package de.rendavia.mticket.response;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

public interface PurchaseStep {
	boolean validate(BufferedSource bufferedSource, String requestId);

	Object execute(CoroutineScope coroutineScope, BufferedSource bufferedSource,
	               BaseParcelable baseParcelable, Logger2 logger,
	               Continuation<? super PurchaseResult> continuation);

}
