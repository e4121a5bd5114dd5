/*
 * Holds the views of one onboarding page layout: a LinearLayout root with a heading text, an icon
 * image and a subtitle text. Inflating builds the layout and hands its root to bind, which looks
 * up each child by id and throws if one is missing. After that the object only hands out the same
 * view references through getRoot and its public fields.
 */
package com.vallato.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallato.onboarding.R;

/**
 * View binding for one onboarding page: its picture, heading and subtitle.
 */
public final class OnboardingStepFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView heading;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView subtitle;

    private OnboardingStepFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView heading, @NonNull ImageView icon, @NonNull TextView subtitle) {
        this.rootView = rootView;
        this.heading = heading;
        this.icon = icon;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static OnboardingStepFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching, so bind always gets the layout's own root.
        // When attachToParent is true, parent must not be null, and the root is added to it
        // afterwards.
        View root = inflater.inflate(R.layout.onboarding_step_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnboardingStepFragmentBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up. After a failed lookup it therefore names the
        // missing view. The order is heading, icon, subtitle, and the first miss ends the search.
        int id = R.id.heading;
        TextView heading = ViewBindings.findChildViewById(rootView, id);
        if (heading != null) {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon != null) {
                id = R.id.subtitle;
                TextView subtitle = ViewBindings.findChildViewById(rootView, id);
                if (subtitle != null) {
                    // The cast relies on the layout's root being a LinearLayout; a root of another
                    // type throws ClassCastException.
                    return new OnboardingStepFragmentBinding((LinearLayout) rootView, heading, icon, subtitle);
                }
            }
        }
        // getResourceName gives the full name of the id, in the form package:id/entry, for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
