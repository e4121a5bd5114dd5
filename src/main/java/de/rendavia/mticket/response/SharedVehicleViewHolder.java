/*
 * RecyclerView holder that renders one shared vehicle: the provider icon, a title and subtitle
 * chosen by vehicle type, a walk-duration suffix, an energy icon with range, and a price summary.
 * The holder owns a view binding whose root is the item view. On each call, bind reads everything
 * from the VehicleItem and its provider, and it uses the loadImage callback only for the provider
 * icon. Each text view is hidden when its final text is null or blank, and tapping the row runs
 * the item's onClick.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallato.core.model.VehiclePricing;
import com.vallato.core.model.WalkDuration;
import com.vallato.ondemand.sharing.R;
import com.vallato.ui.atom.IconCircle;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.NoWhenBranchMatchedException;

public final class SharedVehicleViewHolder extends RecyclerView.ViewHolder {
    private final VehicleSharingCellSharedVehicleBinding binding;

    public SharedVehicleViewHolder(VehicleSharingCellSharedVehicleBinding binding) {
        super(binding.getRoot());

        Intrinsics.f(binding, "binding");
        this.binding = binding;
    }

    public SharedVehicleViewHolder(ViewGroup parent) {
        this(createBinding(parent));
    }

    private static VehicleSharingCellSharedVehicleBinding createBinding(ViewGroup parent) {
        Intrinsics.f(parent, "parent");
        // Inflated against the parent so that layout parameters apply, but not attached, because
        // the RecyclerView adds the view itself.
        VehicleSharingCellSharedVehicleBinding binding = VehicleSharingCellSharedVehicleBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        Intrinsics.e(binding, "inflate(\n            Lay…          false\n        )");
        return binding;
    }

    private static final void invokeClick(VehicleItem item, View view) {
        Intrinsics.f(item, "$item");
        item.getOnClick().invoke();
    }

    public final void bind(VehicleItem item, Function3<? super String, ? super Integer, ? super ImageView, Unit> loadImage) {
        Intrinsics.f(item, "item");
        Intrinsics.f(loadImage, "loadImage");

        VehicleSharingCellSharedVehicleBinding vh = this.binding;
        Context context = vh.getRoot().getContext();

        IconCircle iconCircle = vh.iconCircle;
        Intrinsics.e(iconCircle, "iconCircle");

        // The provider icon is requested at size M and coloured with the provider's main colour.
        // The accent colour is optional and stays null when the provider gives none.
        String iconName = ImageNameFactory.imageUrl(item.getProvider().getIcon(), ImageNameFactory.ImageSize.M);
        int color = ColorUtils2.parseColor(item.getProvider().getColor(), 0, 1, null);
        String colorSecondary = item.getProvider().getAccentColor();
        Integer colorSecondary2 = colorSecondary == null ? null : Integer.valueOf(ColorUtils2.parseColor(colorSecondary, 0, 1, null));
        iconCircle.loadIcon(
                (Function3<String, Integer, ImageView, Unit>) loadImage,
                iconName,
                color,
                colorSecondary2,
                false,
                null
        );
        // Gives accessibility services the provider name for the otherwise image-only icon.
        vh.iconCircle.setContentDescription(item.getProvider().getName());

        String title;
        String subTitle;

        // For bikes and scooters, a non-blank licence plate becomes the title and the name moves
        // to the subtitle. For example, plate "B-123" with name "City Bike" shows "B-123" over
        // "City Bike", while a null or blank plate shows only "City Bike".
        switch (item.getVehicle().getType()) {
            case BIKE:
            case SCOOTER: {
                String licencePlate = item.getVehicle().getLicencePlate();
                boolean plateMissing = licencePlate == null || kotlin.text.StringsKt.isBlank(licencePlate);

                if (plateMissing) {
                    title = item.getVehicle().getName();
                    subTitle = null;
                } else {
                    title = item.getVehicle().getLicencePlate();
                    subTitle = item.getVehicle().getName();
                }

                break;
            }
            case CAR:
            case KICK_SCOOTER:
            case UNKNOWN: {
                // All other types use the name as the title. The subtitle comes from
                // VehicleTitleFormatter, or from the licence plate when the formatter returns
                // null.
                title = item.getVehicle().getName();
                Intrinsics.e(context, "context");
                String vehicleInfo = VehicleTitleFormatter.format(item.getVehicle(), context);
                if (vehicleInfo == null) {
                    vehicleInfo = item.getVehicle().getLicencePlate();
                }
                subTitle = vehicleInfo;
                break;
            }
            default:
                // A vehicle type added without a case here makes bind throw at run time.
                throw new NoWhenBranchMatchedException();
        }

        vh.carTitle.setText(title);
        TextView carTitle = vh.carTitle;
        Intrinsics.e(carTitle, "carTitle");
        Drawable compoundEnd;
        // New integrations get a badge drawable beside the title; for other items, null is passed
        // in that slot.
        if (item.isNewIntegration()) {
            Intrinsics.e(context, "context");
            compoundEnd = ContextUtilsKt.getDrawableOrThrow(context, R.drawable.badges_vehicle_s);
        } else {
            compoundEnd = null;
        }
        ViewExtensionsKt2.setDrawables$default(carTitle, null, null, compoundEnd, null, 11, null);

        // The type-based subtitle and the walk-duration text are joined into one line; either part
        // may be null.
        CharSequence[] subtitleParts = new CharSequence[2];
        subtitleParts[0] = subTitle;
        WalkDuration walkDuration = item.getWalkDuration();
        subtitleParts[1] = walkDuration == null ? null : walkDuration.getText();
        vh.carSubtitle.setText(CharSequenceJoinKt.joinWithDefaultSeparator$default(subtitleParts, null, 2, null));
        TextView carSubtitle = vh.carSubtitle;
        Intrinsics.e(carSubtitle, "carSubtitle");
        CharSequence subtitleText = vh.carSubtitle.getText();
        // Visibility follows the text read back after setText, so the result of the join decides
        // whether the line shows.
        ViewVisibility.setGoneIf(carSubtitle, subtitleText == null || kotlin.text.StringsKt.isBlank(subtitleText));

        Integer energyIcon = VehicleHeaderBinderKt.getEnergyIconRes(item.getVehicle());
        // The energy icon is set only when the vehicle yields one.
        if (energyIcon != null) {
            TextView rangeInfo = vh.rangeInfo;
            Intrinsics.e(rangeInfo, "rangeInfo");
            Intrinsics.e(context, "context");

            ViewExtensionsKt2.setDrawables$default(
                    rangeInfo,
                    ContextUtilsKt.getDrawableOrThrow(context, energyIcon),
                    null,
                    null,
                    null,
                    14,
                    null
            );
        }

        Intrinsics.e(context, "context");
        vh.rangeInfo.setText(VehicleHeaderBinderKt.getEnergyRangeText(item.getVehicle(), context));
        TextView rangeInfo = vh.rangeInfo;
        Intrinsics.e(rangeInfo, "rangeInfo");
        CharSequence rangeText = vh.rangeInfo.getText();
        // The range text is hidden in the same way when it is null or blank.
        ViewVisibility.setGoneIf(rangeInfo, rangeText == null || kotlin.text.StringsKt.isBlank(rangeText));

        String pricingSummary;
        VehiclePricing vehiclePricing = item.getVehicle().getPricing();
        if (vehiclePricing == null) {
            pricingSummary = null;
        } else {
            pricingSummary = vehiclePricing.getSummary();
        }
        // Fall back to the provider's pricing when the vehicle has no summary
        if (pricingSummary == null) {
            VehiclePricing providerPricing = item.getProvider().getSharingPricing();
            pricingSummary = providerPricing == null ? null : providerPricing.getSummary();
        }

        // A summary is formatted before display. With no summary the text is set to null, and the
        // check below hides the view.
        vh.carPricing.setText(pricingSummary == null ? null : TextFormatter.format(pricingSummary, context, true));
        TextView carPricing = vh.carPricing;
        Intrinsics.e(carPricing, "carPricing");
        CharSequence pricingText = vh.carPricing.getText();
        ViewVisibility.setGoneIf(carPricing, pricingText == null || kotlin.text.StringsKt.isBlank(pricingText));

        // Replaces any listener from a previous bind with one for this item.
        vh.getRoot().setOnClickListener(v -> invokeClick(item, v));
    }
}
