/*
 * Typed view references for the ticket search screen. The root is a LinearLayout holding a bottom
 * sheet, navigation bar, pay button, payment placeholder, list and snackbar anchor. bind looks
 * each one up by id under a given root and builds the binding only when all six are found;
 * otherwise it fails and names the missing id.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallato.tickets.R;
import com.vallato.ui.atom.Button;
import com.vallato.ui.molecule.Navigation;

public final class TicketSearchBinding implements ViewBinding {
    @NonNull
    public final LinearLayout bottomSheet;
    @NonNull
    public final Navigation navigation;
    @NonNull
    public final Button payButton;
    @NonNull
    public final FrameLayout paymentPlaceholder;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final CoordinatorLayout snackBarTarget;

    /**
     * Private, so instances come only from bind, which ensures every field is non-null.
     */
    private TicketSearchBinding(@NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull Navigation navigation, @NonNull Button button, @NonNull FrameLayout frameLayout, @NonNull RecyclerView recyclerView, @NonNull CoordinatorLayout coordinatorLayout) {
        this.rootView = linearLayout;
        this.bottomSheet = linearLayout2;
        this.navigation = navigation;
        this.payButton = button;
        this.paymentPlaceholder = frameLayout;
        this.recyclerView = recyclerView;
        this.snackBarTarget = coordinatorLayout;
    }

    @NonNull
    public static TicketSearchBinding bind(@NonNull View view) {
        // id always holds the id being searched, so after a failed lookup it names the first
        // missing view. Lookups go in the order bottom_sheet, navigation, pay_button,
        // payment_placeholder, recycler_view, snack_bar_target.
        int id = R.id.bottom_sheet;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (linearLayout != null) {
            id = R.id.navigation;
            Navigation navigation = (Navigation) ViewBindings.findChildViewById(view, id);
            if (navigation != null) {
                id = R.id.pay_button;
                Button button = (Button) ViewBindings.findChildViewById(view, id);
                if (button != null) {
                    id = R.id.payment_placeholder;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                    if (frameLayout != null) {
                        id = R.id.recycler_view;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                        if (recyclerView != null) {
                            id = R.id.snack_bar_target;
                            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(view, id);
                            if (coordinatorLayout != null) {
                                // The passed view itself becomes the root and must be a
                                // LinearLayout, or the cast throws ClassCastException.
                                return new TicketSearchBinding((LinearLayout) view, linearLayout, navigation, button, frameLayout, recyclerView, coordinatorLayout);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message carries the resource name of that
        // id; for example, it ends in snack_bar_target when only that view is absent.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
