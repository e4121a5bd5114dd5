/*
 * Builds the tooltip view shown on the map for a provider's vehicle. It contains a provider badge,
 * the vehicle name as the title, and a subtitle of up to three lines giving walking time, vehicle
 * description and price. The badge gets the provider's colours and icon and loads the icon through
 * the caller's loadImage function. Title, subtitle and badge (when the tooltip has one) are made
 * visible.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallato.core.model.VehiclePricing;
import com.vallato.mapannotation.model.ProviderVehicleAnnotation;
import com.vallato.ui.atom.Badge;
import com.vallato.ui.atom.BadgeViewModel;
import com.vallato.ui.molecule.Tooltip;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class VehicleAnnotationViewKt {
    public static final View createAnnotationView(ProviderVehicleAnnotation providerVehicleAnnotation, Context context, Function3<? super String, ? super Integer, ? super ImageView, Unit> composableFunction3) {
        Checks.checkParameterNotNull(providerVehicleAnnotation, "<this>");
        Checks.checkParameterNotNull(context, "context");
        Checks.checkParameterNotNull(composableFunction3, "loadImage");
        Tooltip tooltip = new Tooltip(context);
        tooltip.setNavigating(true);
        Badge badge = tooltip.getBadge();
        if (badge != null) {
            int n = ColorUtils2.parseColor(providerVehicleAnnotation.getProvider().getColor(), 0, 1, null);
            String accentColor = providerVehicleAnnotation.getProvider().getAccentColor();
            // The badge shows the provider's colour and icon with empty text. The accent colour is
            // passed only when the provider defines one, and null otherwise.
            badge.bind(new BadgeViewModel(n, "", null, providerVehicleAnnotation.getProvider().getIcon(), null, null, null, null, false, 0, false, accentColor == null ? null : Integer.valueOf(ColorUtils2.parseColor(accentColor, 0, 1, null)), false, 0, 14324, null), composableFunction3);
        }
        Badge badge2 = tooltip.getBadge();
        if (badge2 != null) {
            ViewExtensionsKt2.setVisible(badge2);
        }
        tooltip.getTitle().setText(providerVehicleAnnotation.getVehicle().getName());
        ViewExtensionsKt2.setVisible(tooltip.getTitle());
        // The subtitle is capped at three lines, which matches its three parts.
        tooltip.getSubtitle().setMaxLines(3);
        tooltip.getSubtitle().setEllipsize(TextUtils.TruncateAt.MARQUEE);
        TextView subtitle = tooltip.getSubtitle();
        CharSequence[] charSequenceArr = new CharSequence[3];
        charSequenceArr[0] = providerVehicleAnnotation.getWalkDurationText();
        charSequenceArr[1] = CharSequenceJoinKt.joinWithDefaultSeparator$default(new CharSequence[]{VehicleDescriptions.primaryText(providerVehicleAnnotation.getVehicle(), context), VehicleDescriptions.secondaryText(providerVehicleAnnotation.getVehicle(), context)}, null, 2, null);
        // The vehicle's own price summary takes precedence. The provider's sharing price summary
        // is used only when the vehicle has no summary.
        VehiclePricing pricing = providerVehicleAnnotation.getVehicle().getPricing();
        String summary = pricing == null ? null : pricing.getSummary();
        if (summary == null) {
            VehiclePricing sharingPricing = providerVehicleAnnotation.getProvider().getSharingPricing();
            summary = sharingPricing == null ? null : sharingPricing.getSummary();
        }
        charSequenceArr[2] = summary;
        // The three parts are joined by joinNonBlank with a newline between them, so each part can
        // take one line.
        subtitle.setText(CharSequenceJoinKt.joinNonBlank(charSequenceArr, "\n"));
        ViewExtensionsKt2.setVisible(tooltip.getSubtitle());
        return tooltip;
    }
}
