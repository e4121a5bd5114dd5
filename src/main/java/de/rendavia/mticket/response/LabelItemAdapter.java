/*
 * Shows text labels in a RecyclerView, each with optional top and bottom margins taken from
 * dimension resources. createViewHolder inflates one cell_label_big row per holder, bindItem
 * passes each LabelItem to LabelViewHolder.bind, and bind sets the label text and rewrites the
 * row's layout margins. isSameItem gives rows their identity by text alone.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.DimenRes;
import androidx.recyclerview.widget.RecyclerView;

import com.vallato.recycler.adapter.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LabelItemAdapter extends ItemDiffAdapter<LabelItemAdapter.LabelItem, LabelItemAdapter.LabelViewHolder> {

  public LabelItemAdapter() {
    super(LabelItem.class);
  }

  public static final class LabelViewHolder extends RecyclerView.ViewHolder {

    public LabelViewHolder(ViewGroup parent) {
      super(ViewGroupKt.inflateView(parent, R.layout.cell_label_big, false, 2, null));
    }

    /**
     * Writes the item's text, then updates both vertical margins on the row's
     * RecyclerView.LayoutParams and returns the same itemView.
     */
    public final View bind(final LabelItem item) {
      Intrinsics.checkNotNullParameter(item, "item");
      final View itemView = this.itemView;
      ((TextView) itemView.findViewById(R.id.label)).setText(item.getText());
      Intrinsics.checkNotNullExpressionValue(itemView, "");
      ViewExtensions.updateLayoutParams(itemView, new Function1<RecyclerView.LayoutParams, Unit>() {
        @Override
        public Unit invoke(RecyclerView.LayoutParams updateLayoutParams) {
          Intrinsics.checkNotNullParameter(updateLayoutParams, "$this$updateLayoutParams");
          // Both margins are written on every bind, and a disabled side becomes 0. A recycled row
          // that last showed a margin is therefore reset and does not keep a stale spacing.
          int bottomMargin = 0;
          int topMargin;
          if (item.isTopMarginEnabled()) {
            Context context = itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            // Turns the stored @DimenRes id into pixels through the view's context. For example,
            // an item built with new LabelItem(text) resolves R.dimen.unit1 here and uses the same
            // value below.
            topMargin = ContextUtilsKt.getDimenPixelSize(context, item.getTopMargin());
          } else {
            topMargin = 0;
          }
          updateLayoutParams.topMargin = topMargin;
          if (item.isBottomMarginEnabled()) {
            Context context = itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            bottomMargin = ContextUtilsKt.getDimenPixelSize(context, item.getBottomMargin());
          }
          updateLayoutParams.bottomMargin = bottomMargin;
          return Unit.INSTANCE;
        }
      });
      Intrinsics.checkNotNullExpressionValue(itemView, "itemView.apply {\n       \u20260\n            }\n        }");
      return itemView;
    }
  }

  @Override
  public boolean isSameItem(LabelItem oldItem, LabelItem newItem) {
    Intrinsics.checkNotNullParameter(oldItem, "oldItem");
    Intrinsics.checkNotNullParameter(newItem, "newItem");
    // Row identity is the text alone, so two items with equal text count as the same item whatever
    // their margins. Duplicate texts in one list cannot be told apart by this check.
    return Intrinsics.areEqual(oldItem.getText(), newItem.getText());
  }

  @Override
  public void bindItem(LabelViewHolder holder, LabelItem item) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    Intrinsics.checkNotNullParameter(item, "item");
    holder.bind(item);
  }

  @Override
  public LabelViewHolder createViewHolder(ViewGroup parent) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    // Each call makes a fresh holder with its own inflated row under the given parent.
    return new LabelViewHolder(parent);
  }

  /**
   * Immutable value for one row. The margins are dimension resource ids and not pixels, and they
   * only take effect when the matching enabled flag is true.
   */
  public static final class LabelItem {

    private final boolean bottomMarginEnabled;
    private final int bottomMargin;
    private final String text;
    private final boolean topMarginEnabled;
    private final int topMargin;


    public LabelItem(String text, boolean topMarginEnabled, boolean bottomMarginEnabled, @DimenRes int topMargin, @DimenRes int bottomMargin) {

      Intrinsics.checkNotNullParameter(text, "text");
      this.text = text;
      this.topMarginEnabled = topMarginEnabled;
      this.bottomMarginEnabled = bottomMarginEnabled;
      this.topMargin = topMargin;
      this.bottomMargin = bottomMargin;
    }

    // Each bit set in defaultsMask replaces the matching argument with its default value.
    public LabelItem(String text, boolean topMarginEnabled, boolean bottomMarginEnabled, int topMargin, int bottomMargin, int defaultsMask, DefaultConstructorMarker marker) {
      // The text is never replaced because no bit is tested for it. For example, mask 24 (8 | 16)
      // swaps both margin ids for R.dimen.unit1 and keeps the passed flags, while mask 6 forces
      // both flags to true.
      this(text, (defaultsMask & 2) != 0 ? true : topMarginEnabled, (defaultsMask & 4) != 0 ? true : bottomMarginEnabled, (defaultsMask & 8) != 0 ? R.dimen.unit1 : topMargin, (defaultsMask & 16) != 0 ? R.dimen.unit1 : bottomMargin);
    }

    /** All defaults: both margins on, one unit each. */
    public LabelItem(String text) {
      this(text, true, true, R.dimen.unit1, R.dimen.unit1);
    }

    public final int getBottomMargin() {

      return this.bottomMargin;
    }

    public final boolean isBottomMarginEnabled() {

      return this.bottomMarginEnabled;
    }

    public final String getText() {

      return this.text;
    }

    public final int getTopMargin() {

      return this.topMargin;
    }

    public final boolean isTopMarginEnabled() {

      return this.topMarginEnabled;
    }

    /**
     * Compares all five fields, so any margin change makes the item unequal even when
     * isSameItem still matches it by text.
     */
    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof LabelItem)) {
        return false;
      }
      LabelItem labelItem = (LabelItem) other;
      if (!Intrinsics.areEqual(this.text, labelItem.text)) {
        return false;
      }
      if (this.topMarginEnabled != labelItem.topMarginEnabled) {
        return false;
      }
      if (this.bottomMarginEnabled != labelItem.bottomMarginEnabled) {
        return false;
      }
      if (this.topMargin != labelItem.topMargin) {
        return false;
      }
      return this.bottomMargin == labelItem.bottomMargin;
    }

    @Override
    public String toString() {
      return "Item(text=" + this.text + ", topMarginEnabled=" + this.topMarginEnabled + ", bottomMarginEnabled=" + this.bottomMarginEnabled + ", topMargin=" + this.topMargin + ", bottomMargin=" + this.bottomMargin + ')';
    }

    @Override
    public int hashCode() {
      // Folds the same five fields that equals compares, using a multiplier of 31, so equal items
      // hash equally. Each flag adds 1 or 0.
      int hashCode = this.text.hashCode() * 31;
      int i = (hashCode + (this.topMarginEnabled ? 1 : 0)) * 31;
      return ((i + (this.bottomMarginEnabled ? 1 : 0)) * 31 + this.topMargin) * 31 + this.bottomMargin;
    }
  }
}
