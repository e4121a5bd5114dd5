/*
 * ViewHolder for a trip history item that fills a TripHistoryCellBinding from a
 * TripHistoryItemViewModel. bind sets the provider icon, texts and prices, decides which price
 * views and icons show from the model's nullable values, and routes clicks to the model's onClick.
 * A holder can be bound many times as the list recycles it; each call overwrites every view it
 * touches, including the click listener.
 */
package de.rendavia.mticket.response;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallato.ui.atom.IconCircle;

import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class RouteCellViewHolder extends RecyclerView.ViewHolder {
    /**
     * The binding is inflated once per holder and reused on each bind.
     */
    private final TripHistoryCellBinding binding;

    public RouteCellViewHolder(ViewGroup parent) {
        // Inflates without attaching to the parent, because the RecyclerView adds the item view
        // itself.
        this(TripHistoryCellBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public RouteCellViewHolder(TripHistoryCellBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    /**
     * Ignores the clicked view and only invokes the model's click action.
     */
    private static void onItemClick(TripHistoryItemViewModel model, View view) {
        Intrinsics.checkNotNullParameter(model, "$model");
        model.getOnClick().invoke();
    }

    public final void bind(final TripHistoryItemViewModel tripHistoryItemViewModel, Function3<? super String, ? super Integer, ? super ImageView, Unit> composableFunction3) {
        Intrinsics.checkNotNullParameter(tripHistoryItemViewModel, "model");
        Intrinsics.checkNotNullParameter(composableFunction3, "loadImage");
        TripHistoryCellBinding tripHistoryCellBinding = this.binding;
        IconCircle iconCircle = tripHistoryCellBinding.iconCircle;
        Intrinsics.checkNotNullExpressionValue(iconCircle, "iconCircle");
        // Builds the icon URL from the provider icon name at size M.
        String iconName = ImageNameFactory.imageUrl(tripHistoryItemViewModel.getProviderIcon(), ImageNameFactory.ImageSize.M);
        String color = tripHistoryItemViewModel.getColor();
        // The cell colour is always parsed; the accent colour is parsed only when it is present.
        int parsedColor = ColorUtils2.parseColor(color, 0, 1, null);
        String accentColor = tripHistoryItemViewModel.getAccentColor();
        // A missing accent colour is passed on as null instead of being parsed.
        iconCircle.loadIcon(composableFunction3, iconName, parsedColor, accentColor == null ? null : Integer.valueOf(ColorUtils2.parseColor(accentColor, 0, 1, null)), false, null);
        tripHistoryCellBinding.iconCircle.setContentDescription(tripHistoryItemViewModel.getProviderName());
        tripHistoryCellBinding.title.setText(tripHistoryItemViewModel.getTitle());
        tripHistoryCellBinding.price.setText(tripHistoryItemViewModel.getPrice());
        TextView currentPrice = tripHistoryCellBinding.currentPrice;
        Intrinsics.checkNotNullExpressionValue(currentPrice, "currentPrice");
        CharSequence originalPrice = tripHistoryItemViewModel.getOriginalPrice();
        // The current price view is hidden when the original price is null or only whitespace, and
        // otherwise shows the original price set further down.
        ViewExtensionsKt2.setGoneIf(currentPrice, originalPrice == null || StringsKt.isBlank(originalPrice));
        ImageView warningIcon = tripHistoryCellBinding.warningIcon;
        Intrinsics.checkNotNullExpressionValue(warningIcon, "warningIcon");
        Boolean hasAdditionalCharges = tripHistoryItemViewModel.getHasAdditionalCharges();
        Boolean bool = Boolean.TRUE;
        // Only an explicit Boolean.TRUE shows the warning icon; null hides it just as false does.
        ViewExtensionsKt2.setVisibleOr(warningIcon, Intrinsics.areEqual(hasAdditionalCharges, bool), null, 2, null);
        ImageView refundIcon = tripHistoryCellBinding.refundIcon;
        Intrinsics.checkNotNullExpressionValue(refundIcon, "refundIcon");
        // The refund icon shows only when hasRefund is TRUE and hasAdditionalCharges is exactly
        // FALSE; for example, a refund with charges null shows neither icon.
        ViewExtensionsKt2.setVisibleOr(refundIcon, Intrinsics.areEqual(tripHistoryItemViewModel.getHasRefund(), bool) && Intrinsics.areEqual(tripHistoryItemViewModel.getHasAdditionalCharges(), Boolean.FALSE), null, 2, null);
        tripHistoryCellBinding.currentPrice.setText(tripHistoryItemViewModel.getOriginalPrice());
        TextView price = tripHistoryCellBinding.price;
        Intrinsics.checkNotNullExpressionValue(price, "price");
        CharSequence price2 = tripHistoryItemViewModel.getPrice();
        // The price text was set earlier; here the view is hidden if that text is null or blank.
        ViewExtensionsKt2.setGoneIf(price, price2 == null || StringsKt.isBlank(price2));
        tripHistoryCellBinding.subtitle.setText(tripHistoryItemViewModel.getSubtitle());
        // The lambda captures the current model, so a recycled holder always calls the onClick of
        // the item most recently bound.
        this.itemView.setOnClickListener(view -> onItemClick(tripHistoryItemViewModel, view));
    }
}
