/*
 * View binding for the history_cell_trip_history layout, whose root is a CellLayoutV2 holding
 * title, subtitle, two price texts, an icon circle and refund and warning icons. inflate builds
 * the view tree and hands it to bind, which finds every child by id and fails on the first missing
 * one, so a binding exists only when all seven children are present.
 */
package de.rendavia.mticket.response;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallato.history.R;
import com.vallato.ui.atom.IconCircle;
import com.vallato.ui.molecule.CellLayoutV2;

public final class TripHistoryCellBinding implements ViewBinding {

    @NonNull
    public final TextView currentPrice;

    @NonNull
    public final IconCircle iconCircle;

    @NonNull
    public final TextView price;

    @NonNull
    public final ImageView refundIcon;

    /**
     * Kept private and exposed through getRoot, as the ViewBinding interface requires.
     */
    @NonNull
    private final CellLayoutV2 root;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView warningIcon;

    private TripHistoryCellBinding(@NonNull CellLayoutV2 cellLayoutV2, @NonNull CellLayoutV2 rootView, @NonNull TextView textView, @NonNull IconCircle iconCircle, @NonNull TextView textView2, @NonNull ImageView imageView, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull ImageView imageView2) {
        this.root = cellLayoutV2;
        this.currentPrice = textView;
        this.iconCircle = iconCircle;
        this.price = textView2;
        this.refundIcon = imageView;
        this.subtitle = textView3;
        this.title = textView4;
        this.warningIcon = imageView2;
    }

    @NonNull
    public static TripHistoryCellBinding bind(@NonNull View view) {
        // The view itself must be a CellLayoutV2; any other root type makes this cast throw
        // ClassCastException before any lookup runs.
        CellLayoutV2 cellLayoutV2 = (CellLayoutV2) view;
        // i2 always holds the id currently being looked up, so when a lookup returns null the
        // error below names that id.
        int i2 = R.id.current_price;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i2);
        if (textView != null) {
            i2 = R.id.icon_circle;
            IconCircle iconCircle = (IconCircle) ViewBindings.findChildViewById(view, i2);
            if (iconCircle != null) {
                i2 = R.id.price;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i2);
                if (textView2 != null) {
                    i2 = R.id.refund_icon;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i2);
                    if (imageView != null) {
                        i2 = R.id.subtitle;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i2);
                        if (textView3 != null) {
                            i2 = R.id.title;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i2);
                            if (textView4 != null) {
                                i2 = R.id.warning_icon;
                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i2);
                                if (imageView2 != null) {
                                    return new TripHistoryCellBinding(cellLayoutV2, cellLayoutV2, textView, iconCircle, textView2, imageView, textView3, textView4, imageView2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; for example a layout without the title child
        // fails with the resource name of R.id.title in the message, and the lookups after it are
        // never tried.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
    }

    @NonNull
    public static TripHistoryCellBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Always inflates detached, passing the parent only for layout params; attaching happens
        // below through addView when z is true, which then needs a non-null viewGroup.
        View viewInflate = layoutInflater.inflate(R.layout.history_cell_trip_history, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public CellLayoutV2 getRoot() {
        return this.root;
    }
}
