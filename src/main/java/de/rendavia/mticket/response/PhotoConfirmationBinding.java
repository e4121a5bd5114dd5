/*
 * Binds the views of the photo confirmation screen. bind checks in a fixed order that nine
 * children of the root exist, including the guidelines, heading, body and image card, and throws
 * naming the first id it cannot find. The binding keeps the root, cast to ConstraintLayout, the
 * cancel and confirm buttons, the navigation and the photo image view as fields.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallato.ondemand.camera.R;
import com.vallato.ui.atom.Button;
import com.vallato.ui.molecule.Navigation;

public final class PhotoConfirmationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final Navigation navigation;

    @NonNull
    public final ImageView photoImageView;

    /**
     * Receives every view that bind looked up, but only the root and the four views held in fields
     * are stored.
     */
    private PhotoConfirmationBinding(@NonNull ConstraintLayout rootView, @NonNull TextView body, @NonNull TextView cancelButton, @NonNull Button confirmButton, @NonNull Guideline endGuideline, @NonNull TextView heading, @NonNull CardView imageCard, @NonNull Navigation navigation, @NonNull ImageView photoImageView, @NonNull Guideline startGuideline) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.navigation = navigation;
        this.photoImageView = photoImageView;
    }

    /**
     * Each lookup is nested inside the previous one's null check, so nothing is constructed unless
     * all nine views are present.
     */
    @NonNull
    public static PhotoConfirmationBinding bind(@NonNull View rootView) {
        // id tracks the current lookup, so after a failure it names the missing view.
        int id = R.id.body;
        TextView body = ViewBindings.findChildViewById(rootView, id);
        if (body != null) {
            id = R.id.cancel_button;
            TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton != null) {
                id = R.id.confirm_button;
                Button confirmButton = ViewBindings.findChildViewById(rootView, id);
                if (confirmButton != null) {
                    id = R.id.end_guideline;
                    Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
                    if (endGuideline != null) {
                        id = R.id.heading;
                        TextView heading = ViewBindings.findChildViewById(rootView, id);
                        if (heading != null) {
                            id = R.id.image_card;
                            CardView imageCard = ViewBindings.findChildViewById(rootView, id);
                            if (imageCard != null) {
                                id = R.id.navigation;
                                Navigation navigation = ViewBindings.findChildViewById(rootView, id);
                                if (navigation != null) {
                                    id = R.id.photo_image_view;
                                    ImageView photoImageView = ViewBindings.findChildViewById(rootView, id);
                                    if (photoImageView != null) {
                                        id = R.id.start_guideline;
                                        Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
                                        if (startGuideline != null) {
                                            // The root must be a ConstraintLayout, or the cast
                                            // throws ClassCastException.
                                            return new PhotoConfirmationBinding((ConstraintLayout) rootView, body, cancelButton, confirmButton, endGuideline, heading, imageCard, navigation, photoImageView, startGuideline);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Turns the failed id into its resource name, so the error message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
