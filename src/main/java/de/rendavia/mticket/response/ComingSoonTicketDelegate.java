/*
 * Adapts ticket cell rows for a RecyclerView: the base ItemDiffAdapter gets the item class,
 * createViewHolder inflates a cell binding into the parent, and bindItem copies each item's title
 * and icon onto that binding. Row identity for diffing is the title alone, while
 * ComingSoonTicketItem gives value equality over both icon and title. The view holder keeps the
 * binding it was built with and reuses it on every bind.
 */
package de.rendavia.mticket.response;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

@StabilityInferred(parameters = 0)
public final class ComingSoonTicketDelegate
        extends ItemDiffAdapter<ComingSoonTicketDelegate.ComingSoonTicketItem, ComingSoonTicketDelegate.ComingSoonTicketViewHolder> {

    public ComingSoonTicketDelegate() {
        super(ComingSoonTicketItem.class);
    }

    @Override
    public boolean isSameItem(
            ComingSoonTicketItem oldItem,
            ComingSoonTicketItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Identity uses only the title, so two items with the same title but different icons count
        // as the same row. An icon change therefore shows up as a content change on an existing
        // row, not as a removal plus an insertion.
        return Intrinsics.areEqual(oldItem.getTitle(), newItem.getTitle());
    }

    @Override
    public void bindItem(
            ComingSoonTicketViewHolder holder,
            ComingSoonTicketItem item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        holder.bind(item);
    }

    @Override
    public ComingSoonTicketViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The ViewGroup constructor inflates a fresh cell layout, so each holder owns its own
        // binding.
        return new ComingSoonTicketViewHolder(parent);
    }

    @StabilityInferred(parameters = 0)
    public static final class ComingSoonTicketViewHolder
            extends RecyclerView.ViewHolder {

        private final ComingSoonTicketCellBinding binding;

        public ComingSoonTicketViewHolder(final ComingSoonTicketCellBinding binding) {
            // Java allows no statements before super(...), so the null check runs inside the
            // argument expression. A null binding then fails with a named-parameter error instead
            // of failing inside getRoot().
            super(checkBinding(binding).getRoot());

            this.binding = binding;
        }

        public ComingSoonTicketViewHolder(final ViewGroup parent) {
            this(inflateBinding(parent));
        }

        // Validates the binding before it is handed to the super constructor
        private static ComingSoonTicketCellBinding checkBinding(
                final ComingSoonTicketCellBinding binding) {
            Intrinsics.checkNotNullParameter(binding, "binding");
            return binding;
        }

        private static ComingSoonTicketCellBinding inflateBinding(
                final ViewGroup parent) {
            Intrinsics.checkNotNullParameter(parent, "parent");

            // Passing false for attach leaves the view detached; the parent only supplies layout
            // params, and RecyclerView attaches the view itself later.
            final ComingSoonTicketCellBinding binding =
                    ComingSoonTicketCellBinding.inflate(
                            LayoutInflater.from(parent.getContext()),
                            parent,
                            false
                    );

            Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               …      false\n            )");

            return binding;
        }

        public final void bind(final ComingSoonTicketItem model) {
            Intrinsics.checkNotNullParameter(model, "model");

            // The same binding is reused on every bind, so both fields are overwritten each time
            // and nothing from an earlier item remains.
            final ComingSoonTicketCellBinding cell = binding;

            cell.title.setText(model.getTitle());

            // The icon is a drawable resource ID, not an image.
            cell.icon.setImageResource(model.getIcon());
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class ComingSoonTicketItem {

        /**
         * Drawable resource ID, passed unchanged to setImageResource.
         */
        private final int icon;
        private final String title;

        public ComingSoonTicketItem(
                final int icon,
                final String title) {

            // The title is checked for null here, so equals, hashCode and the diff callback never
            // see a null title.
            Intrinsics.checkNotNullParameter(title, "title");

            this.icon = icon;
            this.title = title;
        }

        public final int getIcon() {
            return this.icon;
        }

        public final String getTitle() {
            return this.title;
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ComingSoonTicketItem)) {
                return false;
            }

            final ComingSoonTicketItem other = (ComingSoonTicketItem) o;
            if (this.icon != other.icon) {
                return false;
            }
            if (!Intrinsics.areEqual(this.title, other.title)) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            // Combines the same two fields that equals compares, so equal items always hash alike;
            // for example, icon 5 contributes 155 before the title hash is added.
            return this.icon * 31 + this.title.hashCode();
        }

        @Override
        public String toString() {
            return (new StringBuilder()).append("ComingSoonTicketItem(icon=")
                    .append(this.icon).append(", title=").append(this.title)
                    .append(')').toString();
        }
    }
}
