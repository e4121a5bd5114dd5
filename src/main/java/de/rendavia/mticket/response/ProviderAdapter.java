/*
 * Adapter for a list of provider rows, each showing a title, an icon in a colored circle and, when
 * enabled, a radio button. The adapter holds an image-loading function taking a string, an integer
 * and an ImageView, and passes it to every view holder it creates; bindItem forwards each item to
 * its holder's bind, which fills the row and wires its click to the item's onClick. isSameItem
 * looks only at name and icon, while equals also compares the handler, flags and colors, so two
 * items can match by isSameItem yet be unequal.
 */
package de.rendavia.mticket.response;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallato.ui.atom.IconCircle;
import com.vallato.ui.atom.Radio;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ProviderAdapter extends ItemDiffAdapter<ProviderAdapter.ProviderItem, ProviderAdapter.ProviderViewHolder> {

    /**
     * Shared by every holder this adapter creates and never replaced after construction.
     */
    private final Function3<String, Integer, ImageView, Unit> loadImage;

    public ProviderAdapter(Function3<? super String, ? super Integer, ? super ImageView, Unit> loadImage) {
        super(ProviderItem.class);
        Intrinsics.checkNotNullParameter(loadImage, "loadImage");
        // The cast only narrows the wildcard type; generics are erased, so nothing is checked at
        // run time.
        this.loadImage = (Function3<String, Integer, ImageView, Unit>) loadImage;
    }

    @Override
    public boolean isSameItem(ProviderAdapter.ProviderItem oldItem, ProviderAdapter.ProviderItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Compares only name and icon; a change in checked state, colors or click handler alone
        // still reports the same item.
        return Intrinsics.areEqual(oldItem.getProviderName(), newItem.getProviderName()) && Intrinsics.areEqual(oldItem.getProviderIcon(), newItem.getProviderIcon());
    }

    @Override
    public void bindItem(ProviderAdapter.ProviderViewHolder holder, ProviderAdapter.ProviderItem item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        holder.bind(item);
    }

    @Override
    public ProviderAdapter.ProviderViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new ProviderAdapter.ProviderViewHolder(parent, this.loadImage);
    }

    /**
     * Immutable row data; only color and accentColor are treated as nullable by equals and
     * hashCode.
     */
    public static final class ProviderItem {
        private final String providerName;
        /**
         * An icon name, passed with size M to ImageNameFactory.imageUrl when the row is bound.
         */
        private final String providerIcon;
        private final Function0<Unit> onClick;
        /**
         * When false the radio is hidden and the row layout is put in navigating mode.
         */
        private final boolean radioButtonEnabled;
        private final boolean isChecked;
        /**
         * Color strings parsed by ColorUtils2.parseColor at bind time; accentColor is skipped when
         * it is null.
         */
        private final String color;
        private final String accentColor;

        public ProviderItem(String providerName, String providerIcon, Function0<Unit> onClick, boolean radioButtonEnabled, boolean isChecked, String color, String accentColor) {
            Intrinsics.checkNotNullParameter(providerName, "providerName");
            Intrinsics.checkNotNullParameter(providerIcon, "providerIcon");
            Intrinsics.checkNotNullParameter(onClick, "onClick");
            this.providerName = providerName;
            this.providerIcon = providerIcon;
            this.onClick = onClick;
            this.radioButtonEnabled = radioButtonEnabled;
            this.isChecked = isChecked;
            this.color = color;
            this.accentColor = accentColor;
        }

        public final String getAccentColor() {
            return this.accentColor;
        }

        public final String getColor() {
            return this.color;
        }

        public final Function0<Unit> getOnClick() {
            return this.onClick;
        }

        public final String getProviderIcon() {
            return this.providerIcon;
        }

        public final String getProviderName() {
            return this.providerName;
        }

        public final boolean isRadioButtonEnabled() {
            return this.radioButtonEnabled;
        }

        public final boolean isChecked() {
            return this.isChecked;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            else if (!(obj instanceof ProviderAdapter.ProviderItem)) {
                return false;
            }
            else {
                ProviderAdapter.ProviderItem providerItem = (ProviderAdapter.ProviderItem) obj;
                if (!Intrinsics.areEqual(this.providerName, providerItem.providerName)) {
                    return false;
                }
                else if (!Intrinsics.areEqual(this.providerIcon, providerItem.providerIcon)) {
                    return false;
                }
                else if (!Intrinsics.areEqual(this.onClick, providerItem.onClick)) {
                    return false;
                }
                else if (this.radioButtonEnabled != providerItem.radioButtonEnabled) {
                    return false;
                }
                else if (this.isChecked != providerItem.isChecked) {
                    return false;
                }
                else if (!Intrinsics.areEqual(this.color, providerItem.color)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.accentColor, providerItem.accentColor);
                }
            }
        }

        @Override
        public int hashCode() {
            // Usual 31-based chain over all seven fields in declaration order, with booleans as 1
            // or 0 and each null color as 0; for example two items that differ only in isChecked
            // differ in hash by 31 * 31 = 961 in wrapped int arithmetic, since two more steps
            // follow that field.
            int result = this.providerName.hashCode();
            result = 31 * result + this.providerIcon.hashCode();
            result = 31 * result + this.onClick.hashCode();
            result = 31 * result + (this.radioButtonEnabled ? 1 : 0);
            result = 31 * result + (this.isChecked ? 1 : 0);
            result = 31 * result + (this.color == null ? 0 : this.color.hashCode());
            result = 31 * result + (this.accentColor == null ? 0 : this.accentColor.hashCode());
            return result;
        }

        @Override
        public String toString() {
            return "Item(providerName=" + this.providerName + ", providerIcon=" + this.providerIcon + ", onClick=" + this.onClick + ", radioButtonEnabled=" + this.radioButtonEnabled + ", isChecked=" + this.isChecked + ", color=" + this.color + ", accentColor=" + this.accentColor + ")";
        }
    }

    public final class ProviderViewHolder extends RecyclerView.ViewHolder {
        private final VehicleSharingCellProviderBinding binding;
        private final Function3<String, Integer, ImageView, Unit> loadImage;

        /**
         * Main constructor; the other constructor inflates a new binding and delegates here.
         */
        public ProviderViewHolder(VehicleSharingCellProviderBinding binding, Function3<? super String, ? super Integer, ? super ImageView, Unit> loadImage) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(loadImage, "loadImage");
            this.binding = binding;
            this.loadImage = (Function3<String, Integer, ImageView, Unit>) loadImage;
        }

        public ProviderViewHolder(ViewGroup parent, Function3<? super String, ? super Integer, ? super ImageView, Unit> loadImage) {
            // inflateBinding is static because it runs as an argument to this(...) before the
            // object exists; parent is used there before the null checks below run.
            this(inflateBinding(parent, loadImage), loadImage);
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(loadImage, "loadImage");
        }

        private static VehicleSharingCellProviderBinding inflateBinding(ViewGroup parent, Function3 loadImage) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(loadImage, "loadImage");
            // attachToParent is false, so the row is not added to parent here.
            VehicleSharingCellProviderBinding viewBinding = VehicleSharingCellProviderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(viewBinding, "inflate(\n               …      false\n            )");
            return viewBinding;
        }

        private static void onItemClick(ProviderAdapter.ProviderItem item, View view) {
            Intrinsics.checkNotNullParameter(item, "$item");
            // Runs the onClick of the item captured when this listener was set.
            item.getOnClick().invoke();
        }

        public final void bind(ProviderAdapter.ProviderItem item) {
            Intrinsics.checkNotNullParameter(item, "item");
            // Rows without a radio are shown as navigating, and the radio is visible only when
            // enabled; its checked state is set either way, so a hidden radio still carries
            // isChecked.
            this.binding.layout.setNavigating(!item.isRadioButtonEnabled());
            Radio radio = this.binding.radio;
            Intrinsics.checkNotNullExpressionValue(radio, "radio");
            ViewExtensionsKt2.setVisibleIf(radio, item.isRadioButtonEnabled(), null, 2, null);
            this.binding.radio.setChecked(item.isChecked());
            IconCircle iconCircle = this.binding.iconCircle;
            Intrinsics.checkNotNullExpressionValue(iconCircle, "iconCircle");
            Function3<String, Integer, ImageView, Unit> imageLoader = this.loadImage;
            // Builds the icon name at size M from providerIcon; loadIcon then gets the adapter's
            // loader, the parsed color, the parsed accent color or null when accentColor is null,
            // and the literals false and null.
            String iconName = ImageNameFactory.imageUrl(item.getProviderIcon(), ImageNameFactory.ImageSize.M);
            iconCircle.loadIcon(imageLoader, iconName, ColorUtils2.parseColor(item.getColor(), 0, 1, null), item.getAccentColor() != null ? ColorUtils2.parseColor(item.getAccentColor(), 0, 1, null) : null, false, null);
            this.binding.title.setText(item.getProviderName());
            // Replacing the listener on each bind ties a recycled holder to the newly bound item
            // instead of the one it showed before.
            this.binding.getRoot().setOnClickListener(view -> onItemClick(item, view));
        }
    }
}
