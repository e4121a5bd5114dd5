/*
 * Holds one prompt row: bind copies the item's title, subtitle and icon into the bound views, and
 * makes a tap on the row call the item's click callback.
 */
package de.rendavia.mticket.response;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PromptViewHolder extends RecyclerView.ViewHolder {

  private final PromptContainerBinding binding;

  public PromptViewHolder(PromptContainerBinding binding) {
    // binding.getRoot() runs before the null check, so a null binding fails there with
    // NullPointerException.
    super(binding.getRoot());
    Intrinsics.checkNotNullParameter(binding, "binding");
    this.binding = binding;
  }

  private static final void onItemClick(PromptItem item, View it) {
    Intrinsics.checkNotNullParameter(item, "$item");
    item.getOnPromptClick().invoke();
  }

  public final void bind(final PromptItem item) {
    Intrinsics.checkNotNullParameter(item, "item");

    this.binding.titleView.setText(item.getTitle());
    this.binding.subtitleView.setText(item.getSubtitle());
    this.binding.iconView.setImageResource(item.getIcon());

    // Each bind replaces the previous listener, so a recycled holder calls only the latest item's
    // callback.
    this.binding.getRoot().setOnClickListener((view) -> onItemClick(item, view));
  }
}
