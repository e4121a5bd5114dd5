/*
 * Wraps a Throwable with a handled flag that can move from 0 to 1 once across threads. _handled is
 * a volatile int driven by an AtomicIntegerFieldUpdater, which finds the field through the name in
 * the string.
 */
package de.rendavia.mticket.response;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class ExceptionResult {
    private static final AtomicIntegerFieldUpdater handled$FU = AtomicIntegerFieldUpdater.newUpdater(ExceptionResult.class, "_handled");
    public final Throwable exception;
    private volatile int _handled;

    public ExceptionResult(Throwable th, boolean z) {
        this.exception = th;
        this._handled = z ? 1 : 0;
    }

    public final boolean isHandled() {
        return this._handled != 0;
    }

    /**
     * Returns true only for the call that flips 0 to 1; later calls, and any call on an instance
     * built as handled, return false.
     */
    public final boolean markHandled() {
        return handled$FU.compareAndSet(this, 0, 1);
    }

    @Override
    public String toString() {
        return DebugUtils.getSimpleClassName(this) + "[" + this.exception + ']';
    }

    /**
     * Mask bit 2 defaults handled to false.
     */
    public ExceptionResult(Throwable th, boolean z, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(th, (i & 2) != 0 ? false : z);
    }
}
