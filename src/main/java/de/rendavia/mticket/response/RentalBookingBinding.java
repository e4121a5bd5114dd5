/*
 * View binding for a rental booking layout. bind looks up fifteen required children of the root by
 * resource id. Only if all are found does it build an instance holding the root and eleven of them
 * as public fields. The four barriers and the end guideline are checked for presence and passed to
 * the constructor but not stored. The first missing id stops the lookup and is reported by
 * resource name in a NullPointerException.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallato.ondemand.rental.R;
import com.vallato.ui.atom.IconV2;
import com.vallato.ui.component.AnimatedHorizontalProgressBar;

public final class RentalBookingBinding implements ViewBinding {

    /**
     * ConstraintLayout Group; its visibility applies to every view it references in the layout.
     */
    @NonNull
    public final Group activeBookingGroup;

    @NonNull
    public final IconV2 chevron;

    @NonNull
    public final View colorIndicator;

    @NonNull
    public final TextView endTime;

    @NonNull
    public final TextView price;

    @NonNull
    public final AnimatedHorizontalProgressBar progressBar;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final TextView startTime;

    @NonNull
    public final TextView statusLabel;

    @NonNull
    public final TextView timeRemaining;

    @NonNull
    public final Guideline topGuideline;

    /**
     * The view passed to bind, returned by getRoot; it is not looked up itself.
     */
    @NonNull
    private final View root;

    /**
     * The barrier parameters and endGuideline are accepted but not assigned to any field.
     */
    private RentalBookingBinding(@NonNull View root,
                                 @NonNull Group activeBookingGroup,
                                 @NonNull IconV2 chevron,
                                 @NonNull Barrier chevronBarrier,
                                 @NonNull View colorIndicator,
                                 @NonNull Guideline endGuideline,
                                 @NonNull TextView endTime,
                                 @NonNull TextView price,
                                 @NonNull AnimatedHorizontalProgressBar progressBar,
                                 @NonNull Guideline startGuideline,
                                 @NonNull TextView startTime,
                                 @NonNull TextView statusLabel,
                                 @NonNull Barrier timeInfoBottomBarrier,
                                 @NonNull Barrier timeIntervalBarrier,
                                 @NonNull TextView timeRemaining,
                                 @NonNull Guideline topGuideline) {
        this.root = root;
        this.activeBookingGroup = activeBookingGroup;
        this.chevron = chevron;
        this.colorIndicator = colorIndicator;
        this.endTime = endTime;
        this.price = price;
        this.progressBar = progressBar;
        this.startGuideline = startGuideline;
        this.startTime = startTime;
        this.statusLabel = statusLabel;
        this.timeRemaining = timeRemaining;
        this.topGuideline = topGuideline;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static RentalBookingBinding bind(@NonNull View rootView) {
        // id is declared outside the labelled block so that, after a break, it still holds the id
        // whose lookup failed.
        int id;
        // Each failed lookup breaks out of this block instead of returning, which skips the
        // constructor and falls through to the error path.
        missingId: {
            id = R.id.active_booking_group;
            // A null result means no descendant of rootView carries this id.
            Group activeBookingGroup = ViewBindings.findChildViewById(rootView, id);
            if (activeBookingGroup == null) {
                break missingId;
            }

            id = R.id.chevron;
            IconV2 chevron = ViewBindings.findChildViewById(rootView, id);
            if (chevron == null) {
                break missingId;
            }

            id = R.id.chevron_barrier;
            // Barriers are only checked for presence: a layout without chevron_barrier still makes
            // bind fail, even though the binding keeps no field for it.
            Barrier chevronBarrier = ViewBindings.findChildViewById(rootView, id);
            if (chevronBarrier == null) {
                break missingId;
            }

            id = R.id.color_indicator;
            View colorIndicator = ViewBindings.findChildViewById(rootView, id);
            if (colorIndicator == null) {
                break missingId;
            }

            id = R.id.end_guideline;
            // Like the barriers, endGuideline must exist but is not kept.
            Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
            if (endGuideline == null) {
                break missingId;
            }

            id = R.id.end_time;
            TextView endTime = ViewBindings.findChildViewById(rootView, id);
            if (endTime == null) {
                break missingId;
            }

            id = R.id.price;
            TextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            AnimatedHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.start_guideline;
            Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
            if (startGuideline == null) {
                break missingId;
            }

            id = R.id.start_time;
            TextView startTime = ViewBindings.findChildViewById(rootView, id);
            if (startTime == null) {
                break missingId;
            }

            id = R.id.status_label;
            TextView statusLabel = ViewBindings.findChildViewById(rootView, id);
            if (statusLabel == null) {
                break missingId;
            }

            id = R.id.time_info_bottom_barrier;
            Barrier timeInfoBottomBarrier = ViewBindings.findChildViewById(rootView, id);
            if (timeInfoBottomBarrier == null) {
                break missingId;
            }

            id = R.id.time_interval_barrier;
            Barrier timeIntervalBarrier = ViewBindings.findChildViewById(rootView, id);
            if (timeIntervalBarrier == null) {
                break missingId;
            }

            id = R.id.time_remaining;
            TextView timeRemaining = ViewBindings.findChildViewById(rootView, id);
            if (timeRemaining == null) {
                break missingId;
            }

            id = R.id.top_guideline;
            Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
            if (topGuideline == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeeded, so every @NonNull field is
            // non-null.
            return new RentalBookingBinding(rootView, activeBookingGroup, chevron,
                    chevronBarrier, colorIndicator, endGuideline, endTime, price, progressBar,
                    startGuideline, startTime, statusLabel, timeInfoBottomBarrier,
                    timeIntervalBarrier, timeRemaining, topGuideline);
        }
        // getResourceName turns the failing id into its package:type/name form for the message;
        // for example, a missing price view reports the name resolved for R.id.price.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so callers never get a partially bound layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
