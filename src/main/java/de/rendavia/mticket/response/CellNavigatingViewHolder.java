/*
 * Fills a recycled list row, whose root is a CellLayoutV2, from a NavigatingItem: a title, a
 * leading icon taken from a resource id or from a string passed to the caller's loadImage, a
 * trailing icon, a badge, spacing and click behaviour. The item's navigating style decides whether
 * the trailing icon is visible and sets the layout's navigating and clicking flags.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.vallato.recycler.adapter.ItemClickSource;
import com.vallato.recycler.adapter.R;
import com.vallato.ui.atom.Badge;
import com.vallato.ui.atom.BadgeViewModel;
import com.vallato.ui.atom.IconV2;
import com.vallato.ui.molecule.CellLayoutV2;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class CellNavigatingViewHolder extends RecyclerView.ViewHolder {
    /**
     * bind() casts itemView to CellLayoutV2, so the root of cell_navigating must be one or bind
     * throws ClassCastException.
     */
    public CellNavigatingViewHolder(ViewGroup parent) {
        super(ViewgroupExt.inflateView$default(parent, R.layout.cell_navigating, false, 2, null));
        Intrinsics.f(parent, "parent");
    }

    /**
     * bind() installs this click handler; it ignores the clicked view and runs the captured item's
     * onClick.
     */
    private static final void bind$lambda$5$lambda$4(NavigatingItem item, View view) {
        Intrinsics.f(item, "$item");
        item.getOnClick().invoke();
    }

    public final CellLayoutV2 bind(final NavigatingItem item, Function3<? super String, ? super Integer, ? super ImageView, Unit> loadImage) {
        Intrinsics.f(item, "item");
        CellLayoutV2 cellLayoutV2 = (CellLayoutV2) this.itemView;
        ((TextView) cellLayoutV2.findViewById(R.id.title)).setText(item.getText());
        IconV2 icon = cellLayoutV2.findViewById(R.id.icon);
        Intrinsics.e(icon, "icon");
        boolean z11 = false;
        // setGoneIf gets true only when the item has neither a resource id nor an icon string.
        ViewExtensionsKt2.setGoneIf(icon, (item.getIconRes() == null && item.getIcon() == null) ? true : false);
        // unitValue records that the icon was applied. The string icon is tried only while it is
        // still null, so a resource id wins when both are set.
        Unit unitValue = null;
        Number iconRes = item.getIconRes();
        if (iconRes != null) {
            int iconRes2 = iconRes.intValue();
            ((IconV2) cellLayoutV2.findViewById(R.id.icon)).setImageResource(iconRes2);
            unitValue = Unit.INSTANCE;
        }
        if (unitValue == null) {
            String icon2 = item.getIcon();
            if (icon2 != null) {
                if (loadImage != null) {
                    IconV2 icon3 = cellLayoutV2.findViewById(R.id.icon);
                    Intrinsics.e(icon3, "icon");
                    loadImage.invoke(icon2, -16777216, icon3);
                    unitValue = Unit.INSTANCE;
                }
                // Still null here only when a string icon exists and loadImage is null, so bind
                // fails with IllegalStateException.
                if (unitValue == null) {
                    throw new IllegalStateException("Pass non null loadImage via bind");
                }
            }
        }
        IconV2 suffix_icon = cellLayoutV2.findViewById(R.id.suffix_icon);
        Intrinsics.e(suffix_icon, "suffix_icon");
        // True only for EXTERNAL; NAVIGATING and CLICKING rows pass false.
        ViewExtensionsKt2.setVisibleIf$default(suffix_icon, item.getNavigatingStyle() == ItemClickSource.EXTERNAL, null, 2, null);
        AppCompatImageView appCompatImageView = (IconV2) cellLayoutV2.findViewById(R.id.suffix_icon);
        Integer suffixIconRes = item.getSuffixIconRes();
        // The image is set even when the suffix is not visible; without a suffixIconRes,
        // navigation_external_link is used.
        appCompatImageView.setImageResource(suffixIconRes != null ? suffixIconRes.intValue() : R.drawable.navigation_external_link);
        BadgeViewModel badgeViewModel = item.getBadgeViewModel();
        if (badgeViewModel != null) {
            Badge badge = cellLayoutV2.findViewById(R.id.badge);
            Intrinsics.e(badge, "badge");
            badge.bind(badgeViewModel, null);
        }
        Badge badge2 = cellLayoutV2.findViewById(R.id.badge);
        Intrinsics.e(badge2, "badge");
        // A badge model is bound whenever it is present, but setGoneIf still gets true when its
        // text is blank, e.g. text "  ".
        if (item.getBadgeViewModel() == null || kotlin.text.StringsKt.isBlank(item.getBadgeViewModel().getText())) {
            z11 = true;
        }
        ViewExtensionsKt2.setGoneIf(badge2, z11);
        cellLayoutV2.setSpacingStyle(item.getSpacingStyle());
        // Each flag is true only for its own style, so an EXTERNAL row has both false.
        cellLayoutV2.setNavigating(item.getNavigatingStyle() == ItemClickSource.NAVIGATING);
        cellLayoutV2.setClicking(item.getNavigatingStyle() == ItemClickSource.CLICKING);
        cellLayoutV2.setOnClickListener(view -> bind$lambda$5$lambda$4(item, view));
        return cellLayoutV2;
    }
}
