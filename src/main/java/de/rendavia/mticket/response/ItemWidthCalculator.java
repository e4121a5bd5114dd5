package de.rendavia.mticket.response;

import android.view.ViewGroup;

/**
 * Width available to a row's badge container in a search list: the list's width (the screen width
 * while the list is not laid out yet) less the list's horizontal padding.
 */
public final class ItemWidthCalculator {
    private final ViewGroup container;

    public ItemWidthCalculator(ViewGroup container) {
        Intrinsics.checkNotNullParameter(container, "container");
        this.container = container;
    }

    public final int calculate(int screenWidth) {
        int width = this.container.getWidth() > 0 ? this.container.getWidth() : screenWidth;
        return Math.max(0, width - this.container.getPaddingLeft() - this.container.getPaddingRight());
    }
}
