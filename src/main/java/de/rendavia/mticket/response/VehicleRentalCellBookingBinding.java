/*
 * View binding for the rental booking cell layout. inflate builds the view tree from the layout
 * resource, then bind finds each required child by id and fails with the name of the first one
 * missing. Only the card container, the two station texts, the vehicle image and the vehicle title
 * are kept. The guidelines and the barrier must exist but are not stored. The root must be a
 * CardView, because bind casts the given view to one.
 */
package de.rendavia.mticket.response;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallato.ondemand.rental.R;
import com.vallato.ui.atom.Image;

public final class VehicleRentalCellBookingBinding implements ViewBinding {
    @NonNull
    private final CardView root;

    @NonNull
    public final ConstraintLayout card;

    @NonNull
    public final TextView stationLocation;

    @NonNull
    public final TextView stationName;

    /**
     * Cast from the found view, so the layout must declare this id on a view of that type.
     */
    @NonNull
    public final Image vehicleImage;

    @NonNull
    public final TextView vehicleTitle;

    /**
     * Receives every looked-up view, but the three guidelines and the barrier are only checked to
     * exist, not kept.
     */
    private VehicleRentalCellBookingBinding(@NonNull CardView rootView, @NonNull Guideline bottomGuideline, @NonNull ConstraintLayout card, @NonNull Guideline endGuideline, @NonNull Barrier imageBarrier, @NonNull Guideline startGuideline, @NonNull TextView stationLocation, @NonNull TextView stationName, @NonNull Image vehicleImage, @NonNull TextView vehicleTitle) {
        this.root = rootView;
        this.card = card;
        this.stationLocation = stationLocation;
        this.stationName = stationName;
        this.vehicleImage = vehicleImage;
        this.vehicleTitle = vehicleTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return this.root;
    }

    @NonNull
    public static VehicleRentalCellBookingBinding bind(@NonNull View view) {
        // id always holds the id currently being looked up, so when a lookup returns null the
        // exception below names exactly that view.
        int id = R.id.bottom_guideline;
        Guideline bottomGuideline = (Guideline) ViewBindings.findChildViewById(view, id);
        // Each nested check runs only if every earlier view was found, so the order of ids here is
        // the order in which a missing view is reported.
        if (bottomGuideline != null) {
            id = R.id.card;
            ConstraintLayout card = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (card != null) {
                id = R.id.end_guideline;
                Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(view, id);
                if (endGuideline != null) {
                    id = R.id.image_barrier;
                    Barrier imageBarrier = (Barrier) ViewBindings.findChildViewById(view, id);
                    if (imageBarrier != null) {
                        id = R.id.start_guideline;
                        Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(view, id);
                        if (startGuideline != null) {
                            id = R.id.station_location;
                            TextView stationLocation = (TextView) ViewBindings.findChildViewById(view, id);
                            if (stationLocation != null) {
                                id = R.id.station_name;
                                TextView stationName = (TextView) ViewBindings.findChildViewById(view, id);
                                if (stationName != null) {
                                    id = R.id.vehicle_image;
                                    Image vehicleImage = (Image) ViewBindings.findChildViewById(view, id);
                                    if (vehicleImage != null) {
                                        id = R.id.vehicle_title;
                                        TextView vehicleTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (vehicleTitle != null) {
                                            // The root itself is not looked up; it is cast to
                                            // CardView.
                                            return new VehicleRentalCellBookingBinding((CardView)view, bottomGuideline, card, endGuideline, imageBarrier, startGuideline, stationLocation, stationName, vehicleImage, vehicleTitle);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup failed. For example, if station_name is missing, id still
        // holds its id and the message names it, even if later views are missing too.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static VehicleRentalCellBookingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and adding the root afterwards means bind always
        // gets the root view itself. Passing parent still creates layout params suited to it.
        View root = inflater.inflate(R.layout.vehicle_rental_cell_booking, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return VehicleRentalCellBookingBinding.bind(root);
    }
}
