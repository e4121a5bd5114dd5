/*
 * Abstract linked-list node that doubles as a Throwable callback; subclasses supply handleError
 * and invoke.
 */
package de.rendavia.mticket.response;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class ThrowableHandler extends kotlinx.coroutines.internal.LockFreeLinkedListNode implements Function1<Throwable, Unit> {

    public abstract void handleError(Throwable error);


}
