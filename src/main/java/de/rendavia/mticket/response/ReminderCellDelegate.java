/*
 * Adapter delegate that shows ViewItem entries, each carrying a URL, as reminder cells inflated
 * from home_activation_reminder_snackbar. Items count as the same when their URLs are equal, and
 * tapping a cell passes its URL to onCellClick. Each bind picks light1 or dark1 for the body text
 * and the expand icon, depending on contrast against the cell's color.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

import com.vallato.home.R;
import com.vallato.ui.atom.IconV2;
import com.vallato.ui.molecule.CellLayoutV2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReminderCellDelegate extends ItemDiffAdapter<ReminderCellDelegate.ViewItem, ReminderCellDelegate.ReminderViewHolder> {

    /**
     * Receives the URL of the tapped item.
     */
    private final Function1<String, Unit> onCellClick;

    public ReminderCellDelegate(Function1<? super String, Unit> onCellClick) {
        super(ViewItem.class);
        Intrinsics.f(onCellClick, "onCellClick");
        // The cast only narrows the declared type: a function that accepts a supertype of String
        // also accepts a String.
        this.onCellClick = (Function1<String, Unit>) onCellClick;
    }

    @Override
    public boolean isSameItem(ViewItem viewItem, ViewItem t1) {
        Intrinsics.f(viewItem, "oldItem");
        Intrinsics.f(t1, "newItem");
        return Intrinsics.b(viewItem.getUrl(), t1.getUrl());
    }

    @Override
    public void bindItem(ReminderViewHolder holder, ViewItem item) {
        Intrinsics.f(holder, "holder");
        Intrinsics.f(item, "item");
        holder.bind(item);
    }

    @Override
    public ReminderViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.f(parent, "parent");
        return new ReminderViewHolder(parent);
    }

    public final class ReminderViewHolder extends RecyclerView.ViewHolder {
        public ReminderViewHolder(ViewGroup parent) {
            // Inflated without attaching to parent, because the RecyclerView attaches item views
            // itself.
            super(ViewGroupKt.inflateView(parent, R.layout.home_activation_reminder_snackbar, false));
            Intrinsics.f(parent, "parent");
        }

        public final void bind(ViewItem item) {
            Intrinsics.f(item, "item");
            View itemView = this.itemView;
            // Holds a resolved color int, not a resource id; light1 is kept only if it contrasts
            // enough with the cell's color, otherwise dark1 is used.
            int colorRes = itemView.getContext().getColor(R.color.light1);
            ContrastChecker colorContrast = ContrastChecker.INSTANCE;
            Context context = itemView.getContext();
            Intrinsics.e(context, "context");
            if (!colorContrast.hasSufficientContrast(context, colorRes, ((CellLayoutV2) itemView.findViewById(R.id.cell_layout)).getColor())) {
                colorRes = itemView.getContext().getColor(R.color.dark1);
            }
            ((CellLayoutV2) itemView.findViewById(R.id.cell_layout)).setOnClickListener(view -> onClick(ReminderCellDelegate.this, item, view));
            ((TextView) itemView.findViewById(R.id.body)).setTextColor(colorRes);
            ((IconV2) itemView.findViewById(R.id.expand)).setColorFilter(colorRes);
        }

        private static final void onClick(ReminderCellDelegate this$0, ViewItem item, View view) {
            Intrinsics.f(this$0, "this$0");
            Intrinsics.f(item, "$item");
            this$0.onCellClick.invoke(item.getUrl());
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class ViewItem {
        private final String url;

        public ViewItem(String url) {
            Intrinsics.f(url, "url");
            this.url = url;
        }

        public final String getUrl() {
            return this.url;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ViewItem)) {
                return false;
            }
            ViewItem viewItem = (ViewItem) obj;
            return Intrinsics.b(this.url, viewItem.url);
        }

        public int hashCode() {
            return this.url.hashCode();
        }

        public String toString() {
            return "ViewItem(url=" + this.url + ")";
        }
    }
}
