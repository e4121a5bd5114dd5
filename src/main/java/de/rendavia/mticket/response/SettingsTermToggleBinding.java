/*
 * Holds direct references to the views of the settings term-toggle cell: a divider, a title, a
 * subtitle and a switch inside a ConstraintLayout root. inflate creates the layout and hands it to
 * bind, which looks up each child once and throws if any is absent, so callers read fields instead
 * of searching the view tree.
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

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.vallato.settings.R;
import com.vallato.ui.atom.Divider;

public final class SettingsTermToggleBinding implements ViewBinding {
    @NonNull
    public final Divider divider;
    @NonNull
    public final TextView subtitle;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView title;
    @NonNull
    public final SwitchMaterial toggle;

    private SettingsTermToggleBinding(@NonNull ConstraintLayout rootView, @NonNull Divider divider, @NonNull TextView subtitle,
            @NonNull TextView title, @NonNull SwitchMaterial toggle) {
        this.rootView = rootView;
        this.divider = divider;
        this.subtitle = subtitle;
        this.title = title;
        this.toggle = toggle;
    }

    @NonNull
    public static SettingsTermToggleBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so breaking out of this labeled block on the
        // first missing view leaves that view's id for the error message. Lookups run in the order
        // divider, subtitle, title, toggle.
        missingId:
        {
            id = R.id.divider;
            Divider divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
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

            id = R.id.toggle;
            SwitchMaterial toggle = ViewBindings.findChildViewById(rootView, id);
            if (toggle == null) {
                break missingId;
            }

            // The cast assumes the bound root is a ConstraintLayout; any other root throws
            // ClassCastException here.
            return new SettingsTermToggleBinding((ConstraintLayout) rootView, divider, subtitle, title,
                    toggle);
        }
        // getResourceName turns the numeric id into its resource name, so the exception names the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SettingsTermToggleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToParent false so that the returned view is the layout root itself,
        // not the parent; it is then added by hand. A null parent with attachToParent true throws
        // at addView.
        View root = inflater.inflate(R.layout.settings_cell_term_toggle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
