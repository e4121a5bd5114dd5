/*
 * Fills one history row from a HistoryItem. It sets the row's indent and the body text with an
 * optional colour, shows or hides the suffix container and the icon, and sets an optional drawable
 * in front of the suffix text. Child views are looked up by id on every bind and are not cached.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallato.history.R;
import com.vallato.ui.atom.Icon;

import kotlin.text.StringsKt;
import kotlin.Unit;

public final class HistoryRecordViewHolder extends RecyclerView.ViewHolder {

    public HistoryRecordViewHolder(View view) {
        super(view);
    }

    public HistoryRecordViewHolder(ViewGroup parent) {
        // Inflates the row layout into the parent without attaching it. The trailing arguments
        // belong to the default-argument form of the helper.
        this(ViewGroupKt.inflate$default(parent, R.layout.history_cell_history_record, false, 2, null));
    }

    public final Unit bind(HistoryItem item) {

        ConstraintLayout view = (ConstraintLayout) this.itemView;

        // The start margin is the item's own margin plus 6 converted to pixels for this view, so
        // rows are indented relative to each other.
        int lateralPadding = DimensionUtils.toPixels(view, 6);
        ViewVisibility.setMargins(view, item.getStartMargin() + lateralPadding, 0, 0, 0, 14, null);

        ((TextView) view.findViewById(R.id.body)).setText(TextFormatter.format$default(item.getBody().toString(), null, 1, null));

        Number bodyColor = item.getBodyColor();
        // Text colour is applied only when the item supplies one.
        if (bodyColor != null) {
            int it = bodyColor.intValue();
            ((TextView) view.findViewById(R.id.body)).setTextColor(it);
        }

        ((TextView) view.findViewById(R.id.suffix)).setText(item.getSuffix());
        LinearLayout suffixContainer = (LinearLayout) view.findViewById(R.id.suffix_container);

        CharSequence suffix = item.getSuffix();
        // A null suffix or one that is only whitespace hides the whole suffix container, not just
        // the text.
        boolean suffixBlank = suffix == null || StringsKt.isBlank(suffix);

        ViewVisibility.setGoneIf(suffixContainer, suffixBlank);

        Number iconRes = item.getIcon();
        if (iconRes != null) {
            ((Icon) view.findViewById(R.id.icon)).setImageResource(item.getIcon().intValue());
        }

        Icon icon = (Icon) view.findViewById(R.id.icon);
        // Icon visibility depends only on whether the item has an icon resource.
        ViewVisibility.setVisibleOr(icon, item.getIcon() != null, null, 2, null);

        // Returns Unit only when a suffix icon was set; otherwise it returns null.
        Unit result = null;
        Number suffixIcon = item.getSuffixIcon();
        if (suffixIcon != null) {
            int it = suffixIcon.intValue();
            ((TextView) view.findViewById(R.id.suffix)).setCompoundDrawablesWithIntrinsicBounds(it, 0, 0, 0);
            result = Unit.INSTANCE;
        }

        return result;
    }
}
