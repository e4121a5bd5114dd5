/*
 * View binding for the NPS selection layout. It inflates the layout, then finds the feedback text
 * container, the seek bar and the send button by id. Only the seek bar and the button are kept for
 * callers. bind checks the children in a fixed order and fails on the first one that is missing.
 */
package de.rendavia.mticket.response;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallato.feedback.CustomSeekBar;
import com.vallato.feedback.R;
import com.vallato.ui.atom.Button;

public final class NpsSelectionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final CustomSeekBar seekBar;
    @NonNull
    public final Button sendButton;

    /**
     * feedbackText must exist for bind to succeed, but it is not stored.
     */
    private NpsSelectionBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout feedbackText, @NonNull CustomSeekBar seekBar, @NonNull Button sendButton) {
        this.rootView = rootView;
        this.seekBar = seekBar;
        this.sendButton = sendButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static NpsSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        int layoutId = R.layout.feedback_nps_selection;
        // Inflated without attaching, then added by hand only when requested. When attachToParent
        // is true, parent must not be null.
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static NpsSelectionBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after a failure it holds the first missing
        // child. For example, if only the send button is missing, the error names the send_button
        // resource.
        int id = R.id.feedback_text;
        LinearLayout feedbackText = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
        if (feedbackText != null) {
            id = R.id.seekbar;
            CustomSeekBar seekBar = (CustomSeekBar)ViewBindings.findChildViewById(rootView, id);
            if (seekBar != null) {
                id = R.id.send_button;
                Button sendButton = (Button)ViewBindings.findChildViewById(rootView, id);
                if (sendButton != null) {
                    // The root is cast to ConstraintLayout, so any other root type throws
                    // ClassCastException.
                    return new NpsSelectionBinding((ConstraintLayout)rootView, feedbackText, seekBar, sendButton);
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        // A missing child is reported as a NullPointerException that carries the full resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
