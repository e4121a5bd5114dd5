package de.rendavia.mticket.response;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * Forwards calls to a different {@link SinkTimeout}.
 */
public class ForwardingTimeout extends SinkTimeout {
	/**
	 * Not final, so setDelegate can swap the target. Every call reads the current delegate.
	 */
	private SinkTimeout delegate;

	public ForwardingTimeout(SinkTimeout delegate) {
		super();
		Intrinsics.checkNotNullParameter(delegate, "delegate");
		this.delegate = delegate;
	}

	@Override
	public SinkTimeout clearTimeout() {
		// Returns the delegate's result rather than this, so chained calls go on against the
		// delegate.
		return this.delegate.clearTimeout();
	}

	@Override
	public SinkTimeout clearDeadline() {
		return this.delegate.clearDeadline();
	}

	@Override
	public long timeoutNanos() {
		return this.delegate.timeoutNanos();
	}

	@Override
	public SinkTimeout deadline(long j) {
		return this.delegate.deadline(j);
	}

	@Override
	public boolean hasDeadline() {
		return this.delegate.hasDeadline();
	}

	@Override
	public void throwIfReached() throws IOException {
		this.delegate.throwIfReached();
	}

	public final SinkTimeout getDelegate() {
		return this.delegate;
	}

	/**
	 * Returns this so the swap can be chained.
	 */
	public final ForwardingTimeout setDelegate(SinkTimeout delegate) {
		Intrinsics.checkNotNullParameter(delegate, "delegate");
		this.delegate = delegate;
		return this;
	}

	@Override
	public SinkTimeout timeout(long duration, TimeUnit unit) {
		Intrinsics.checkNotNullParameter(unit, "unit");
		return this.delegate.timeout(duration, unit);
	}
}
