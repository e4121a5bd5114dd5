package de.rendavia.mticket.response;

import kotlin.Pair;

/**
 * Provides an instance of {@link Pair}
 */
public final class PairFactory {

    /**
     * Plain factory; no null checks on either value.
     */
    public static final <A, B> Pair<A, B> pairOf(A a, B b) {
        return new Pair<>(a, b);
    }
}
