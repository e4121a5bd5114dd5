/*
 * RecyclerView holder that fills a CellLayoutV2 with a payment method's icon, title, subtitle,
 * default badge and warning icon, and forwards taps to the item's click handler. bind takes one of
 * two paths. A mobility budget method may get a remote icon through the loadImage callback, for a
 * trip purpose chosen by tripPurposeId, and can show an ended-trial state. Any other type uses its
 * static display icon and texts. Both paths then share a tail that hides an empty subtitle, sets
 * the default badge and installs the click listener.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallato.core.model.PaymentMethodType;
import com.vallato.core.model.TripPurpose;
import com.vallato.payments.generic.R;
import com.vallato.ui.atom.IconV2;
import com.vallato.ui.molecule.CellLayoutV2;

import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class PaymentMethodViewHolder extends RecyclerView.ViewHolder {

    /**
     * Loads an image by id into an ImageView; the second argument is a color resource. The holder
     * never loads remote images itself.
     */
    private final Function3<String, Integer, ImageView, Unit> loadImage;

    /**
     * Trip purpose id to prefer when choosing a mobility budget icon. It is not null-checked, and
     * a null value only matches a purpose whose id is also null.
     */
    private final String tripPurposeId;

    public PaymentMethodViewHolder(ViewGroup parent,
            Function3<? super String, ? super Integer, ? super ImageView, Unit> loadImage,
            String tripPurposeId) {
        super(ViewGroupKt.inflate(parent, R.layout.payments_cell_payment_method, false, 2, null));
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(loadImage, "loadImage");

        // The cast only narrows the generic wildcard. The holder passes a String, an Integer and
        // an ImageView, which the declared bounds accept.
        this.loadImage = (Function3<String, Integer, ImageView, Unit>) loadImage;
        this.tripPurposeId = tripPurposeId;
    }

    public final void bind(PaymentMethodItemModel item) {
        Intrinsics.checkNotNullParameter(item, "item");
        CellLayoutV2 cellLayout = (CellLayoutV2) this.itemView;

        if (item.getPaymentMethod().getType() == PaymentMethodType.MOBILITY_BUDGET) {
            // Computed once and reused for the subtitle text, the icon padding and the warning
            // visibility.
            final boolean trialEnded = PaymentMethodExtensions.isTrialEnded(item.getPaymentMethod());
            Unit iconLoaded;
            // Prefer the trip purpose matching the selected id, else the first one.
            TripPurpose matchingPurpose = null;
            // Example: with purposes [A with id "a", B with id "b"] and tripPurposeId "b", B is
            // chosen. With "c" nothing matches and A, the first, is used. With an empty list,
            // purpose stays null.
            Iterator<TripPurpose> purposes = item.getPaymentMethod().getTripPurposes().iterator();
            while (purposes.hasNext()) {
                TripPurpose candidate = purposes.next();
                if (Intrinsics.areEqual(candidate.getId(), tripPurposeId)) {
                    matchingPurpose = candidate;
                    break;
                }
            }
            TripPurpose purpose = matchingPurpose == null
                    ? CollectionUtils.firstOrNull(item.getPaymentMethod().getTripPurposes()) : matchingPurpose;

            // iconLoaded stays null unless a purpose with an icon id was found; the check below
            // uses it to decide whether to set the static icon.
            iconLoaded = null;
            if (purpose != null) {
                String iconId = purpose.getIconId();
                if (iconId != null) {
                    Function3<String, Integer, ImageView, Unit> loadImage2 = loadImage;
                    int animatedFieldTintColorAttribute = R.color.dark1;
                    IconV2 icon = cellLayout.findViewById(R.id.icon);
                    Intrinsics.checkNotNullExpressionValue(icon, "icon");
                    // Loads the purpose's icon into the cell's icon view, tinted with the dark1
                    // color resource.
                    loadImage2.invoke(iconId, animatedFieldTintColorAttribute, icon);
                    iconLoaded = Unit.INSTANCE;
                }

            }

            // Reached when there is no purpose or the purpose has no icon id; the payment method's
            // own display icon is used instead.
            if (iconLoaded == null) {
                ((IconV2) cellLayout.findViewById(R.id.icon)).setImageResource(PaymentMethodExtensions.getDisplayIcon(item.getPaymentMethod()));
            }

            CharSequence text = trialEnded ? cellLayout.getContext().getText(
                    R.string.MOBILITY_BUDGET_TRIAL_ENDED_LABEL) : PaymentMethodExtensions.getDisplaySubtitle(item.getPaymentMethod());
            ((TextView) cellLayout.findViewById(R.id.subtitle)).setText(text);

            Context context = cellLayout.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            ((TextView) cellLayout.findViewById(R.id.title)).setText(
                    PaymentMethodExtensions.getDisplayTitle(item.getPaymentMethod(), context));
            // Only an ended trial adds one density-independent pixel of bottom padding to the
            // icon, converted to pixels for this view.
            if (trialEnded) {
                ((IconV2) cellLayout.findViewById(R.id.icon)).setPadding(0, 0, 0,
                        DimensionUtils.dpToPx(cellLayout, 1));
            }
            IconV2 icon = cellLayout.findViewById(R.id.warning);
            Intrinsics.checkNotNullExpressionValue(icon, "warning");
            // The warning is visible exactly when the trial has ended.
            ViewExtensionsKt2.setVisible(icon, trialEnded, null, 2, null);
        } else {
            ((IconV2) cellLayout.findViewById(R.id.icon)).setPadding(0, 0, 0, 0);
            // The warning is hidden here, like the padding reset just above, because a recycled
            // cell may still show the ended-trial state of an earlier mobility budget binding.
            IconV2 icon = cellLayout.findViewById(R.id.warning);
            Intrinsics.checkNotNullExpressionValue(icon, "warning");
            ViewExtensionsKt2.setGone(icon);

            ((IconV2) cellLayout.findViewById(R.id.icon)).setImageResource(PaymentMethodExtensions.getDisplayIcon(item.getPaymentMethod()));
            Context context = cellLayout.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            ((TextView) cellLayout.findViewById(R.id.title)).setText(
                    PaymentMethodExtensions.getDisplayTitle(item.getPaymentMethod(), context));
            ((TextView) cellLayout.findViewById(R.id.subtitle)).setText(PaymentMethodExtensions.getDisplaySubtitle(item.getPaymentMethod()));
        }


        TextView subtitle = cellLayout.findViewById(R.id.subtitle);
        Intrinsics.checkNotNullExpressionValue(subtitle, "subtitle");
        CharSequence subtitleText = ((TextView) cellLayout.findViewById(R.id.subtitle)).getText();
        // Runs after both branches, so whichever subtitle was set decides. Null or blank text,
        // such as a string of spaces, hides the subtitle view entirely.
        ViewExtensionsKt2.setGoneIf(subtitle, subtitleText == null || kotlin.text.StringsKt.isBlank(subtitleText));

        TextView isDefault = cellLayout.findViewById(R.id.is_default);
        Intrinsics.checkNotNullExpressionValue(isDefault, "is_default");
        // The badge follows isDefault() on every bind, so a recycled cell does not keep a stale
        // badge.
        ViewExtensionsKt2.setVisible(isDefault, item.getPaymentMethod().isDefault(), null, 2, null);

        // A new listener replaces the earlier one on each bind, so a recycled cell always calls
        // the current item's handler.
        cellLayout.setOnClickListener(v -> onItemClick(item, v));
    }

    /**
     * Body of the click listener: it ignores the clicked view and calls the item's click handler.
     */
    private static final void onItemClick(PaymentMethodItemModel item, View v) {
        Intrinsics.checkNotNullParameter(item, "$item");

        item.getClickHandler().invoke();
    }
}
