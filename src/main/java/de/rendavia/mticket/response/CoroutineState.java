/*
 * Enumerates three coroutine states: suspended, undecided and resumed.
 */
package de.rendavia.mticket.response;

public enum CoroutineState {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED
}
