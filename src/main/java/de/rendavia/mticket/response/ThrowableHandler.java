package de.rendavia.mticket.response;

/**
 * Coroutine error handler; subclasses decide in handleError how a throwable is handled.
 */
public abstract class ThrowableHandler extends kotlinx.coroutines.internal.b implements Function1<Throwable, UnitValue> {

    public abstract void handleError(Throwable error);


}
