/*
 * A list head that always reports itself as active and returns itself as its own list. When debug
 * settings are enabled, toString walks the circular node chain from the head's successor back to
 * the head and prints only the JobEntryNode entries as "List{Active}[...]". Otherwise it falls
 * back to the inherited text.
 */
package de.rendavia.mticket.response;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public final class ActiveListHead extends LinkedListHead implements IncompleteState {
    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public ActiveListHead getList() {
        return this;
    }

    public final String describeList(String str) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("List");
        stringBuilder.append("{");
        stringBuilder.append(str);
        stringBuilder.append("}");
        stringBuilder.append("[");
        // Suppresses the separator before the first printed entry, so two job nodes A and B give
        // "[A, B]" and an empty list gives "[]".
        boolean first = true;
        LockFreeLinkedListNode current = (LockFreeLinkedListNode) getNext();
        // The chain is circular, so the walk stops on returning to the head itself rather than on
        // null.
        while (!Intrinsics.areEqual(current, this)) {
            // Nodes of any other type are skipped without output and without a separator.
            if (current instanceof JobEntryNode) {
                JobEntryNode jobNode = (JobEntryNode) current;
                if (first) {
                    first = false;
                } else {
                    stringBuilder.append(", ");
                }
                stringBuilder.append(jobNode);
            }
            current = current.getNextNode();
        }
        stringBuilder.append("]");
        String sb = stringBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(sb, "StringBuilder().apply(builderAction).toString()");
        return sb;
    }

    @Override
    public String toString() {
        return DebugSettings.isEnabled() ? describeList("Active") : super.toString();
    }
}
