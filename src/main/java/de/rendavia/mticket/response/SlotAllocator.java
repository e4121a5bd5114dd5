/*
 * Places items left to right in one row of limited width. It tracks the width used so far
 * (offset), the tallest item and the item count, with spacing before every item except the first.
 * suspend makes every tryPlace call return false, without changing any state, until resume is
 * called.
 */
package de.rendavia.mticket.response;

final class SlotAllocator {
    private final int spacing;
    private int itemCount;
    private int offset;
    private int maxHeight;
    private boolean isSuspended;

    public SlotAllocator(int spacing) {
        this.spacing = spacing;
    }

    public final boolean hasItems() {
        return this.itemCount > 0;
    }

    public final int getItemCount() {
        return this.itemCount;
    }

    public final int getMaxHeight() {
        return this.maxHeight;
    }

    public final int getOffset() {
        return this.offset;
    }

    /**
     * Example with spacing 8 and maxWidth 100: width 40 gives offset 40; width 50 needs 58 of the
     * 60 left, giving offset 98; width 1 needs 9 but only 2 remain, so it is refused.
     */
    public final boolean tryPlace(int width, int height, int maxWidth) {
        if (this.isSuspended) {
            return false;
        }
        if (this.itemCount == 0) {
            if (maxWidth - this.offset >= width) {
                this.offset += width;
                this.maxHeight = Math.max(this.maxHeight, height);
                this.itemCount++;
                return true;
            }
        }
        // A first item that did not fit alone also lands here, and with non-negative spacing it
        // fails again, since spacing only adds to what it needs.
        if (maxWidth - this.offset < this.spacing + width) {
            return false;
        }
        this.offset += this.spacing + width;
        this.maxHeight = Math.max(this.maxHeight, height);
        this.itemCount++;
        return true;
    }

    public final void suspend() {
        this.isSuspended = true;
    }

    public final void resume() {
        this.isSuspended = false;
    }
}
