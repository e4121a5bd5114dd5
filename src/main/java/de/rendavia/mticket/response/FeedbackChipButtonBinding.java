/*
 * View binding for the feedback chip layout, whose root view is itself a Button; inflate creates
 * that view from the layout, and bind wraps a view that already exists.
 */
package de.rendavia.mticket.response;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallato.feedback.R;
import com.vallato.ui.atom.Button;

import java.util.Objects;

public final class FeedbackChipButtonBinding implements ViewBinding {
    @NonNull
    public final Button button;
    @NonNull
    private final Button root;

    private FeedbackChipButtonBinding(@NonNull Button rootView, @NonNull Button feedbackChipItemText) {
        this.root = rootView;
        this.button = feedbackChipItemText;
    }

    @NonNull
    public static FeedbackChipButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching, and added to parent afterwards only when
        // attachToParent is true; either way the root goes through bind.
        View root2 = inflater.inflate(R.layout.feedback_chip_button, parent, false);
        if (attachToParent) {
            parent.addView(root2);
        }
        return bind(root2);
    }

    @NonNull
    public static FeedbackChipButtonBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        // The cast relies on the layout root being a Button, and the same instance serves as both
        // the root and the button field.
        Button button2 = (Button) rootView;
        return new FeedbackChipButtonBinding(button2, button2);
    }

    @Override
    @NonNull
    public Button getRoot() {
        return this.root;
    }
}
