/*
 * Helpers over ViewGroup. listChildren lists the group's children in index order, and inflateView
 * inflates a layout using the group as parent. inflateView$default resolves the omitted
 * attachToRoot argument from a bit mask. Five further methods forward their arguments unchanged to
 * inflateView$default.
 */
package de.rendavia.mticket.response;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.IntIterator;

public class ViewGroupKt {
    /**
     * Returns a new list holding getChildAt(0) through getChildAt(count - 1); an empty group gives
     * an empty list.
     */
    public static final List<View> listChildren(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "<this>");
        Iterable range = IntRanges.until(0, viewGroup.getChildCount());
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
        Iterator<Integer> it = range.iterator();
        while (it.hasNext()) {
            arrayList.add(viewGroup.getChildAt(((IntIterator) it).nextInt()));
        }
        return arrayList;
    }

    public static final View inflateView(ViewGroup viewGroup, @LayoutRes int i, boolean z) {
        Intrinsics.checkNotNullParameter(viewGroup, "<this>");
        // The parent supplies layout params even when attachToRoot is false; with true, the view
        // is added to the group and inflate returns the group itself rather than the new view.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(i, viewGroup, z);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(context).inflate(la\u2026tRes, this, attachToRoot)");
        return inflate;
    }

    // Default-argument variant: bit 2 of the mask means attachToRoot was omitted and falls back to false.
    public static View inflateView$default(ViewGroup viewGroup, int i, boolean z, int i2, Object obj) {
        boolean z2;
        // With mask 2 a passed true is ignored and false is used; with mask 0 the given value is
        // kept.
        if ((i2 & 2) != 0) {
            z2 = false;
        } else {
            z2 = z;
        }
        // The last parameter is never read here or by the methods that forward to this one.
        return inflateView(viewGroup, i, z2);
    }

    /** The same default-argument inflation under the names its callers use. */
    public static View inflateView(ViewGroup viewGroup, int i, boolean z, int i2, Object obj) {
        return inflateView$default(viewGroup, i, z, i2, obj);
    }

    public static View inflate(ViewGroup viewGroup, int i, boolean z, int i2, Object obj) {
        return inflateView$default(viewGroup, i, z, i2, obj);
    }

    public static View inflate$default(ViewGroup viewGroup, int i, boolean z, int i2, Object obj) {
        return inflateView$default(viewGroup, i, z, i2, obj);
    }

    public static View inflateViewDefault(ViewGroup viewGroup, int i, boolean z, int i2, Object obj) {
        return inflateView$default(viewGroup, i, z, i2, obj);
    }

    public static View inflateViewWithDefaults(ViewGroup viewGroup, int i, boolean z, int i2, Object obj) {
        return inflateView$default(viewGroup, i, z, i2, obj);
    }
}
