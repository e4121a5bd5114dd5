/*
 * Inflates or binds the layout of the account delete screen and keeps its root LinearLayout with
 * the toolbar, scroll view, bottom bar and the delete and close buttons as final fields. Both
 * inflate overloads end in bind, and bind is the only place an instance is made. The private
 * constructor only stores what bind found. A caller that already holds the inflated view calls
 * bind directly, then uses getRoot as the view to attach or return.
 */
package com.vallato.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.vallato.account.R;
import com.vallato.ui.atom.Button;
import com.vallato.ui.molecule.Navigation;

/**
 * View binding of layout account_delete_fragment.xml: the views that the screen uses, looked up once.
 */
public final class AccountDeleteFragmentBinding implements ViewBinding {
    /**
     * The root of the inflated layout. bind casts the view it is given to LinearLayout, so a root
     * of any other type fails there with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The public fields are set once by bind and are never null, because bind throws rather than
     * build an instance with a view missing.
     */
    @NonNull
    public final Navigation toolbar;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final LinearLayout bottomBar;

    @NonNull
    public final Button deleteButton;

    @NonNull
    public final Button closeButton;

    private AccountDeleteFragmentBinding(@NonNull LinearLayout rootView, @NonNull Navigation toolbar, @NonNull NestedScrollView scrollView, @NonNull LinearLayout bottomBar, @NonNull Button deleteButton, @NonNull Button closeButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.scrollView = scrollView;
        this.bottomBar = bottomBar;
        this.deleteButton = deleteButton;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false). With no parent, the layout params of the root tag
     * have nothing to be made against, and the caller must add the root itself.
     */
    @NonNull
    public static AccountDeleteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountDeleteFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // This call always passes false so that it returns the layout's root rather than the
        // parent; the root is then added by hand. parent is still passed so that the root's layout
        // params are made for it.
        View root = inflater.inflate(R.layout.account_delete_fragment, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each view in order; the first one missing ends the search, and its resource name goes
     * into the exception.
     */
    @NonNull
    public static AccountDeleteFragmentBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so after a break it names the view that was not found.
        int id;
        // A break out of this block skips the return and falls through to the throw. Reaching the
        // end of the block always returns a binding.
        missingId: {
            id = R.id.toolbar;
            Navigation toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.bottom_bar;
            LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }

            id = R.id.delete_button;
            Button deleteButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteButton == null) {
                break missingId;
            }

            id = R.id.close_button;
            Button closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            // This line is reached only when all five lookups found a view.
            return new AccountDeleteFragmentBinding((LinearLayout) rootView, toolbar, scrollView, bottomBar, deleteButton, closeButton);
        }
        // Example: if toolbar is found but scroll_view is not, id still holds R.id.scroll_view,
        // and getResourceName turns it into a name of the form package:id/scroll_view for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
