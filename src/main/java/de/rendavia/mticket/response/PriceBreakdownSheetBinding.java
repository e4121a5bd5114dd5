/*
 * Binds the price breakdown bottom sheet. bind takes an already inflated coordinator layout and
 * looks up thirteen child views by id in a fixed order. It builds the binding only when every
 * lookup succeeds. The fields cover the sheet container, the distance, time and price texts, the
 * done button, the navigation row with its back control, two lists, the calculating label and the
 * disclaimer. The header title and drag handle must also be present. There is no inflate method,
 * so callers inflate the layout themselves and pass the root in.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallato.ondemand.sharing.R;
import com.vallato.ui.atom.Button;
import com.vallato.ui.molecule.NavigationEmpty;

public final class PriceBreakdownSheetBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final LinearLayout bottomSheet;
    @NonNull
    public final TextView distance;
    @NonNull
    public final Button doneButton;
    @NonNull
    public final LinearLayout navigation;
    @NonNull
    public final NavigationEmpty navigationBack;
    @NonNull
    public final TextView price;
    @NonNull
    public final RecyclerView priceBreakdownList;
    @NonNull
    public final LinearLayout priceCalculatingLabel;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView tripSummaryPriceDisclaimerLabel;

    /**
     * Private and reached only from bind after all thirteen lookups have returned views, which is
     * why every field can be marked non-null.
     */
    private PriceBreakdownSheetBinding(@NonNull final CoordinatorLayout rootView, @NonNull final LinearLayout bottomSheet, @NonNull final CoordinatorLayout coordinatorLayout, @NonNull final TextView distance, @NonNull final Button doneButton, @NonNull final TextView headerTitle, @NonNull final ImageView layoutDrag, @NonNull final LinearLayout navigation, @NonNull final NavigationEmpty navigationBack, @NonNull final TextView price, @NonNull final RecyclerView priceBreakdownList, @NonNull final LinearLayout priceCalculatingLabel, @NonNull final RecyclerView recyclerView, @NonNull final TextView time, @NonNull final TextView tripSummaryPriceDisclaimerLabel) {
        this.rootView = rootView;
        this.bottomSheet = bottomSheet;
        this.distance = distance;
        this.doneButton = doneButton;
        this.navigation = navigation;
        this.navigationBack = navigationBack;
        this.price = price;
        this.priceBreakdownList = priceBreakdownList;
        this.priceCalculatingLabel = priceCalculatingLabel;
        this.recyclerView = recyclerView;
        this.time = time;
        this.tripSummaryPriceDisclaimerLabel = tripSummaryPriceDisclaimerLabel;
    }

    @NonNull
    public static PriceBreakdownSheetBinding bind(@NonNull final View view) {
        // The bottom sheet is checked before the root is cast, so a root lacking that child throws
        // the missing-view error even if it is not a coordinator layout.
        int id = R.id.bottom_sheet;
        final LinearLayout linearLayout = ViewBindings.findChildViewById(view, id);
        if (linearLayout != null) {
            // A root that has a bottom sheet but is not a coordinator layout fails here with
            // ClassCastException.
            final CoordinatorLayout coordinatorLayout = (CoordinatorLayout)view;
            id = R.id.distance;
            final TextView textView = ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.done_button;
                // The result must be the Button type imported above, not android.widget.Button;
                // the generic lookup is cast on assignment.
                final Button button = ViewBindings.findChildViewById(view, id);
                if (button != null) {
                    id = R.id.header_title;
                    final TextView textView2 = ViewBindings.findChildViewById(view, id);
                    if (textView2 != null) {
                        id = R.id.layout_drag;
                        final ImageView imageView = ViewBindings.findChildViewById(view, id);
                        if (imageView != null) {
                            id = R.id.navigation;
                            final LinearLayout linearLayout2 = ViewBindings.findChildViewById(view, id);
                            if (linearLayout2 != null) {
                                id = R.id.navigation_back;
                                final NavigationEmpty navigationEmpty = ViewBindings.findChildViewById(view, id);
                                if (navigationEmpty != null) {
                                    id = R.id.price;
                                    final TextView textView3 = ViewBindings.findChildViewById(view, id);
                                    if (textView3 != null) {
                                        id = R.id.price_breakdown_list;
                                        // price_breakdown_list and recycler_view are two distinct
                                        // ids, and bind fails if either one is missing.
                                        final RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
                                        if (recyclerView != null) {
                                            id = R.id.price_calculating_label;
                                            final LinearLayout linearLayout3 = ViewBindings.findChildViewById(view, id);
                                            if (linearLayout3 != null) {
                                                id = R.id.recycler_view;
                                                final RecyclerView recyclerView2 = ViewBindings.findChildViewById(view, id);
                                                if (recyclerView2 != null) {
                                                    id = R.id.time;
                                                    final TextView textView4 = ViewBindings.findChildViewById(view, id);
                                                    if (textView4 != null) {
                                                        id = R.id.trip_summary_price_disclaimer_label;
                                                        final TextView textView5 = ViewBindings.findChildViewById(view, id);
                                                        if (textView5 != null) {
                                                            // The root is passed twice, once as rootView and
                                                            // once as the coordinator layout argument.
                                                            return new PriceBreakdownSheetBinding(coordinatorLayout, linearLayout, coordinatorLayout, textView, button, textView2, imageView, linearLayout2, navigationEmpty, textView3, recyclerView, linearLayout3, recyclerView2, textView4, textView5);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. Because id was set just before each lookup,
        // the message names the first missing view. For example, a sheet without the time text
        // reports the time id and never reaches the disclaimer lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        // Returns the same view the caller passed to bind.
        return this.rootView;
    }
}
