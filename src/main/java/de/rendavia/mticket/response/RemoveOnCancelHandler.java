/*
 * Cancellation callback that removes its linked-list node when triggered.
 */
package de.rendavia.mticket.response;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;
import kotlin.Unit;

final class RemoveOnCancelHandler extends CancellationHandler {
    private final LockFreeLinkedListNode node;

    public RemoveOnCancelHandler(LockFreeLinkedListNode node) {
        this.node = node;
    }

    @Override
    public void onCancellation(Throwable th) {
        this.node.remove();
    }

    @Override
    public Object invoke(Object cause) {
        // The cause is cast and passed on but never used.
        onCancellation((Throwable) cause);
        return Unit.INSTANCE;
    }

    @Override
    public String toString() {
        return "RemoveOnCancel[" + this.node + ']';
    }
}
