/*
 * ViewBinding for a navigation list item whose root view is itself a Navigation. bind looks up the
 * badge, subtitle and title children by id. It fails with a NullPointerException that names the
 * first missing id.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallato.pt.R;
import com.vallato.ui.atom.Badge;
import com.vallato.ui.molecule.Navigation;

public final class NavigationItemBinding implements ViewBinding {
    @NonNull
    private final Navigation rootView;
    @NonNull
    public final Badge badge;
    @NonNull
    public final Navigation navigation;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;

    private NavigationItemBinding(@NonNull Navigation rootView, @NonNull Badge badge,
            @NonNull Navigation navigation, @NonNull TextView subtitle, @NonNull TextView title) {
        this.rootView = rootView;
        this.badge = badge;
        this.navigation = navigation;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public Navigation getRoot() {
        return rootView;
    }

    @NonNull
    public static NavigationItemBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id of the most recent lookup, so breaking out of this block lets the
        // message below name exactly the view that was missing.
        missingId: {
            id = R.id.badge;
            Badge badge = ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }

            // The root doubles as the navigation field with no lookup; a root that is not a
            // Navigation fails here with ClassCastException.
            Navigation navigation = (Navigation) rootView;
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

            return new NavigationItemBinding((Navigation) rootView, badge, navigation, subtitle,
                    title);
        }
        // getResourceName turns the numeric id into its readable package:type/name form for the
        // error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
