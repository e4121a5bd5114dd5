/*
 * Inflates or binds the layout of the migration logout screen and keeps its root LinearLayout with
 * the navigation bar and the skip and logout buttons as final fields. Each inflate overload hands
 * the new view to bind, which looks the three views up and is the only place that builds the
 * binding.
 */
package com.vallato.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.vallato.account.R;
import com.vallato.ui.atom.Button;
import com.vallato.ui.molecule.Navigation;

/**
 * View binding of layout account_migration_logout_fragment.xml: the views that the screen uses, looked up once.
 */
public final class AccountMigrationLogoutFragmentBinding implements ViewBinding {
    /**
     * bind casts the given view to LinearLayout, so a layout whose root is another type fails with
     * a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Navigation navigation;

    @NonNull
    public final Button skipButton;

    @NonNull
    public final Button logoutButton;

    private AccountMigrationLogoutFragmentBinding(@NonNull LinearLayout rootView, @NonNull Navigation navigation, @NonNull Button skipButton, @NonNull Button logoutButton) {
        this.rootView = rootView;
        this.navigation = navigation;
        this.skipButton = skipButton;
        this.logoutButton = logoutButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountMigrationLogoutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, because addView is called on it. The
     * root is inflated unattached, so that the root and not the parent comes back, and it is then
     * added by hand.
     */
    @NonNull
    public static AccountMigrationLogoutFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.account_migration_logout_fragment, parent, false);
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
    public static AccountMigrationLogoutFragmentBinding bind(@NonNull View rootView) {
        // Keeps the last id tried, so the exception after a break names the missing view.
        int id;
        // Breaking out of this labelled block skips the return and reaches the throw below.
        missingId: {
            id = R.id.navigation;
            Navigation navigation = ViewBindings.findChildViewById(rootView, id);
            if (navigation == null) {
                break missingId;
            }

            id = R.id.skip_button;
            Button skipButton = ViewBindings.findChildViewById(rootView, id);
            if (skipButton == null) {
                break missingId;
            }

            id = R.id.logout_button;
            Button logoutButton = ViewBindings.findChildViewById(rootView, id);
            if (logoutButton == null) {
                break missingId;
            }

            return new AccountMigrationLogoutFragmentBinding((LinearLayout) rootView, navigation, skipButton, logoutButton);
        }
        // Example: if navigation and skip_button are found but logout_button is not, id is
        // R.id.logout_button, and the message ends in a name of the form package:id/logout_button.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
