/*
 * URLSpan whose url holds the link's accessibility text, while a click reports the term key and
 * the span's real URL to the item's onLinkClick.
 */
package de.rendavia.mticket.response;

import android.text.style.URLSpan;
import android.view.View;

import com.vallato.core.model.TermTextUrlSpan;
import com.vallato.core.model.TextUrlSpan;

public final class TermLinkSpan extends URLSpan {
    final TermGroupAdapter.Item model;
    final TermTextUrlSpan span;
    final TextUrlSpan textUrlSpan;

    TermLinkSpan(TermGroupAdapter.Item item, TermTextUrlSpan termTextUrlSpan, TextUrlSpan textUrlSpan, String contentDescription) {
        super(contentDescription);
        this.model = item;
        this.span = termTextUrlSpan;
        this.textUrlSpan = textUrlSpan;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.f(view, "widget");
        this.model.getOnLinkClick().invoke(this.span.getTermKey(), this.textUrlSpan.getUrl());
    }
}
