/*
 * Adapter delegate for saved-place rows: MyPlaceItem pairs a MyPlace with its view model. Rows are
 * identified by place type, and each is drawn by handing the model to a LocationViewHolder.
 */
package de.rendavia.mticket.response;

import android.view.ViewGroup;

import com.vallato.locationsearch.model.MyPlace;

public final class MyPlaceDelegate extends AdapterDelegate<MyPlaceDelegate.MyPlaceItem, LocationViewHolder> {

    public static final class MyPlaceItem {
        private final MyPlace myPlace;
        private final MyPlaceViewModel model;

        public MyPlaceItem(MyPlace myPlace, MyPlaceViewModel model) {
            Intrinsics.checkNotNullParameter(myPlace, "myPlace");
            Intrinsics.checkNotNullParameter(model, "model");
            this.myPlace = myPlace;
            this.model = model;
        }

        public final MyPlaceViewModel getModel() {
            return this.model;
        }

        public final MyPlace getMyPlace() {
            return this.myPlace;
        }

        /**
         * Value equality over both fields, matching hashCode, so list diffing can compare
         * contents.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof MyPlaceItem)) {
                return false;
            }
            MyPlaceItem that = (MyPlaceItem) other;
            if (!Intrinsics.areEqual(this.myPlace, that.myPlace)) {
                return false;
            }
            return Intrinsics.areEqual(this.model, that.model);
        }

        @Override
        public int hashCode() {
            // For example, field hashes 2 and 5 give 2*31+5 = 67; overflow wraps silently.
            return (this.myPlace.hashCode() * 31) + this.model.hashCode();
        }

        @Override
        public String toString() {
            return "MyPlaceItem(myPlace=" + this.myPlace + ", model=" + this.model + ")";
        }
    }
    public MyPlaceDelegate() {
        super(MyPlaceItem.class);
    }

    @Override
    public boolean isSameItem(MyPlaceItem oldItem, MyPlaceItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Identity is the place type alone, compared with ==, so two places of the same type count
        // as the same row even when their other fields differ.
        return oldItem.getMyPlace().getType() == newItem.getMyPlace().getType();
    }

    @Override
    public void bindItem(LocationViewHolder holder, MyPlaceItem item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // Only the view model reaches the holder; the MyPlace is used just for identity.
        holder.bind(item.getModel());
    }

    @Override
    public LocationViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new LocationViewHolder(parent);
    }
}
