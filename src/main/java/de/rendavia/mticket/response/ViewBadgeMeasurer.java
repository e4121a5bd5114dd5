/*
 * Inflates the pt_cell_schedule layout against the given parent, takes its badge view and passes
 * it to the BadgeRenderer constructor.
 */
package de.rendavia.mticket.response;

import android.view.ViewGroup;

import com.vallato.pt.R;
import com.vallato.ui.atom.Badge;

public final class ViewBadgeMeasurer extends BadgeRenderer {

    public ViewBadgeMeasurer(ViewGroup parent) {
        super(findBadge(parent));
    }

    /**
     * Static because a constructor cannot run statements before super, so the badge has to be
     * produced inside the argument to super.
     */
    private static Badge findBadge(ViewGroup parent) {
        Intrinsics.f(parent, "parent");
        Badge badge = (Badge) ViewGroupKt.inflateView$default(parent, R.layout.pt_cell_schedule, false, 2, null).findViewById(R.id.badge);
        Intrinsics.e(badge, "parent.inflate(R.layout.pt_cell_schedule).badge");
        return badge;
    }
}
