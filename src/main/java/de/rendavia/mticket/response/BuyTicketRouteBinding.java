/*
 * Binds the route layout with its dotted line and its from and to labels. inflate builds the
 * layout and hands it to bind, which looks up every required child by id in a fixed order and
 * fails on the first one missing. Only the dotted line and the two text views are kept as fields;
 * the two drawables are checked for presence but not stored.
 */
package de.rendavia.mticket.response;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallato.tickets.R;
import com.vallato.tickets.search.DottedLineView;
import com.vallato.ui.atom.IconV2;

public final class BuyTicketRouteBinding implements ViewBinding {
    @NonNull
    public final DottedLineView dottedLine;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView fromText;
    @NonNull
    public final TextView toText;

    /**
     * The root arrives twice, as root and as routeLayout, because bind passes the same
     * ConstraintLayout for both; routeLayout and both drawables are not stored.
     */
    private BuyTicketRouteBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout routeLayout, @NonNull DottedLineView dottedLine, @NonNull View fromDrawable, @NonNull TextView fromText, @NonNull IconV2 toDrawable, @NonNull TextView toText) {
        this.rootView = rootView;
        this.dottedLine = dottedLine;
        this.fromText = fromText;
        this.toText = toText;
    }

    @NonNull
    public static BuyTicketRouteBinding bind(@NonNull View rootView) {
        // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        // idx is reassigned before each lookup, so the exception below names the id whose lookup
        // failed.
        int idx = R.id.dotted_line;
        DottedLineView dottedLIne = ViewBindings.findChildViewById(rootView, idx);
        if (dottedLIne != null) {
            idx = R.id.from_drawable;
            View fromDrawable = ViewBindings.findChildViewById(rootView, idx);
            if (fromDrawable != null) {
                idx = R.id.from_text;
                TextView fromText = ViewBindings.findChildViewById(rootView, idx);
                if (fromText != null) {
                    idx = R.id.to_drawable;
                    IconV2 toDrawable = ViewBindings.findChildViewById(rootView, idx);
                    if (toDrawable != null) {
                        idx = R.id.to_text;
                        TextView toText = ViewBindings.findChildViewById(rootView, idx);
                        if (toText != null) {
                            return new BuyTicketRouteBinding(constraintLayout, constraintLayout, dottedLIne, fromDrawable, fromText, toDrawable, toText);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(idx)));
    }

    @NonNull
    public static BuyTicketRouteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so bind runs on the new view itself; when attachToParent is
        // true, parent must be non-null for the addView call.
        View view = inflater.inflate(R.layout.tickets_buy_ticket_route, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
