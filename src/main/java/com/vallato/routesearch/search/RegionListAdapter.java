/*
 * Shows a list of TabItem entries through a DelegatingAdapter backed by one TabAdapter. That
 * adapter receives the image-loading callback, which takes a string, an int and an ImageView, and
 * the string click callback. setItems only forwards the list to submitItems.
 */
package com.vallato.routesearch.search;

import android.widget.ImageView;

import de.rendavia.mticket.response.TabItem;
import de.rendavia.mticket.response.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import de.rendavia.mticket.response.DelegatingAdapter;
import kotlin.jvm.functions.Function3;

import java.util.List;

final class RegionListAdapter extends DelegatingAdapter {
    public RegionListAdapter(Function3<? super String, ? super Integer, ? super ImageView, Unit> loadImage, Function1<? super String, Unit> onClick) {
        super(new TabAdapter(loadImage, onClick));
        Intrinsics.f(loadImage, "loadImage");
        Intrinsics.f(onClick, "onClick");
    }

    public final void setItems(List<TabItem> items) {
        Intrinsics.f(items, "items");
        submitItems(items);
    }
}
