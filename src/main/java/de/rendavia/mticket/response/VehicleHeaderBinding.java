/*
 * View binding for a vehicle header layout. bind looks up each required child of a root view by
 * id, in a fixed order. It either builds the binding from all of them or throws, naming the first
 * id it could not find. The views callers use are kept as public fields, and getRoot returns the
 * root that was passed to bind.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallato.ondemand.rental.R;
import com.vallato.sustainability.SustainabilityLeavesView;
import com.vallato.ui.atom.Badge;
import com.vallato.ui.atom.IconV2;
import com.vallato.ui.atom.Image;

public final class VehicleHeaderBinding implements ViewBinding {

    /**
     * The view passed to bind, which getRoot returns; it is not itself one of the looked-up
     * children.
     */
    @NonNull
    private final View rootView;

    /**
     * Each public view field is a child found under rootView by its layout id, and is non-null
     * once bind has succeeded.
     */
    @NonNull
    public final Badge categoryBadge;

    @NonNull
    public final TextView energyLevel;

    @NonNull
    public final Badge licencePlateBadge;

    @NonNull
    public final Guideline navigationGuideline;

    @NonNull
    public final Badge newBadge;

    @NonNull
    public final TextView pricingInfo;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final LinearLayout sustainabilityIndexContainer;

    @NonNull
    public final IconV2 sustainabilityInfo;

    @NonNull
    public final SustainabilityLeavesView sustainabilityLeaves;

    @NonNull
    public final Image vehicleImage;

    @NonNull
    public final TextView vehicleTags;

    @NonNull
    public final TextView vehicleTitle;

    /**
     * Private, so only bind creates instances, and only after every lookup has succeeded.
     */
    private VehicleHeaderBinding(@NonNull View rootView,
            @NonNull Badge categoryBadge,
            @NonNull Barrier contentTopBarrier,
            @NonNull Guideline endGuideline,
            @NonNull TextView energyLevel,
            @NonNull Barrier imageStartBarrier,
            @NonNull Badge licencePlateBadge,
            @NonNull Guideline navigationGuideline,
            @NonNull Badge newBadge,
            @NonNull TextView pricingInfo,
            @NonNull Guideline startGuideline,
            @NonNull LinearLayout sustainabilityIndexContainer,
            @NonNull IconV2 sustainabilityInfo,
            @NonNull SustainabilityLeavesView sustainabilityLeaves,
            @NonNull Barrier vehicleHeaderBottomBarrier,
            @NonNull Barrier vehicleHeaderTopBarrier,
            @NonNull Image vehicleImage,
            @NonNull TextView vehicleTags,
            @NonNull TextView vehicleTitle) {
        this.rootView = rootView;
        this.categoryBadge = categoryBadge;
        this.energyLevel = energyLevel;
        this.licencePlateBadge = licencePlateBadge;
        this.navigationGuideline = navigationGuideline;
        this.newBadge = newBadge;
        this.pricingInfo = pricingInfo;
        this.startGuideline = startGuideline;
        this.sustainabilityIndexContainer = sustainabilityIndexContainer;
        this.sustainabilityInfo = sustainabilityInfo;
        this.sustainabilityLeaves = sustainabilityLeaves;
        this.vehicleImage = vehicleImage;
        this.vehicleTags = vehicleTags;
        this.vehicleTitle = vehicleTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static VehicleHeaderBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it still holds the id of the view that
        // was missing.
        int id;
        // Any failed lookup breaks out of this labeled block to the throw below; only full success
        // returns from inside. If several views are missing, only the first in this order is
        // reported.
        missingId: {
            id = R.id.category_badge;
            // The generic result is cast to the declared type at assignment, so a view with the
            // right id but the wrong class throws ClassCastException, not the missing-id error.
            Badge categoryBadge = ViewBindings.findChildViewById(rootView, id);
            if (categoryBadge == null) {
                break missingId;
            }

            // The barriers and the end guideline are required like every other view: removing any
            // of them from the layout makes bind throw, although the binding keeps no field for
            // them.
            id = R.id.content_top_barrier;
            Barrier contentTopBarrier = ViewBindings.findChildViewById(rootView, id);
            if (contentTopBarrier == null) {
                break missingId;
            }

            id = R.id.end_guideline;
            Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
            if (endGuideline == null) {
                break missingId;
            }

            id = R.id.energy_level;
            TextView energyLevel = ViewBindings.findChildViewById(rootView, id);
            if (energyLevel == null) {
                break missingId;
            }

            id = R.id.image_start_barrier;
            Barrier imageStartBarrier = ViewBindings.findChildViewById(rootView, id);
            if (imageStartBarrier == null) {
                break missingId;
            }

            id = R.id.licence_plate_badge;
            Badge licencePlateBadge = ViewBindings.findChildViewById(rootView, id);
            if (licencePlateBadge == null) {
                break missingId;
            }

            id = R.id.navigation_guideline;
            Guideline navigationGuideline = ViewBindings.findChildViewById(rootView, id);
            if (navigationGuideline == null) {
                break missingId;
            }

            id = R.id.new_badge;
            Badge newBadge = ViewBindings.findChildViewById(rootView, id);
            if (newBadge == null) {
                break missingId;
            }

            id = R.id.pricing_info;
            TextView pricingInfo = ViewBindings.findChildViewById(rootView, id);
            if (pricingInfo == null) {
                break missingId;
            }

            id = R.id.start_guideline;
            Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
            if (startGuideline == null) {
                break missingId;
            }

            id = R.id.sustainability_index_container;
            LinearLayout sustainabilityIndexContainer = ViewBindings.findChildViewById(rootView, id);
            if (sustainabilityIndexContainer == null) {
                break missingId;
            }

            id = R.id.sustainability_info;
            IconV2 sustainabilityInfo = ViewBindings.findChildViewById(rootView, id);
            if (sustainabilityInfo == null) {
                break missingId;
            }

            id = R.id.sustainability_leaves;
            SustainabilityLeavesView sustainabilityLeaves = ViewBindings.findChildViewById(rootView, id);
            if (sustainabilityLeaves == null) {
                break missingId;
            }

            id = R.id.vehicle_header_bottom_barrier;
            Barrier vehicleHeaderBottomBarrier = ViewBindings.findChildViewById(rootView, id);
            if (vehicleHeaderBottomBarrier == null) {
                break missingId;
            }

            id = R.id.vehicle_header_top_barrier;
            Barrier vehicleHeaderTopBarrier = ViewBindings.findChildViewById(rootView, id);
            if (vehicleHeaderTopBarrier == null) {
                break missingId;
            }

            id = R.id.vehicle_image;
            Image vehicleImage = ViewBindings.findChildViewById(rootView, id);
            if (vehicleImage == null) {
                break missingId;
            }

            id = R.id.vehicle_tags;
            TextView vehicleTags = ViewBindings.findChildViewById(rootView, id);
            if (vehicleTags == null) {
                break missingId;
            }

            id = R.id.vehicle_title;
            TextView vehicleTitle = ViewBindings.findChildViewById(rootView, id);
            if (vehicleTitle == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups returned a view.
            return new VehicleHeaderBinding(rootView, categoryBadge, contentTopBarrier,
                    endGuideline, energyLevel, imageStartBarrier, licencePlateBadge,
                    navigationGuideline, newBadge, pricingInfo, startGuideline,
                    sustainabilityIndexContainer, sustainabilityInfo, sustainabilityLeaves,
                    vehicleHeaderBottomBarrier, vehicleHeaderTopBarrier, vehicleImage, vehicleTags,
                    vehicleTitle);
        }
        // getResourceName turns the numeric id into its full resource name for the message, and
        // throws Resources.NotFoundException if the id is not a known resource. Example: a missing
        // content_top_barrier leaves id holding R.id.content_top_barrier, so that name is
        // reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
