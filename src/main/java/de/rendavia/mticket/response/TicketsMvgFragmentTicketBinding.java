/*
 * Binds a view whose root must be a LinearLayout to its toolbar and fragment container. inflate
 * builds the layout without attaching it and passes the root to bind. bind looks up the toolbar
 * first, then the container, and throws naming the first view it cannot find.
 */
package de.rendavia.mticket.response;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallato.tickets.mvg.R;

/**
 * Binding for the tickets_mvg_fragment_ticket layout: a toolbar over the container that holds the
 * ticket library's ticket fragment.
 */
public final class TicketsMvgFragmentTicketBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final FrameLayout fragmentContainer;

    private TicketsMvgFragmentTicketBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.fragmentContainer = fragmentContainer;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TicketsMvgFragmentTicketBinding bind(@NonNull View rootView) {
        // The id is reassigned before each lookup, so the exception names the view that was
        // missing. For example, a missing toolbar reports toolbar, and the container is never
        // searched.
        int id = R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            id = R.id.fragment_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer != null) {
                // The cast throws ClassCastException if the layout root is not a LinearLayout.
                return new TicketsMvgFragmentTicketBinding((LinearLayout) rootView, toolbar, fragmentContainer);
            }
        }
        // The exception is reached only when a lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static TicketsMvgFragmentTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only, and the view is added explicitly below;
        // attachToParent true needs a non-null parent.
        View view = inflater.inflate(R.layout.tickets_mvg_fragment_ticket, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // A layout missing either view fails here with the exception from bind.
        return bind(view);
    }
}
