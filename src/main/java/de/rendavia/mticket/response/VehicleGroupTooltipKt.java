/*
 * Builds a tooltip view for a provider's vehicle group: a provider-colored badge, the group name
 * as title, up to two count badges and a walk duration subtitle. The caller's loadImage callback
 * fills every icon, receiving the icon name, a color and the target ImageView. addVehicleBadge
 * appends each icon and count text pair to the tooltip's badge container.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

import com.vallato.mapannotation.model.ProviderVehicleGroupAnnotation;
import com.vallato.ondemand.sharing.R;
import com.vallato.ui.atom.Badge;
import com.vallato.ui.atom.BadgeType;
import com.vallato.ui.atom.BadgeViewModel;
import com.vallato.ui.atom.Icon;
import com.vallato.ui.atom.IconSize;
import com.vallato.ui.molecule.Tooltip;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class VehicleGroupTooltipKt {

    public static final View createVehicleGroupTooltip(ProviderVehicleGroupAnnotation annotation,
                                                Context context,
                                                Function3<? super String, ? super Integer, ? super ImageView, Unit> loadImage) {
        Intrinsics.checkNotNullParameter(annotation, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(loadImage, "loadImage");
        Tooltip tooltip = new Tooltip(context);
        tooltip.setNavigating(true);
        Badge badge = tooltip.getBadge();
        // The tooltip may expose no badge, in which case the provider badge is skipped.
        if (badge != null) {
            // The provider color and the optional accent color are both parsed through
            // ColorUtils2; the accent is passed as null when the provider has none.
            int providerColor = ColorUtils2.parseColor(annotation.getProvider().getColor(), 0, 1, null);
            String accentColor = annotation.getProvider().getAccentColor();
            badge.bind(new BadgeViewModel(providerColor, "", BadgeType.INVERSE, annotation.getProvider().getIcon(), null, null, null, null, false, 0, false, accentColor != null ? Integer.valueOf(ColorUtils2.parseColor(accentColor, 0, 1, null)) : null, false, 0, 14320, null), loadImage);
        }
        Badge badge2 = tooltip.getBadge();
        if (badge2 != null) {
            ViewExtensionsKt2.setVisible(badge2);
        }
        tooltip.getTitle().setText(annotation.getVehicleGroup().getName());
        ViewExtensionsKt2.setVisible(tooltip.getTitle());
        ViewGroup badgesContainer = tooltip.getBadgesContainer();
        // Clears whatever the container starts with, so the child count checked below reflects
        // only the badges added here.
        badgesContainer.removeAllViews();
        Number vehicleCount = annotation.getVehicleGroup().getVehicleCount();
        // The vehicle count badge appears only when the group reports a count; its icon comes from
        // the provider and vehicle type.
        if (vehicleCount != null) {
            int count = vehicleCount.intValue();
            int sufficientColor = VehicleColors.colorForCount(context, count);
            addVehicleBadge(badgesContainer, context, loadImage, ProviderExtensionsKt.getTransportIcon(annotation.getProvider(), annotation.getVehicleGroup().getVehicleType(), null), String.valueOf(count), sufficientColor);
        }
        Number freeSpots = annotation.getVehicleGroup().getFreeSpots();
        if (freeSpots != null) {
            int spotCount = freeSpots.intValue();
            int freeSpotColor = VehicleColors.colorForCount(context, spotCount);
            // Free spots always use the fixed bikestop icon name.
            addVehicleBadge(badgesContainer, context, loadImage, "bikestop", String.valueOf(spotCount), freeSpotColor);
        }
        // Visibility follows whether any badge pair was added; with both counts null the container
        // has no children.
        ViewExtensionsKt2.setVisibleOr$default(badgesContainer, badgesContainer.getChildCount() > 0, null, 2, null);
        tooltip.getSubtitle().setText(annotation.getWalkDurationText());
        TextView subtitle = tooltip.getSubtitle();
        String walkDurationText = annotation.getWalkDurationText();
        // the subtitle is hidden when there is no walk duration text
        boolean hideSubtitle = true;
        // Null, empty and whitespace-only texts all count as missing, so a text of two spaces, for
        // example, hides the subtitle.
        if (walkDurationText != null && !kotlin.text.StringsKt.isBlank(walkDurationText)) {
            hideSubtitle = false;
        }
        ViewExtensionsKt2.setGoneIf(subtitle, hideSubtitle);
        return tooltip;
    }

    /**
     * Adds two views per call, an icon and then its text, both tinted with the same color; the
     * tint is set before loadImage runs.
     */
    private static final void addVehicleBadge(ViewGroup group, Context context, Function3<? super String, ? super Integer, ? super ImageView, Unit> loadImage, String iconName, String text, @ColorInt int color) {
        Icon icon = new Icon(context, null, 0, IconSize.SMALL);
        icon.setColorFilter(color);
        group.addView(icon);
        loadImage.invoke(iconName, Integer.valueOf(color), icon);
        AppCompatTextView textView = new AppCompatTextView(context);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        TextViewCompat.setTextAppearance(textView, R.style.Appearance_Subtitle);
        textView.setTextColor(color);
        textView.setText(text);
        group.addView(textView);
    }
}
