/*
 * Holds typed references to the views of the register-account layout, so the fragment needs no
 * lookups of its own. Both inflate overloads inflate the layout and pass its root to bind, which
 * finds each bound view by id. A binding exists only when every lookup succeeds, and getRoot
 * returns the LinearLayout root.
 */
package de.rendavia.mticket.response;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallato.ondemand.account.R;
import com.vallato.ui.atom.Button;
import com.vallato.ui.molecule.Navigation;

/**
 * View binding of ondemand_account_fragment_register_account, the screen that registers the user
 * with a provider.
 */
public final class RegisterProviderAccountBinding implements ViewBinding {
    /**
     * rootView is private and reached only through getRoot, which narrows the ViewBinding return
     * type to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Navigation toolbar;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final FrameLayout bottomView;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final Button cancelButton;

    private RegisterProviderAccountBinding(@NonNull LinearLayout rootView, @NonNull Navigation toolbar, @NonNull NestedScrollView scrollView, @NonNull ImageView icon, @NonNull TextView bodyText, @NonNull FrameLayout bottomView, @NonNull Button confirmButton, @NonNull Button cancelButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.scrollView = scrollView;
        this.icon = icon;
        this.bodyText = bodyText;
        this.bottomView = bottomView;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static RegisterProviderAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and the layout root's parameters are not
        // resolved against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RegisterProviderAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and adding the root afterwards makes the returned view the layout's
        // own root rather than the parent, which is what bind needs. When attachToParent is true,
        // parent must not be null.
        View root = inflater.inflate(R.layout.ondemand_account_fragment_register_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every bound view; the message names the first one the layout lacks.
     */
    @NonNull
    public static RegisterProviderAccountBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id in id and breaks out of this block on null. After the
        // block, id therefore holds the id of the lookup that failed.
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

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.body_text;
            TextView bodyText = ViewBindings.findChildViewById(rootView, id);
            if (bodyText == null) {
                break missingId;
            }

            id = R.id.bottom_view;
            FrameLayout bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }

            id = R.id.confirm_button;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.cancel_button;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            // Reached only when every lookup found its view. The cast assumes the layout's root is
            // a LinearLayout; any other root type throws ClassCastException here.
            return new RegisterProviderAccountBinding((LinearLayout) rootView, toolbar, scrollView, icon, bodyText, bottomView, confirmButton, cancelButton);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
