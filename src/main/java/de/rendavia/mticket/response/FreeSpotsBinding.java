/*
 * View binding for a LinearLayout holding two TextView and IconV2 pairs with a Space between them.
 * bind looks up every child by id in a fixed order and stops at the first one missing. The binding
 * is built only after all five lookups succeed, and getRoot returns the same LinearLayout that was
 * bound.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallato.ondemand.sharing.R;
import com.vallato.ui.atom.IconV2;

public final class FreeSpotsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView freeSpots;

    @NonNull
    public final IconV2 freeSpotsImage;

    @NonNull
    public final Space freeSpotsSpacer;

    @NonNull
    public final TextView freeVehicles;

    @NonNull
    public final IconV2 freeVehiclesImage;

    private FreeSpotsBinding(@NonNull LinearLayout root, @NonNull TextView freeSpots,
                             @NonNull IconV2 freeSpotsImage, @NonNull Space freeSpotsSpacer,
                             @NonNull TextView freeVehicles, @NonNull IconV2 freeVehiclesImage) {
        this.root = root;
        this.freeSpots = freeSpots;
        this.freeSpotsImage = freeSpotsImage;
        this.freeSpotsSpacer = freeSpotsSpacer;
        this.freeVehicles = freeVehicles;
        this.freeVehiclesImage = freeVehiclesImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * rootView must be a LinearLayout because it is cast in the return statement. A root of
     * another type fails with ClassCastException, but only after all five lookups have succeeded.
     */
    @NonNull
    public static FreeSpotsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Any break leaves this block with id still set to the lookup that failed, and only the
        // return inside the block skips the throw below. For example, if the spacer is absent, the
        // first two lookups pass, id equals R.id.free_spots_spacer, and the message reports that
        // name.
        missingId:
        {
            id = R.id.free_spots;
            TextView freeSpots = ViewBindings.findChildViewById(rootView, id);
            if (freeSpots == null) {
                break missingId;
            }

            id = R.id.free_spots_image;
            IconV2 freeSpotsImage = ViewBindings.findChildViewById(rootView, id);
            if (freeSpotsImage == null) {
                break missingId;
            }

            id = R.id.free_spots_spacer;
            Space freeSpotsSpacer = ViewBindings.findChildViewById(rootView, id);
            if (freeSpotsSpacer == null) {
                break missingId;
            }

            id = R.id.free_vehicles;
            TextView freeVehicles = ViewBindings.findChildViewById(rootView, id);
            if (freeVehicles == null) {
                break missingId;
            }

            id = R.id.free_vehicles_image;
            IconV2 freeVehiclesImage = ViewBindings.findChildViewById(rootView, id);
            if (freeVehiclesImage == null) {
                break missingId;
            }

            return new FreeSpotsBinding((LinearLayout) rootView, freeSpots, freeSpotsImage,
                    freeSpotsSpacer, freeVehicles, freeVehiclesImage);
        }
        // getResourceName turns the numeric id into its full resource name, so the exception names
        // the missing child instead of showing a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
