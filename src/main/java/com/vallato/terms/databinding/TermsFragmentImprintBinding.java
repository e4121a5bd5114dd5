/*
 * Gives typed access to the one view of the imprint screen's layout, whose root is a LinearLayout
 * holding a Navigation view. Both inflate overloads end in bind. bind looks up the navigation view
 * by ID and builds the binding from it, or throws naming the missing view's resource. The root and
 * the navigation view are fixed at construction and shared by every caller of the binding.
 */
package com.vallato.terms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.vallato.account.R;
import com.vallato.ui.molecule.Navigation;

/**
 * View binding of layout terms_fragment_imprint.xml: the views that the screen uses, looked up once.
 */
public final class TermsFragmentImprintBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Navigation navigation;

    /**
     * The constructor is private, so instances come only from bind, and therefore only with both
     * views found.
     */
    private TermsFragmentImprintBinding(@NonNull LinearLayout rootView, @NonNull Navigation navigation) {
        this.rootView = rootView;
        this.navigation = navigation;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TermsFragmentImprintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TermsFragmentImprintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated detached, with parent used only for layout parameters;
        // attaching happens in the next step.
        View root = inflater.inflate(R.layout.terms_fragment_imprint, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each view in order; the first one missing ends the search, and its resource name goes
     * into the exception.
     */
    @NonNull
    public static TermsFragmentImprintBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets a failed lookup jump with break to the exception code below,
        // while success returns from inside the block.
        missingId: {
            id = R.id.navigation;
            Navigation navigation = ViewBindings.findChildViewById(rootView, id);
            if (navigation == null) {
                break missingId;
            }

            // The cast holds only when the root passed in is the layout's LinearLayout; any other
            // view type throws ClassCastException.
            return new TermsFragmentImprintBinding((LinearLayout) rootView, navigation);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
