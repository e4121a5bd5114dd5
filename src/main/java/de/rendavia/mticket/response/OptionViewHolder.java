/*
 * Row holder for a list of selectable options. bind fills an inflated binding's icon, title and
 * radio button from an OptionItem and sends row clicks to the item's choice callback. Icon loading
 * goes to the loadImage function given at construction, which receives the icon string, a color
 * resource and the target view. The ViewGroup constructor inflates the binding without attaching
 * it to the parent.
 */
package de.rendavia.mticket.response;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallato.payments.generic.R;
import com.vallato.ui.atom.IconV2;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class OptionViewHolder extends RecyclerView.ViewHolder {
    private final TripPurposeChoiceBinding binding;
    private final Function3<String, Integer, ImageView, Unit> loadImage;

    public OptionViewHolder(TripPurposeChoiceBinding binding, Function3<? super String, ? super Integer, ? super ImageView, Unit> loadImage) {
        super(binding.getRoot());
        Intrinsics.f(binding, "binding");
        Intrinsics.f(loadImage, "loadImage");
        this.binding = binding;
        // The cast only narrows the generic wildcards; at runtime it is the same function object.
        this.loadImage = (Function3<String, Integer, ImageView, Unit>) loadImage;
    }

    /**
     * The clicked view is not needed; only the item's callback runs.
     */
    private static final void onItemClicked(OptionItem item, View view) {
        Intrinsics.f(item, "$item");
        item.getOnChoiceClick().invoke();
    }

    public final void bind(final OptionItem item) {
        Intrinsics.f(item, "item");
        TripPurposeChoiceBinding tripPurposeChoiceBinding = this.binding;
        String purposeIcon = item.getIcon();
        // loadImage runs only when the item has an icon string; otherwise the view is hidden
        // below.
        if (purposeIcon != null) {
            IconV2 iconView = tripPurposeChoiceBinding.icon;
            Intrinsics.e(iconView, "icon");
            loadImage.invoke(purposeIcon, R.color.dark1, iconView);
        }
        IconV2 icon = tripPurposeChoiceBinding.icon;
        Intrinsics.e(icon, "icon");
        // Runs on every bind because holders are reused, so a row never keeps a previous item's
        // icon visible.
        ViewExtensionsKt2.setGoneIf(icon, item.getIcon() == null);
        // Each bind sets a new listener that captures this item, so clicks reach the item
        // currently bound.
        tripPurposeChoiceBinding.getRoot().setOnClickListener(view -> onItemClicked(item, view));
        tripPurposeChoiceBinding.title.setText(item.getTitle());
        tripPurposeChoiceBinding.radio.setChecked(item.isChecked());
    }

    /**
     * Inflates the row from the parent's context without attaching it, then continues in the
     * binding constructor.
     */
    public OptionViewHolder(ViewGroup parent, Function3<? super String, ? super Integer, ? super ImageView, Unit> loadImage) {
        this(inflateBinding(parent, loadImage), loadImage);
    }

    private static TripPurposeChoiceBinding inflateBinding(ViewGroup parent, Function3<? super String, ? super Integer, ? super ImageView, Unit> loadImage) {
        Intrinsics.f(parent, "parent");
        Intrinsics.f(loadImage, "loadImage");
        TripPurposeChoiceBinding inflate = TripPurposeChoiceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.e(inflate, "inflate(\n            Lay\u2026          false\n        )");
        return inflate;
    }
}
