/*
 * Wraps one inflated prompt_container layout and exposes its icon, title and subtitle views as
 * fields. inflate builds the view tree and passes its root to bind. bind looks up each child by id
 * in a fixed order and stops at the first one it can't find. Every field is final and set once in
 * the private constructor, so a binding always refers to the views of the tree it was made from.
 */
package de.rendavia.mticket.response;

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

import com.vallato.ui.R;

/**
 * Binding for the prompt_container layout, whose root is the prompt container itself: root and
 * promptContainer are the same object.
 */
public final class PromptContainerBinding implements ViewBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final LinearLayout promptContainer;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;
    @NonNull
    private final LinearLayout rootView;

    private PromptContainerBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconView, @NonNull TextView subtitleView, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.promptContainer = rootView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    @NonNull
    public static PromptContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still lets parent supply the layout params. The root
        // is then added by hand, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.prompt_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PromptContainerBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so that, when a lookup fails, it still holds the
        // failing id. For example, with icon and subtitle found but no title, the message names
        // title_view.
        int id = R.id.icon_view;
        ImageView iconView = ViewBindings.findChildViewById(rootView, id);
        if (iconView != null) {
            id = R.id.subtitle_view;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView != null) {
                id = R.id.title_view;
                TextView titleView = ViewBindings.findChildViewById(rootView, id);
                if (titleView != null) {
                    // The root must be a LinearLayout, or this cast throws ClassCastException.
                    return new PromptContainerBinding((LinearLayout) rootView, iconView, subtitleView, titleView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
