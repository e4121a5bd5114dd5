/*
 * Abstract coroutine dispatcher that also implements Delay. Subclasses supply getImmediate, and
 * invokeOnTimeout delegates to Delay's default implementation. The public constructor that takes a
 * DefaultConstructorMarker only chains to the private one.
 */
package de.rendavia.mticket.response;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.DisposableHandle;

public abstract class MainDispatcher extends CoroutineDispatcher implements Delay {
    private MainDispatcher() {
    }

    public abstract MainDispatcher getImmediate();

    @Override
    public DisposableHandle invokeOnTimeout(long timeMillis, Runnable block, CoroutineContext context) {
        return Delay.DefaultImpls.invokeOnTimeout(this, timeMillis, block, context);
    }

    public MainDispatcher(DefaultConstructorMarker constructorMarker) {
        this();
    }
}
