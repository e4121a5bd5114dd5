/*
 * List item delegate that shows StopCellItem rows in a StopLargeViewHolder. The diff check treats
 * two items as the same row when their stops carry equal ids. Binding passes each item's model to
 * the holder together with the image loading callback given at construction.
 */
package de.rendavia.mticket.response;

import android.view.ViewGroup;
import android.widget.ImageView;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ImageBindingDelegate extends ItemDiffAdapter<StopCellItem, StopLargeViewHolder> {
   private final Function3<ImageResource, Integer, ImageView, Unit> loadStopImage;

   public ImageBindingDelegate(Function3<? super ImageResource, ? super Integer, ? super ImageView, Unit> loadStopImage) {
      super(StopCellItem.class);
      Intrinsics.checkNotNullParameter(loadStopImage, "loadStopImage");
      // The wildcard-typed callback is narrowed by an unchecked cast. This holds because the
      // delegate only passes values into the callback and never hands it back out.
      this.loadStopImage = (Function3<ImageResource, Integer, ImageView, Unit>) loadStopImage;
   }

   @Override
   public boolean isSameItem(StopCellItem oldItem, StopCellItem newItem) {
      Intrinsics.checkNotNullParameter(oldItem, "oldItem");
      Intrinsics.checkNotNullParameter(newItem, "newItem");
      return Intrinsics.areEqual(oldItem.getStopWithSchedules().getStop().getId(), newItem.getStopWithSchedules().getStop().getId());
   }

   @Override
   public void bindItem(StopLargeViewHolder holder, StopCellItem item) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      Intrinsics.checkNotNullParameter(item, "item");
      holder.bind(item.getModel(), this.loadStopImage);
   }

   @Override
   public StopLargeViewHolder createViewHolder(ViewGroup parent) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      return new StopLargeViewHolder(parent);
   }
}
