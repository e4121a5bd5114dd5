package de.rendavia.mticket.response;

import android.view.View;

import com.vallato.ui.atom.Badge;
import com.vallato.ui.atom.BadgeViewModel;

import kotlin.Unit;

/**
 * Measures line badges off screen, so the cells of a list can give all their badges the width of
 * the widest one and their texts line up.
 */
public final class BadgeStyler {
    private BadgeStyler() {
    }

    /**
     * The width in pixels that badge takes when it shows model. The badge is bound to the model
     * for this with a loader that loads no image: an icon keeps its place in the width.
     */
    public static final int measure(Badge badge, BadgeViewModel model) {
        Intrinsics.checkNotNullParameter(badge, "badge");
        Intrinsics.checkNotNullParameter(model, "model");
        badge.bind(model, (name, color, icon) -> Unit.INSTANCE);
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        badge.measure(unspecified, unspecified);
        return badge.getMeasuredWidth();
    }
}
