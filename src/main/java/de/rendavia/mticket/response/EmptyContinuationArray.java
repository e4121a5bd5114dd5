/*
 * Holds one shared zero-length Continuation array; since it has no elements it cannot be altered,
 * so every user can reuse it.
 */
package de.rendavia.mticket.response;

import kotlin.coroutines.Continuation;

public final class EmptyContinuationArray {
    public static final Continuation[] EMPTY = new Continuation[0];
}
