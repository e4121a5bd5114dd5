/*
 * Recycler view holder for one analytics settings row. It inflates the row layout from the parent,
 * and on bind it colours the title, subtitle and chevron by the item's checked state and wires a
 * click that reports that state.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallato.terms.R;
import com.vallato.ui.molecule.CellLayoutV2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class SettingsItemViewHolder extends RecyclerView.ViewHolder {

	public SettingsItemViewHolder(ViewGroup parent) {
		super(ViewGroupKt.inflateView$default(parent, R.layout.terms_analytic_settings_item, false, 2, null));
	}

	public final void bind(AnalyticCellItem item, Function1<? super Boolean, Unit> clickListener) {
		Intrinsics.checkNotNullParameter(item, "item");
		Intrinsics.checkNotNullParameter(clickListener, "clickListener");
		CellLayoutV2 itemView = (CellLayoutV2) this.itemView;
		// Checked rows use the darker colours (dark1 for title and chevron, dark3 for subtitle),
		// unchecked rows the next lighter ones; both branches set all three, so a recycled holder
		// keeps no colour from an earlier item.
		if (item.isChecked()) {
			((TextView) itemView.findViewById(R.id.title)).setTextColor(
							ViewExtensionsKt2.getColorRes(itemView, R.color.dark1));
			((TextView) itemView.findViewById(R.id.subtitle)).setTextColor(
							ViewExtensionsKt2.getColorRes(itemView, R.color.dark3));
			itemView.setChevronColor(ViewExtensionsKt2.getColorRes(itemView, R.color.dark1));
		} else {
			((TextView) itemView.findViewById(R.id.title)).setTextColor(
							ViewExtensionsKt2.getColorRes(itemView, R.color.dark3));
			((TextView) itemView.findViewById(R.id.subtitle)).setTextColor(
							ViewExtensionsKt2.getColorRes(itemView, R.color.dark4));
			itemView.setChevronColor(ViewExtensionsKt2.getColorRes(itemView, R.color.dark3));
		}
		// The listener is replaced on every bind and reports the checked state the item held, not
		// its opposite; acting on it is left to the caller.
		itemView.setOnClickListener(it -> invokeClick(clickListener, item, it));
	}

	private static final void invokeClick(Function1<? super Boolean, Unit> clickListener,
					AnalyticCellItem item, View view) {
		Intrinsics.checkNotNullParameter(clickListener, "$clickListener");
		Intrinsics.checkNotNullParameter(item, "$item");
		clickListener.invoke(item.isChecked());
	}
}
