/*
 * RecyclerView adapter that shows ticket properties. Each TicketPropertyItem wraps one
 * CellTicketPropertyViewModel, and binding passes that model to a CellViewHolder.
 */
package de.rendavia.mticket.response;

import android.view.ViewGroup;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class TicketPropertyAdapter extends ItemDiffAdapter<TicketPropertyAdapter.TicketPropertyItem, CellViewHolder> {

  public TicketPropertyAdapter() {
    super(TicketPropertyItem.class);
  }

  /**
   * Row identity is full model equality, so any change in a model makes old and new count as
   * different items rather than the same item with new content.
   */
  @Override
  public boolean isSameItem(@NotNull TicketPropertyItem oldItem, @NotNull TicketPropertyItem newItem) {
    return Intrinsics.areEqual(oldItem, newItem);
  }

  @Override
  public void bindItem(@NotNull CellViewHolder holder, @NotNull TicketPropertyItem item) {
    holder.bind(item.getModel());
  }

  @Override
  public CellViewHolder createViewHolder(@NotNull ViewGroup parent) {
    return new CellViewHolder(parent);
  }

  @StabilityInferred(parameters = 0)
  public static final class TicketPropertyItem {

    @NotNull
    private final CellTicketPropertyViewModel model;

    public TicketPropertyItem(@NotNull CellTicketPropertyViewModel model) {
      Intrinsics.checkNotNullParameter(model, "model");
      this.model = model;
    }

    @NotNull
    public final CellTicketPropertyViewModel getModel() {
      return this.model;
    }

    /**
     * Returns a new wrapper around the given model and leaves this instance unchanged.
     */
    @NotNull
    public final TicketPropertyItem copy(@NotNull CellTicketPropertyViewModel model) {
      Intrinsics.checkNotNullParameter(model, "model");
      return new TicketPropertyItem(model);
    }

    @NotNull
    @Override
    public String toString() {
      return "TicketPropertyItem(model=" + this.model + ')';
    }

    @Override
    public int hashCode() {
      return this.model.hashCode();
    }

    @Override
    public boolean equals(@Nullable Object other) {
      if (this == other) {
        return true;
      } else if (!(other instanceof TicketPropertyAdapter.TicketPropertyItem)) {
        return false;
      } else {
        TicketPropertyItem that = (TicketPropertyItem)other;
        return Intrinsics.areEqual(this.model, that.model);
      }
    }
  }
}
