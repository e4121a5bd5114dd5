/*
 * Sequence wrapper that hands out its underlying iterator at most once and rejects every later
 * iteration.
 */
package de.rendavia.mticket.response;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.sequences.Sequence;

public final class OneShotSequence<T> implements Sequence<T> {
    private final AtomicReference<Sequence<T>> sequenceRef;

    public OneShotSequence(Sequence<? extends T> sequence) {
        Intrinsics.f(sequence, "sequence");
        this.sequenceRef = new AtomicReference(sequence);
    }

    @Override
    public Iterator<T> iterator() {
        // getAndSet swaps in null atomically, so two threads racing here cannot both obtain the
        // iterator; the loser sees null and throws.
        Sequence andSet = (Sequence) this.sequenceRef.getAndSet(null);
        if (andSet == null) {
            throw new IllegalStateException("This sequence can be consumed only once.");
        }
        return andSet.iterator();
    }
}
