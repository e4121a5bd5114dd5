/*
 * RecyclerView holder that fills one ride-hailing option cell from a RideHailingOptionItem. bind
 * builds a metadata block from surge, shared-ride and seat-limit texts, then sets a price that is
 * tinted when surge applies and a pickup ETA. It then rebuilds the provider badge and wires the
 * cell click to the item's callback. Each text view is hidden when its text is null or blank, so
 * partly filled options still lay out cleanly.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.vallato.core.model.Eta;
import com.vallato.core.model.SurgeInfo;
import com.vallato.ridehailing.R;
import com.vallato.ridehailing.options.RideHailingOption;
import com.vallato.ui.atom.BadgeViewModel;
import com.vallato.ui.atom.RealtimeText;
import com.vallato.ui.molecule.CellLayoutV2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class RideHailingOptionViewHolder extends RecyclerView.ViewHolder {

    public RideHailingOptionViewHolder(ViewGroup parentView) {
        super(ViewGroupExtensions.inflate$default(parentView, R.layout.ride_hailing_cell_option, false, 2, null));
    }

    private static final void invokeItemClick(RideHailingOptionItem item, View v) {
        Intrinsics.checkNotNullParameter(item, "$item");
        item.getOnClick().invoke();
    }

    public final void bind(final RideHailingOptionItem item, Function3<? super String, ? super Integer, ? super ImageView, Unit> loadImage) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(loadImage, "loadImage");
        final View view = this.itemView;
        RideHailingOption offer = item.getOption();
        ArrayList overlayText = new ArrayList();
        SurgeInfo surgeInfo = ProviderResolver.getSurgeInfo(offer);
        Number color;
        // The surge colour stays null without surge, and the price is only tinted further down
        // when this colour is set.
        if (surgeInfo == null) {
            color = null;
        } else {
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            int colorValue = ContextUtilsKt.getColor(context, R.color.ride_hailing_negative_status);
            String multiplierText = surgeInfo.getMultiplierText();
            // A surge with no multiplier text still sets the colour, so the price is tinted even
            // though no metadata line is added.
            if (multiplierText != null) {
                overlayText.add(SpannableTextFactory.colorWithDefaults(multiplierText, colorValue, null, 2, null));
            }
            color = colorValue;
        }

        if (ProviderResolver.getProduct(item.getOption()).isSharedRide()) {
            String shareInfoText = view.getContext().getString(R.string.RIDE_HAILING_PRODUCT_TYPE_SHARED);
            Intrinsics.checkNotNullExpressionValue(shareInfoText, "context.getString(R.stri\u2026LING_PRODUCT_TYPE_SHARED)");
            overlayText.add(shareInfoText);
        }

        Integer num = item.getPassengerCount();
        // The seat limit is shown only when the item has no passenger count and the product
        // reports a seat count. An item with a passenger count of 2 therefore shows no limit line.
        if(num == null && ProviderResolver.getProduct(item.getOption()).getSeatCount() != null) {
            String passengerLimitText = view.getContext().getString(R.string.RIDE_HAILING_PRODUCT_PASSENGER_LIMIT, String.valueOf(ProviderResolver.getProduct(item.getOption()).getSeatCount()));
            Intrinsics.checkNotNullExpressionValue(passengerLimitText, "context.getString(\n     \u2026tring()\n                )");
            overlayText.add(passengerLimitText);

        }

        // Drop blank entries before joining them into the metadata line
        Collection nonBlankText = new ArrayList();
        Iterator iterator = overlayText.iterator();
        while (iterator.hasNext()) {
            Object text = iterator.next();
            if (!kotlin.text.StringsKt.isBlank((CharSequence) text)) {
                nonBlankText.add(text);
            }
        }

        // The remaining entries are joined one per line, so for example a surge multiplier and a
        // shared-ride label become two lines.
        CharSequence overlayTextValue = SpannableTextFactory.joinWithDefaults(nonBlankText, "\n", null, null, 0, null, null, 62, null);
        ((TextView)view.findViewById(R.id.metadata)).setText(overlayTextValue);
        TextView tv = view.findViewById(R.id.metadata);
        Intrinsics.checkNotNullExpressionValue(tv, "metadata");
        // Hides the metadata view when every candidate line was missing or blank.
        ViewVisibility.setVisible$default(tv, !kotlin.text.StringsKt.isBlank(overlayTextValue), null, 2, null);
        String priceText = RideHailingBadgeKt.formatOffer(offer);
        TextView priceTv = view.findViewById(R.id.price);
        CharSequence overlaySpan;
        if(color != null) {
            int colorValue = color.intValue();

            // A null price stays null here and then falls back to priceText, which is also null.
            // The setGoneIf below then hides the view.
            if(priceText == null) {
                overlaySpan = null;
            }
            else {
                overlaySpan = SpannableTextFactory.colorWithDefaults(priceText, colorValue, null, 2, null);
            }

            if(overlaySpan == null) {
                overlaySpan = priceText;
            }
        } else {
            overlaySpan = priceText;
        }

        priceTv.setText(overlaySpan);
        TextView priceValueTv = view.findViewById(R.id.price);
        Intrinsics.checkNotNullExpressionValue(priceValueTv, "price");
        ViewVisibility.setGoneIf(priceValueTv, priceText == null || kotlin.text.StringsKt.isBlank(priceText));
        Eta eta = ProviderResolver.getEta(offer);
        String etaText = null;
        if(eta != null) {
            // The seconds value is turned into a minutes string by formatMinutes and inserted into
            // the pickup template. Without an ETA, etaText stays null and the duration view is
            // hidden.
            int secondsValue = eta.getSeconds();
            Context context = view.getContext();
            int msgId = R.string.RIDE_HAILING_PICKUP_IN;
            Object[] args = new Object[1];
            Context context2 = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "context");
            args[0] = RideHailingBadgeKt.formatMinutes(context2, secondsValue);
            etaText = context.getString(msgId, args);
        }

        ((RealtimeText)view.findViewById(R.id.duration)).setText(etaText);
        RealtimeText durationTv = view.findViewById(R.id.duration);
        Intrinsics.checkNotNullExpressionValue(durationTv, "duration");
        ViewVisibility.setGoneIf(durationTv, etaText == null || kotlin.text.StringsKt.isBlank(etaText));
        ((FlexboxLayout)view.findViewById(R.id.badges)).removeAllViews();
        // Badges are cleared first because holders are recycled, and otherwise a rebound cell
        // would keep the badge from its previous option.
        FlexboxLayout flexboxLayout = view.findViewById(R.id.badges);
        Intrinsics.checkNotNullExpressionValue(flexboxLayout, "badges");

        // Provider colour falls back to opaque black and accent colour to opaque white when they
        // are missing. The product's display name and the provider icon at size S complete the
        // badge.
        BadgeViewModel model = new BadgeViewModel(ColorUtils.colorOrDefault(ProviderResolver.getProvider(offer).getColor(), 0xFF000000), ProviderResolver.getProduct(offer).getDisplayName(), null, ImageNameFactory
                .imageUrl(ProviderResolver.getProvider(offer).getIcon(), ImageNameFactory.ImageSize.S), null, null, null, null, false, 0, false, Integer.valueOf(ColorUtils.colorOrDefault(ProviderResolver.getProvider(offer).getAccentColor(), 0xFFFFFFFF)), false, 0, 14068, null);
        RideHailingBadgeKt.addBadge(flexboxLayout, model, loadImage);

        ((CellLayoutV2)view.findViewById(R.id.cell_layout)).setOnClickListener(v -> {
            // The lambda captures the current item, so each rebind replaces the listener and
            // clicks always reach the latest option's onClick.
            invokeItemClick(item, v);
        });
    }
}
