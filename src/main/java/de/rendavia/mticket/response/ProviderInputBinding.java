/*
 * View binding for the provider input screen. bind looks up eleven child views by ID in a fixed
 * order, stops at the first one that is missing and reports it by resource name. Otherwise it
 * builds the binding around the LinearLayout root. The public fields give the enter button and its
 * container, the navigation bar, the provider input and its layout, the scroll view, the snack bar
 * target and the vehicle number input, and getRoot returns the root. bind takes a view that has
 * already been inflated.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.vallato.ondemand.sharing.R;
import com.vallato.ui.atom.Button;
import com.vallato.ui.molecule.Navigation;

public final class ProviderInputBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button enterButton;

    @NonNull
    public final FrameLayout enterButtonContainer;

    @NonNull
    public final Navigation navigation;

    @NonNull
    public final TextInputEditText providerInput;

    @NonNull
    public final TextInputLayout providerInputLayout;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final CoordinatorLayout snackBarTarget;

    @NonNull
    public final TextInputEditText vehicleNumberInput;

    /**
     * Takes every view bind found, in the same order bind looks them up.
     */
    private ProviderInputBinding(@NonNull LinearLayout rootView,
            @NonNull Button enterButton,
            @NonNull FrameLayout enterButtonContainer,
            @NonNull TextView header,
            @NonNull TextView howToStartNote,
            @NonNull Navigation navigation,
            @NonNull TextInputEditText providerInput,
            @NonNull TextInputLayout providerInputLayout,
            @NonNull NestedScrollView scrollView,
            @NonNull CoordinatorLayout snackBarTarget,
            @NonNull TextInputEditText vehicleNumberInput,
            @NonNull TextInputLayout vehicleNumberInputLayout) {
        this.rootView = rootView;
        this.enterButton = enterButton;
        this.enterButtonContainer = enterButtonContainer;
        this.navigation = navigation;
        this.providerInput = providerInput;
        this.providerInputLayout = providerInputLayout;
        this.scrollView = scrollView;
        this.snackBarTarget = snackBarTarget;
        this.vehicleNumberInput = vehicleNumberInput;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProviderInputBinding bind(@NonNull View rootView) {
        // id is set before each lookup so that after a break it identifies the view that was not
        // found.
        int id;
        // Each null lookup breaks out of this labelled block; control reaches the return only when
        // all eleven views are found.
        missingId: {
            id = R.id.enter_button;
            // findChildViewById searches below rootView by ID; a view of the wrong type fails with
            // ClassCastException at this generic assignment instead of reaching the null check.
            Button enterButton = ViewBindings.findChildViewById(rootView, id);
            if (enterButton == null) {
                break missingId;
            }

            id = R.id.enter_button_container;
            FrameLayout enterButtonContainer = ViewBindings.findChildViewById(rootView, id);
            if (enterButtonContainer == null) {
                break missingId;
            }

            id = R.id.header;
            TextView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.how_to_start_note;
            TextView howToStartNote = ViewBindings.findChildViewById(rootView, id);
            if (howToStartNote == null) {
                break missingId;
            }

            id = R.id.navigation;
            Navigation navigation = ViewBindings.findChildViewById(rootView, id);
            if (navigation == null) {
                break missingId;
            }

            id = R.id.provider_input;
            TextInputEditText providerInput = ViewBindings.findChildViewById(rootView, id);
            if (providerInput == null) {
                break missingId;
            }

            id = R.id.provider_input_layout;
            TextInputLayout providerInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (providerInputLayout == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.snack_bar_target;
            CoordinatorLayout snackBarTarget = ViewBindings.findChildViewById(rootView, id);
            if (snackBarTarget == null) {
                break missingId;
            }

            id = R.id.vehicle_number_input;
            TextInputEditText vehicleNumberInput = ViewBindings.findChildViewById(rootView, id);
            if (vehicleNumberInput == null) {
                break missingId;
            }

            id = R.id.vehicle_number_input_layout;
            TextInputLayout vehicleNumberInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (vehicleNumberInputLayout == null) {
                break missingId;
            }

            // The root cast to LinearLayout throws ClassCastException if the layout root is
            // another type.
            return new ProviderInputBinding(
                    (LinearLayout) rootView,
                    enterButton,
                    enterButtonContainer,
                    header,
                    howToStartNote,
                    navigation,
                    providerInput,
                    providerInputLayout,
                    scrollView,
                    snackBarTarget,
                    vehicleNumberInput,
                    vehicleNumberInputLayout);
        }
        // Reached only through a break; getResourceName turns the failing id into a
        // package:type/entry name, such as one ending in id/enter_button, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
