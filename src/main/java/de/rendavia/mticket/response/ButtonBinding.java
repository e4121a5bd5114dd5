/*
 * Turns the button layout into typed references: inflate builds the view tree and passes it to
 * bind, which finds the one required child by id and keeps it next to the root frame. The
 * constructor is private, so inflate and bind are the only ways to get an instance.
 */
package de.rendavia.mticket.response;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallato.ui.R;
import com.vallato.ui.atom.Button;

/**
 * Binding for the button layout: a frame holding one button.
 */
public final class ButtonBinding implements ViewBinding {
    @NonNull
    public final Button button;
    @NonNull
    private final FrameLayout rootView;

    private ButtonBinding(@NonNull FrameLayout rootView, @NonNull Button button) {
        this.rootView = rootView;
        this.button = button;
    }

    @NonNull
    public static ButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself; the next lines add it only when asked. So
        // parent may be null only when attachToParent is false, or addView fails.
        View root = inflater.inflate(R.layout.button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonBinding bind(@NonNull View rootView) {
        Button button = ViewBindings.findChildViewById(rootView, R.id.button);
        // A layout without the button fails here at once, with the resource name in the message,
        // instead of leaving a null field.
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.button));
        }
        return new ButtonBinding((FrameLayout) rootView, button);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
