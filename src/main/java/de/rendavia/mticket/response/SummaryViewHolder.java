/*
 * View holder whose item view is a summary binding's root; the ViewGroup constructor inflates with
 * the parent's context but unattached, as RecyclerView requires, then binds that root.
 */
package de.rendavia.mticket.response;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class SummaryViewHolder extends RecyclerView.ViewHolder {
    public SummaryViewHolder(SummaryBinding summaryBinding) {
        super(summaryBinding.getRoot());
        Intrinsics.checkNotNullParameter(summaryBinding, "binding");
    }

    public SummaryViewHolder(ViewGroup parent) {
        this(SummaryBinding.bind(SummaryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot()));
    }
}
