/*
 * Kotlin extension helpers that set a RecyclerView up with a LinearLayoutManager, fixed size and a
 * spacing item decoration. The $default variants fill in omitted Kotlin default arguments from a
 * bit mask and then call the full form.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewExtensionsKt {
    public static final void setupLinearLayout(RecyclerView recyclerView, Context context, Integer num) {
        Intrinsics.checkNotNullParameter(recyclerView, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Tells RecyclerView that adapter content changes do not change the RecyclerView's own
        // size.
        recyclerView.setHasFixedSize(true);
        // Decorations accumulate, so calling this twice on the same view adds two spacing
        // decorations.
        recyclerView.addItemDecoration(new SpacingItemDecoration(context, num));
    }

    public static /* synthetic */ void setupLinearLayout$default(RecyclerView recyclerView, Context context, Integer num, int i, Object obj) {
        // Bit 2 set means the caller omitted num, which then defaults to null.
        if ((i & 2) != 0) {
            num = null;
        }
        setupLinearLayout(recyclerView, context, num);
    }

    public static final void setupGridLayout(RecyclerView recyclerView, Context context, int i, Integer num) {
        Intrinsics.checkNotNullParameter(recyclerView, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        // Uses a LinearLayoutManager with orientation i, not reversed; 0, the default below, is
        // horizontal.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, i, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new HorizontalSpacingItemDecoration(context, num));
    }

    public static /* synthetic */ void setupGridLayout$default(RecyclerView recyclerView, Context context, int i, Integer num, int i2, Object obj) {
        // For example, a mask of 6 omits both arguments, giving a horizontal list and a null
        // spacing value.
        if ((i2 & 2) != 0) {
            i = 0;
        }
        if ((i2 & 4) != 0) {
            num = null;
        }
        setupGridLayout(recyclerView, context, i, num);
    }
}
