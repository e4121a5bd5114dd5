/*
 * Wraps the pt_cell_icon layout: inflate builds it and passes it to bind, which finds the icon
 * ImageView and keeps it together with the FrameLayout root. bind throws when the icon is missing.
 */
package de.rendavia.mticket.response;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallato.pt.R;

/**
 * Binding for the pt_cell_icon layout: a transport icon on a circle, whose root is a FrameLayout.
 */
public final class CellIconBinding implements ViewBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    private final FrameLayout rootView;

    private CellIconBinding(@NonNull FrameLayout frameLayout, @NonNull ImageView imageView) {
        this.rootView = frameLayout;
        this.icon = imageView;
    }

    @NonNull
    public static CellIconBinding bind(@NonNull View view) {
        // When the lookup succeeds, the root is cast to FrameLayout; a root of another type throws
        // a ClassCastException here.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.icon);
        if (imageView != null) {
            return new CellIconBinding((FrameLayout) view, imageView);
        }
        // Reached only when the icon is missing; the message names its resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.icon)));
    }

    @NonNull
    public static CellIconBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The view is attached below only when z is true, so viewGroup may be null only when z is
        // false.
        View inflate = layoutInflater.inflate(R.layout.pt_cell_icon, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
