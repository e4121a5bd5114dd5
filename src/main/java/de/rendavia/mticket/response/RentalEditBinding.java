/*
 * Holds typed references to the views of the rental edit layout. Callers get an instance from
 * either inflate overload, which both end in bind, or by calling bind on a view that is already
 * inflated. bind checks each of the nine required children and builds the binding only when all of
 * them are found. The root is cast to LinearLayout, so the layout's top view must be one, and
 * getRoot hands that root back.
 */
package de.rendavia.mticket.response;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.vallato.ondemand.rental.R;
import com.vallato.ui.atom.Button;
import com.vallato.ui.molecule.Navigation;

/**
 * View binding of vehicle_rental_fragment_rental_edit, where the user changes the dates and
 * stations of a rental search.
 */
public final class RentalEditBinding implements ViewBinding {
    /**
     * Top view of the layout, kept private and exposed only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Navigation toolbar;

    @NonNull
    public final TextInputEditText startDate;

    @NonNull
    public final TextInputEditText endDate;

    /**
     * Each station is bound twice: once as its TextInputLayout and once as a TextInputEditText
     * with its own id.
     */
    @NonNull
    public final TextInputLayout pickupLocation;

    @NonNull
    public final TextInputEditText pickupLocationInput;

    @NonNull
    public final TextInputLayout returnLocation;

    @NonNull
    public final TextInputEditText returnLocationInput;

    /**
     * The two buttons are found by separate ids, and bind requires both.
     */
    @NonNull
    public final Button confirmButton;

    @NonNull
    public final Button finishButton;

    private RentalEditBinding(@NonNull LinearLayout rootView, @NonNull Navigation toolbar, @NonNull TextInputEditText startDate, @NonNull TextInputEditText endDate, @NonNull TextInputLayout pickupLocation, @NonNull TextInputEditText pickupLocationInput, @NonNull TextInputLayout returnLocation, @NonNull TextInputEditText returnLocationInput, @NonNull Button confirmButton, @NonNull Button finishButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.startDate = startDate;
        this.endDate = endDate;
        this.pickupLocation = pickupLocation;
        this.pickupLocationInput = pickupLocationInput;
        this.returnLocation = returnLocation;
        this.returnLocationInput = returnLocationInput;
        this.confirmButton = confirmButton;
        this.finishButton = finishButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static RentalEditBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout params written on the root in the XML are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RentalEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and then adds the root by hand when asked, so bind gets the
        // inflated root rather than the parent that an attached inflate would return.
        View root = inflater.inflate(R.layout.vehicle_rental_fragment_rental_edit, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every bound view; the message names the first one the layout lacks.
     */
    @NonNull
    public static RentalEditBinding bind(@NonNull View rootView) {
        // id keeps the last id tried, so after a break it names the view that was not found.
        int id;
        // Labeled block: any failed lookup breaks out to the error path below, and only a run in
        // which every lookup succeeds reaches the return.
        missingId: {
            id = R.id.toolbar;
            // Searches the subtree below rootView for the id; a null result means the layout has
            // no view with that id.
            Navigation toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.start_date;
            TextInputEditText startDate = ViewBindings.findChildViewById(rootView, id);
            if (startDate == null) {
                break missingId;
            }

            id = R.id.end_date;
            TextInputEditText endDate = ViewBindings.findChildViewById(rootView, id);
            if (endDate == null) {
                break missingId;
            }

            id = R.id.pickup_location;
            TextInputLayout pickupLocation = ViewBindings.findChildViewById(rootView, id);
            if (pickupLocation == null) {
                break missingId;
            }

            id = R.id.pickup_location_input;
            TextInputEditText pickupLocationInput = ViewBindings.findChildViewById(rootView, id);
            if (pickupLocationInput == null) {
                break missingId;
            }

            id = R.id.return_location;
            TextInputLayout returnLocation = ViewBindings.findChildViewById(rootView, id);
            if (returnLocation == null) {
                break missingId;
            }

            id = R.id.return_location_input;
            TextInputEditText returnLocationInput = ViewBindings.findChildViewById(rootView, id);
            if (returnLocationInput == null) {
                break missingId;
            }

            id = R.id.confirm_button;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.finish_button;
            Button finishButton = ViewBindings.findChildViewById(rootView, id);
            if (finishButton == null) {
                break missingId;
            }

            // The cast needs the layout root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new RentalEditBinding((LinearLayout) rootView, toolbar, startDate, endDate, pickupLocation, pickupLocationInput, returnLocation, returnLocationInput, confirmButton, finishButton);
        }
        // Turns the numeric id into its package:type/entry name, for example one ending in
        // id/finish_button when the finish button is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view fails at bind time with this message instead of surfacing later as a null
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
