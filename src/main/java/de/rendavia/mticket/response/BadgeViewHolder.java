/*
 * Builds a medium-size Badge in the parent's context and hands it to BadgeRenderer, so each holder
 * wraps its own new badge view.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.view.ViewGroup;

import com.vallato.ui.atom.Badge;
import com.vallato.ui.atom.BadgeSize;

public final class BadgeViewHolder extends BadgeRenderer {
    public BadgeViewHolder(ViewGroup parent) {
        super(createBadge(parent));
    }

    /**
     * Static so it can run inside the super call, before the instance exists; a null parent throws
     * at once.
     */
    private static Badge createBadge(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        return new Badge(context, null, 0, BadgeSize.MEDIUM);
    }
}
