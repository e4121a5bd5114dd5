/*
 * Fixes an operation's outcome once: convert prepares a proposal from its argument, decide stores
 * the first proposal, and complete then runs with whichever value won. The volatile field starts
 * at the UNDECIDED sentinel and leaves it at most once, through compare-and-set.
 */
package de.rendavia.mticket.response;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class ConsensusOperation<T> extends OrderedItem {
    private volatile Object _consensus = ConsensusSentinel.UNDECIDED;
    private static final AtomicReferenceFieldUpdater CONSENSUS_UPDATER = AtomicReferenceFieldUpdater.newUpdater(ConsensusOperation.class, Object.class, "_consensus");

    @Override
    public final Object convert(Object obj) {
        // If a value is already decided, prepare is skipped, but complete still runs with the
        // stored value.
        Object proposal = this._consensus;
        if (proposal == ConsensusSentinel.UNDECIDED) {
            proposal = decide(prepare((T) obj));
        }
        complete((T) obj, proposal);
        return proposal;
    }

    public abstract void complete(T t, Object obj);

    // Only the first proposal is stored; later callers get the value already decided.
    public final Object decide(Object obj) {
        // UNDECIDED cannot be proposed, because storing it would leave the field undecided.
        if (Assertions.isEnabled() && obj == ConsensusSentinel.UNDECIDED) {
            throw new AssertionError();
        }
        Object current = this._consensus;
        Object obj2 = ConsensusSentinel.UNDECIDED;
        if (current != obj2) {
            return current;
        }
        // If another thread wins the race, the compare-and-set fails and that thread's stored
        // value is returned instead of obj.
        return CONSENSUS_UPDATER.compareAndSet(this, obj2, obj) ? obj : this._consensus;
    }

    public long getTimeoutMillis() {
        return 0L;
    }

    @Override
    public ConsensusOperation<?> getSortKey() {
        return this;
    }

    public abstract Object prepare(T t);
}
