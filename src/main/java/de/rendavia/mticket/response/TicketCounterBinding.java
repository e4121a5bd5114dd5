/*
 * Holds the ticket count picker's views, each looked up once by id in the ticket_counter layout.
 * inflate builds the layout and passes its root to bind. bind fails with the resource name of the
 * first required child it cannot find.
 */
package de.rendavia.mticket.response;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.vallato.tickets.R;

/**
 * View binding for the ticket count picker layout, whose root is a LinearLayout.
 */
public final class TicketCounterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView countText;
    @NonNull
    public final Button decrementButton;
    @NonNull
    public final Button incrementButton;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;

    private TicketCounterBinding(@NonNull LinearLayout rootView, @NonNull TextView countText, @NonNull Button decrementButton, @NonNull Button incrementButton, @NonNull TextView subtitle, @NonNull TextView title) {
        this.rootView = rootView;
        this.countText = countText;
        this.decrementButton = decrementButton;
        this.incrementButton = incrementButton;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static TicketCounterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so the inflater returns the layout root itself; when
        // attaching is asked for, the root is added to parent afterwards, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.ticket_counter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TicketCounterBinding bind(@NonNull View rootView) {
        int id;
        // id keeps the last id looked up, so after a break out of this labeled block it names the
        // view that was not found.
        missingId: {
            id = R.id.count_text;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            // Checks run in field order, and the first missing view skips the rest.
            if (countText == null) {
                break missingId;
            }
            id = R.id.decrement_button;
            Button decrementButton = ViewBindings.findChildViewById(rootView, id);
            if (decrementButton == null) {
                break missingId;
            }
            id = R.id.increment_button;
            Button incrementButton = ViewBindings.findChildViewById(rootView, id);
            if (incrementButton == null) {
                break missingId;
            }
            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // The root is cast to LinearLayout, so a root of another type throws
            // ClassCastException.
            return new TicketCounterBinding((LinearLayout) rootView, countText, decrementButton, incrementButton, subtitle, title);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
