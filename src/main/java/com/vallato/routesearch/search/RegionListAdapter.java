package com.vallato.routesearch.search;

import android.widget.ImageView;

import de.rendavia.mticket.response.b34;
import de.rendavia.mticket.response.bj1;
import de.rendavia.mticket.response.j11;
import de.rendavia.mticket.response.qm4;
import de.rendavia.mticket.response.we0;
import de.rendavia.mticket.response.y11;

import java.util.List;

/**
 * Single-tab adapter: loading images and clicks are delegated to the tab adapter.
 */
final class RegionListAdapter extends we0 {
    public RegionListAdapter(y11<? super String, ? super Integer, ? super ImageView, qm4> loadImage, j11<? super String, qm4> onClick) {
        super(new TabAdapter(loadImage, onClick));
        bj1.f(loadImage, "loadImage");
        bj1.f(onClick, "onClick");
    }

    /**
     * Replaces the whole list rather than appending.
     */
    public final void setItems(List<b34> items) {
        bj1.f(items, "items");
        h(items);
    }
}
