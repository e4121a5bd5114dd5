/*
 * RecyclerView adapter that shows a fixed list of ticket products, one row per ProductItem. Each
 * row is inflated from TicketProductBinding when a holder is created. bind then fills the product
 * id, title and price text views and gives the row's nested RecyclerView a fresh
 * TicketProductPropertyAdapter for that item's properties. ProductItem is an immutable value type
 * whose equality covers all four fields.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

import com.vallato.core.model.TicketProductProperty;

import java.util.List;

@StabilityInferred(parameters = 0)
public final class TicketProductAdapter extends RecyclerView.Adapter<TicketProductAdapter.ProductViewHolder> {
    /**
     * Stored as passed in. RecyclerView positions index directly into it, and getItemCount reports
     * its size.
     */
    private final List<ProductItem> items;

    @StabilityInferred(parameters = 0)
    public static final class ProductItem {
        private final String price;
        private final String productId;
        private final List<TicketProductProperty> properties;
        private final String title;

        public ProductItem(String productId, String title, String price, List<TicketProductProperty> properties) {
            Intrinsics.checkNotNullParameter(productId, "productId");
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(price, "price");
            Intrinsics.checkNotNullParameter(properties, "properties");
            this.productId = productId;
            this.title = title;
            this.price = price;
            this.properties = properties;
        }

        public final String getPrice() {
            return this.price;
        }

        public final String getProductId() {
            return this.productId;
        }

        public final List<TicketProductProperty> getProperties() {
            return this.properties;
        }

        public final String getTitle() {
            return this.title;
        }

        /**
         * Two items are equal only when productId, title, price and properties all compare equal.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ProductItem)) {
                return false;
            }
            ProductItem productItem = (ProductItem) obj;
            if (!Intrinsics.areEqual(this.productId, productItem.productId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.title, productItem.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.price, productItem.price)) {
                return false;
            }
            return Intrinsics.areEqual(this.properties, productItem.properties);
        }

        @Override
        public int hashCode() {
            // Uses the standard 31-multiplier combination. With field hashes a, b, c and d the
            // result is ((a*31+b)*31+c)*31+d, that is a*29791+b*961+c*31+d, wrapping on int
            // overflow.
            return (((((this.productId.hashCode() * 31) + this.title.hashCode()) * 31) + this.price.hashCode()) * 31) + this.properties.hashCode();
        }

        @Override
        public String toString() {
            // The text starts with DebugItem, not ProductItem, which matters when searching logs.
            return "DebugItem(productId=" + this.productId + ", title=" + this.title + ", price=" + this.price + ", properties=" + this.properties + ")";
        }
    }

    public TicketProductAdapter(List<ProductItem> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // A position outside the list makes List.get throw an IndexOutOfBoundsException.
        holder.bind(this.items.get(position));
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new ProductViewHolder(parent);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * As an inner class, each holder keeps a reference to its adapter; it owns the binding for one
     * inflated row.
     */
    public final class ProductViewHolder extends RecyclerView.ViewHolder {
        private final TicketProductBinding binding;

        public ProductViewHolder(TicketProductBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(TicketProductAdapter.this, "");
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(ProductItem item) {
            Intrinsics.checkNotNullParameter(item, "item");
            TicketProductBinding itemBinding = this.binding;
            itemBinding.productIdView.setText(item.getProductId());
            itemBinding.titleView.setText(item.getTitle());
            itemBinding.priceView.setText(item.getPrice());
            RecyclerView recyclerView = itemBinding.propertiesView;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "");
            Context context = itemBinding.getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(context, "root.context");
            Context context2 = itemBinding.getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "root.context");
            // Holders are reused, so bind can run many times on the same nested RecyclerView.
            // Checking the count keeps the 1 dp decoration from being added again on each rebind.
            if (recyclerView.getItemDecorationCount() == 0) {
                OnDemandViewFunctionsKt.addDecoration(recyclerView, context, DimensionUtils.dpToPx(context2, 1));
            }
            // A new property adapter is created on every bind, replacing the one left from the
            // row's previous item.
            recyclerView.setAdapter(new TicketProductPropertyAdapter(item.getProperties()));
        }

        /**
         * Used by onCreateViewHolder, this constructor inflates the row layout from parent and
         * then delegates to the binding constructor.
         */
        public ProductViewHolder(ViewGroup parent) {
            this(inflate(parent));
            Intrinsics.checkNotNullParameter(parent, "parent");
        }
    }

    private static TicketProductBinding inflate(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches item views itself. parent is still
        // passed so that layout params are resolved against it.
        TicketProductBinding inflate = TicketProductBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n               \u2026      false\n            )");
        return inflate;
    }
}
