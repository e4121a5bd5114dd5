/*
 * View binding for the feedback selection layout, which has a Flow helper and three TextView
 * choices. inflate builds the layout and bind looks up the required children; the binding keeps
 * the root and the three text views. The Flow must be present, but it is not stored.
 */
package de.rendavia.mticket.response;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallato.feedback.R;

public final class FeedbackSelectionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView good;
    @NonNull
    public final TextView meh;
    @NonNull
    public final TextView sad;

    private FeedbackSelectionBinding(@NonNull ConstraintLayout rootView, @NonNull Flow flow, @NonNull TextView good, @NonNull TextView meh, @NonNull TextView sad) {
        this.rootView = rootView;
        this.good = good;
        this.meh = meh;
        this.sad = sad;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FeedbackSelectionBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so when a child is missing the exception names
        // that view. The lookups run in a fixed order: flow, good, meh, sad.
        int id = R.id.flow;
        Flow flow = (Flow)ViewBindings.findChildViewById(rootView, id);
        if (flow != null) {
            id = R.id.good;
            TextView good = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (good != null) {
                id = R.id.meh;
                TextView meh = (TextView)ViewBindings.findChildViewById(rootView, id);
                if (meh != null) {
                    id = R.id.sad;
                    TextView sad = (TextView)ViewBindings.findChildViewById(rootView, id);
                    if (sad != null) {
                        // rootView must be a ConstraintLayout, or the cast throws.
                        return new FeedbackSelectionBinding((ConstraintLayout)rootView, flow, good, meh, sad);
                    }
                }
            }
        }

        // Reached only when a lookup returned null; the error shows the resource name of the first
        // missing ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FeedbackSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and then added by hand when attachToParent is
        // true, so parent must be non-null in that case.
        View root = inflater.inflate(R.layout.feedback_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
