/*
 * View binding for a layout whose root is a LinearLayout holding an edit button, a Navigation
 * molecule, title and subtitle texts, and a RecyclerView. bind looks up each child by id under the
 * given view and either returns a binding that holds all five or throws, naming the first id it
 * could not find. getRoot hands back the view that was passed to bind.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallato.ondemand.rental.R;
import com.vallato.ui.molecule.Navigation;

public final class NavigationLayoutBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView buttonEdit;

    @NonNull
    public final Navigation navigation;

    @NonNull
    public final TextView navigationSubtitle;

    @NonNull
    public final TextView navigationTitle;

    @NonNull
    public final RecyclerView recyclerView;

    private NavigationLayoutBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull Navigation navigation, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull RecyclerView recyclerView) {
        this.rootView = linearLayout;
        this.buttonEdit = textView;
        this.navigation = navigation;
        this.navigationSubtitle = textView2;
        this.navigationTitle = textView3;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static NavigationLayoutBinding bind(@NonNull View view) {
        // i holds the id to report; it starts at button_edit because that lookup runs first, and
        // each later else branch overwrites it with the id whose lookup failed.
        int i = R.id.button_edit;
        TextView textView = ViewBindings.findChildViewById(view, R.id.button_edit);
        if (textView != null) {
            Navigation navigation = ViewBindings.findChildViewById(view, R.id.navigation);
            if (navigation != null) {
                TextView textView2 = ViewBindings.findChildViewById(view, R.id.navigation_subtitle);
                if (textView2 != null) {
                    TextView textView3 = ViewBindings.findChildViewById(view, R.id.navigation_title);
                    if (textView3 != null) {
                        RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.recycler_view);
                        if (recyclerView != null) {
                            // Reached only when all five lookups succeed; the cast needs the bound
                            // view itself to be a LinearLayout, otherwise a ClassCastException is
                            // thrown in place of a binding.
                            return new NavigationLayoutBinding((LinearLayout) view, textView, navigation, textView2, textView3, recyclerView);
                        } else {
                            i = R.id.recycler_view;
                        }
                    } else {
                        i = R.id.navigation_title;
                    }
                } else {
                    i = R.id.navigation_subtitle;
                }
            } else {
                i = R.id.navigation;
            }
        }
        // The message carries the full resource name of the missing id, so a missing title view is
        // reported through getResourceName of navigation_title.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
