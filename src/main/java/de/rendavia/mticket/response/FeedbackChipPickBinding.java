/*
 * View binding for the feedback_chip_pick layout: inflate() builds the view tree and passes its
 * root to bind(), which finds the heading, next button and recycler view by id and keeps them as
 * fields under a ConstraintLayout root. bind() checks the three ids in turn and throws on the
 * first one missing, so a layout lacking any of them fails at bind time rather than on first use.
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

import com.vallato.feedback.R;
import com.vallato.recycler.adapter.BlockContentRecyclerView;
import com.vallato.ui.atom.Button;

public final class FeedbackChipPickBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView heading;
    @NonNull
    public final Button nextButton;
    @NonNull
    public final BlockContentRecyclerView recyclerView;

    private FeedbackChipPickBinding(@NonNull ConstraintLayout rootView, @NonNull TextView heading,
            @NonNull Button nextButton, @NonNull BlockContentRecyclerView recyclerView) {
        this.rootView = rootView;
        this.heading = heading;
        this.nextButton = nextButton;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeedbackChipPickBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so the exception message names the view that was
        // actually missing; e.g. if heading is found but next_button is not, the message carries
        // next_button's resource name.
        int id = R.id.heading;
        TextView heading = ViewBindings.findChildViewById(rootView, id);
        if (heading != null) {
            id = R.id.next_button;
            Button nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton != null) {
                id = R.id.recycler_view;
                BlockContentRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    // The cast requires the root passed in to be a ConstraintLayout; any other
                    // root type fails here with ClassCastException.
                    return new FeedbackChipPickBinding((ConstraintLayout) rootView, heading, nextButton, recyclerView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static FeedbackChipPickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false returns the layout root itself (true would return parent) while
        // parent still supplies layout params; when attachToParent is true, parent must be
        // non-null because the root is added to it by hand.
        View root = inflater.inflate(R.layout.feedback_chip_pick, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
