/*
 * Shows one TextItem in a recycled text row. The constructor records the layout's own top, start
 * and end padding and its text colour once, and bind starts from those values on every call, so
 * what one item set never carries over to the next item shown in the same view.
 */
package de.rendavia.mticket.response;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallato.recycler.adapter.R;

/**
 * Row of TextItemDelegate: the item's text, in its colour and weight when it gives them. Paddings
 * given by the item (in pixels) replace or extend the layout's.
 */
public final class TextItemViewHolder extends RecyclerView.ViewHolder {
    private final TextView textView;
    private final int layoutTopPadding;
    private final int layoutStartPadding;
    private final int layoutEndPadding;
    private final int layoutTextColor;

    public TextItemViewHolder(ViewGroup parent) {
        // Inflated without attaching; the RecyclerView attaches the item view itself.
        super(ViewGroupKt.inflateView$default(parent, R.layout.text_item, false, 2, null));
        Intrinsics.checkNotNullParameter(parent, "parent");
        this.textView = itemView.findViewById(R.id.text_item_text);
        this.layoutTopPadding = textView.getPaddingTop();
        this.layoutStartPadding = textView.getPaddingStart();
        this.layoutEndPadding = textView.getPaddingEnd();
        this.layoutTextColor = textView.getCurrentTextColor();
    }

    public final void bind(TextItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        textView.setText(item.getText());
        textView.setTextColor(item.getTextColor() == null ? layoutTextColor : item.getTextColor().intValue());
        textView.setTypeface(null, item.getBold() ? Typeface.BOLD : Typeface.NORMAL);
        textView.setGravity(item.getCentered() ? Gravity.CENTER_HORIZONTAL : Gravity.START);
        textView.setTextIsSelectable(item.getSelectable());
        // Indents add to the recorded layout padding rather than the current one, so they do not
        // build up: with a layout start padding of 16 and startIndent 8 the start is 24, and a
        // later item with indent 0 gets 16 again. Bottom padding keeps whatever the view already
        // has.
        textView.setPaddingRelative(layoutStartPadding + item.getStartIndent(),
                item.getTopPadding() == null ? layoutTopPadding : item.getTopPadding().intValue(),
                layoutEndPadding + item.getEndIndent(),
                textView.getPaddingBottom());
    }
}
