package de.rendavia.mticket.response;

import android.content.Context;

/**
 * Section headers of the times and departures lists: a label row (LabelDelegate) with the label's
 * defaults, top margin and all caps.
 */
public final class SectionHeaderFactory {
    private SectionHeaderFactory() {
    }

    public static final LabelItem create(Context context, String text) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(text, "text");
        return new LabelItem(text, null, false, 0, 0, false, 62, null);
    }
}
