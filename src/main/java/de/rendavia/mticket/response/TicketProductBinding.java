/*
 * Holds typed references to the root LinearLayout and the four child views of the ticket_product
 * layout. inflate creates the view tree and passes it to bind. bind looks up each child by id and
 * builds the binding only when all four exist; otherwise it throws.
 */
package de.rendavia.mticket.response;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallato.tickets.R;

/** View binding of layout ticket_product: a product row of the ticket group debug screen. */
public final class TicketProductBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView priceView;

    @NonNull
    public final TextView productIdView;

    @NonNull
    public final RecyclerView propertiesView;

    @NonNull
    public final TextView titleView;

    private TicketProductBinding(@NonNull LinearLayout rootView, @NonNull TextView priceView, @NonNull TextView productIdView, @NonNull RecyclerView propertiesView, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.priceView = priceView;
        this.productIdView = productIdView;
        this.propertiesView = propertiesView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TicketProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and then added by hand, so root is always the layout's
        // own root, not the parent that inflate returns when attaching. With attachToParent true,
        // parent must be non-null.
        View root = inflater.inflate(R.layout.ticket_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** The first child missing stops the lookup, and its resource name goes into the exception. */
    @NonNull
    public static TicketProductBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so on failure it still names the child that was not
        // found.
        int id = R.id.price_view;
        TextView priceView = ViewBindings.findChildViewById(view, id);
        if (priceView != null) {
            id = R.id.product_id_view;
            TextView productIdView = ViewBindings.findChildViewById(view, id);
            if (productIdView != null) {
                id = R.id.properties_view;
                RecyclerView propertiesView = ViewBindings.findChildViewById(view, id);
                if (propertiesView != null) {
                    id = R.id.title_view;
                    TextView titleView = ViewBindings.findChildViewById(view, id);
                    if (titleView != null) {
                        // The cast relies on the layout's root being a LinearLayout; a view of
                        // another type throws ClassCastException.
                        return new TicketProductBinding((LinearLayout) view, priceView, productIdView, propertiesView, titleView);
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
