package de.rendavia.mticket.response;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Where a list item lies in the content of a mirrored scroll view: its adapter position, its
 * offset from the top of the content and its height, all in pixels. Either measured from a shown
 * view or estimated.
 */
public abstract class ItemPlacement {
    private final int position;
    private final int offset;
    private final int height;

    private ItemPlacement(int position, int offset, int height) {
        this.position = position;
        this.offset = offset;
        this.height = height;
    }

    public ItemPlacement(int position, int offset, int height, DefaultConstructorMarker marker) {
        this(position, offset, height);
    }

    public int getPosition() {
        return this.position;
    }

    public int getOffset() {
        return this.offset;
    }

    public int getHeight() {
        return this.height;
    }
}
