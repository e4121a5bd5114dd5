/*
 * A sentinel head node for a kotlinx LockFreeLinkedListNode list. It always reports itself as
 * present and refuses removal.
 */
package de.rendavia.mticket.response;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public class LinkedListHead extends LockFreeLinkedListNode {
    @Override
    public boolean isRemoved() {
        // The head must never be treated as removed, or list traversal would treat the list itself
        // as gone.
        return false;
    }

    public final boolean isHead() {
        // The list is circular, so a head whose next node is itself means no other node is linked
        // in.
        return getNext() == this;
    }

    @Override
    public final boolean remove() {
        // Any attempt to unlink the head fails with IllegalStateException.
        throw new IllegalStateException("head cannot be removed".toString());
    }
}
