/*
 * Pairs ThreadContextElement instances with the values saved for them, then restores them against
 * a context with the last pushed restored first. The two arrays share one index and are filled in
 * push order.
 */
package de.rendavia.mticket.response;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ThreadContextElement;

/** Holds context elements with their saved values so they can be restored in reverse order. */
final class ArgumentStack {

    public final CoroutineContext target;

    private final ThreadContextElement<?>[] adapters;

    private final Object[] arguments;

    private int size = 0;

    public ArgumentStack(CoroutineContext target, int stackSize) {
        this.target = target;

        arguments = new Object[stackSize];
        adapters = new ThreadContextElement<?>[stackSize];
    }

    /**
     * Stores the pair at slot size and then advances size. More than stackSize pushes throws
     * ArrayIndexOutOfBoundsException.
     */
    public final void push(ThreadContextElement<?> adapter, Object argument) {
        arguments[size] = argument;
        adapters[size++] = adapter;
    }

    /**
     * Walks every slot from the last array index down to zero, so elements are restored in the
     * reverse of their push order.
     */
    @SuppressWarnings("unchecked")
    public final void replay(CoroutineContext encoder) {
        int index = adapters.length - 1;
        while (index >= 0) {
            ThreadContextElement<Object> adapter = (ThreadContextElement<Object>) adapters[index];
            Intrinsics.d(adapter);
            adapter.restoreThreadContext(encoder, arguments[index]);
            index--;
        }
    }
}
