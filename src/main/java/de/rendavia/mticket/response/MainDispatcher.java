package de.rendavia.mticket.response;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.coroutines.CoroutineContext;

public abstract class MainDispatcher extends CoroutineDispatcher implements Delay {
    private MainDispatcher() {
    }

    public abstract MainDispatcher getImmediate();

    @Override
    public Disposable2 scheduleDelayed(long timeMillis, Runnable block, CoroutineContext context) {
        // Delayed blocks use the default Delay timeout implementation.
        return Delay.DefaultImpls.invokeOnTimeout(this, timeMillis, block, context);
    }

    /**
     * The only public way to construct this class, taking a marker argument.
     */
    public MainDispatcher(DefaultConstructorMarker constructorMarker) {
        this();
    }
}
