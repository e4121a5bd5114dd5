/*
 * Timeout wrapper that sends the overridden queries and changes to a replaceable delegate instead
 * of to its own inherited state. After setDelegate swaps the delegate, the forwarded calls go to
 * the new one.
 */
package de.rendavia.mticket.response;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import okio.Timeout;

/**
 * Forwards calls to a different {@link Timeout}.
 */
public class ForwardingTimeout extends Timeout {
	private Timeout delegate;

	public ForwardingTimeout(Timeout delegate) {
		super();
		Intrinsics.checkNotNullParameter(delegate, "delegate");
		this.delegate = delegate;
	}

	@Override
	public Timeout clearTimeout() {
		// Returns the delegate's result rather than this wrapper, so chained calls continue on the
		// delegate.
		return this.delegate.clearTimeout();
	}

	@Override
	public Timeout clearDeadline() {
		return this.delegate.clearDeadline();
	}

	@Override
	public long timeoutNanos() {
		return this.delegate.timeoutNanos();
	}

	@Override
	public Timeout deadlineNanoTime(long j) {
		return this.delegate.deadlineNanoTime(j);
	}

	@Override
	public boolean hasDeadline() {
		return this.delegate.hasDeadline();
	}

	@Override
	public long deadlineNanoTime() {
		return this.delegate.deadlineNanoTime();
	}

	@Override
	public void throwIfReached() throws IOException {
		this.delegate.throwIfReached();
	}

	public final Timeout getDelegate() {
		return this.delegate;
	}

	/**
	 * Returns this wrapper so the swap can be chained. The old delegate keeps whatever timeout and
	 * deadline it had.
	 */
	public final ForwardingTimeout setDelegate(Timeout delegate) {
		Intrinsics.checkNotNullParameter(delegate, "delegate");
		this.delegate = delegate;
		return this;
	}

	@Override
	public Timeout timeout(long duration, TimeUnit unit) {
		Intrinsics.checkNotNullParameter(unit, "unit");
		return this.delegate.timeout(duration, unit);
	}
}
