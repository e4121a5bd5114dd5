/*
 * Draws the PIN row of the booking modal. The delegate is tied to the Item class, builds a holder
 * that inflates the PIN cell layout, and binds an item by writing its text into that layout's
 * heading view. Item equality and hash both rest only on the text, so two items with the same text
 * count as the same row. Since the text is a CharSequence, whether two texts are equal depends on
 * their concrete types.
 */
package com.vallato.ondemand.sharing.booking;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallato.ondemand.sharing.R;

import de.rendavia.mticket.response.Intrinsics;
import de.rendavia.mticket.response.ItemDiffAdapter;
import de.rendavia.mticket.response.ViewGroupExtensions;

final class PinItemDelegate extends ItemDiffAdapter<PinItemDelegate.Item, PinItemDelegate.PinViewHolder> {

  public PinItemDelegate() {
    super(Item.class);
  }

  @Override
  public boolean isSameItem(Item oldItem, Item newItem) {
    Intrinsics.f(oldItem, "oldItem");
    Intrinsics.f(newItem, "newItem");
    // Identity is full equality here, so any change to the PIN text makes a new item rather than
    // an update of the old one.
    return Intrinsics.b(oldItem, newItem);
  }

  @Override
  public void bindItem(PinViewHolder holder, Item item) {
    Intrinsics.f(holder, "holder");
    Intrinsics.f(item, "item");
    holder.bind(item);
  }

  @Override
  public PinViewHolder createViewHolder(ViewGroup parent) {
    Intrinsics.f(parent, "parent");
    return new PinViewHolder(parent);
  }

  /**
   * Holds the PIN text shown by one row; the text is required and never changes after
   * construction.
   */
  public static final class Item {

    private final CharSequence text;

    public Item(CharSequence text) {
      Intrinsics.f(text, "text");
      this.text = text;
    }

    public final CharSequence getText() {
      return this.text;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }

      if (!(other instanceof Item)) {
        return false;
      }

      Item item = (Item) other;
      if (!Intrinsics.b(this.text, item.text)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Uses only the text's hash, matching equals, which compares only the text.
      return this.text.hashCode();
    }

    @Override
    public String toString() {
      return "Item(text=" + this.text + ")";
    }
  }

  public static final class PinViewHolder extends RecyclerView.ViewHolder {

    public PinViewHolder(ViewGroup parent) {
      // Inflates the PIN cell layout for the given parent.
      super(ViewGroupExtensions.inflate(parent, R.layout.vehicle_sharing_modal_cell_pin, false, 2, null));
      Intrinsics.f(parent, "parent");
    }

    /**
     * Writes the item's text into the view with id heading, replacing whatever text the reused
     * holder showed before.
     */
    public final void bind(Item item) {
      Intrinsics.f(item, "item");
      ((TextView) this.itemView.findViewById(R.id.heading)).setText(item.getText());
    }
  }
}
