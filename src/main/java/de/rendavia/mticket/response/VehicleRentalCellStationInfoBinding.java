/*
 * View binding for the vehicle_rental_cell_station_info layout, a ConstraintLayout with start and
 * end station views (title, subtitle, date, stop icon, info link) and a dotted line. inflate
 * inflates the layout and hands its root to bind. bind looks up every required child by ID and
 * either builds the binding or throws, naming the first missing ID. Two guidelines and two
 * barriers are looked up and checked but not stored; only the root and the eleven other views
 * become fields.
 */
package de.rendavia.mticket.response;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallato.ondemand.rental.R;
import com.vallato.ui.atom.IconStop;
import com.vallato.ui.atom.Link;
import com.vallato.ui.component.DottedLineView;

public final class VehicleRentalCellStationInfoBinding implements ViewBinding {

    /**
     * Public final fields let callers fill the views directly; after a successful bind each one is
     * non-null.
     */
    @NonNull
    public final DottedLineView dottedLine;

    @NonNull
    public final TextView endStationDate;

    @NonNull
    public final IconStop endStationIcon;

    @NonNull
    public final Link endStationInfoLink;

    @NonNull
    public final TextView endStationSubtitle;

    @NonNull
    public final TextView endStationTitle;

    @NonNull
    public final TextView startStationDate;

    /**
     * The two IconStop views are looked up by start_station_icon and end_station_icon.
     */
    @NonNull
    public final IconStop startStationIcon;

    @NonNull
    public final Link startStationInfoLink;

    @NonNull
    public final TextView startStationSubtitle;

    @NonNull
    public final TextView startStationTitle;

    /**
     * Kept private and exposed only through getRoot, as ViewBinding requires.
     */
    @NonNull
    private final ConstraintLayout root;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null. endGuideline, startGuideline and both barriers are accepted here but not stored.
     */
    private VehicleRentalCellStationInfoBinding(@NonNull ConstraintLayout root,
                                                @NonNull DottedLineView dottedLine,
                                                @NonNull Guideline endGuideline,
                                                @NonNull TextView endStationDate,
                                                @NonNull IconStop endStationIcon,
                                                @NonNull Link endStationInfoLink,
                                                @NonNull TextView endStationSubtitle,
                                                @NonNull TextView endStationTitle,
                                                @NonNull Guideline startGuideline,
                                                @NonNull TextView startStationDate,
                                                @NonNull IconStop startStationIcon,
                                                @NonNull Link startStationInfoLink,
                                                @NonNull TextView startStationSubtitle,
                                                @NonNull TextView startStationTitle,
                                                @NonNull Barrier stationIconBarrier,
                                                @NonNull Barrier stationInfoLinkBarrier) {
        this.root = root;
        this.dottedLine = dottedLine;
        this.endStationDate = endStationDate;
        this.endStationIcon = endStationIcon;
        this.endStationInfoLink = endStationInfoLink;
        this.endStationSubtitle = endStationSubtitle;
        this.endStationTitle = endStationTitle;
        this.startStationDate = startStationDate;
        this.startStationIcon = startStationIcon;
        this.startStationInfoLink = startStationInfoLink;
        this.startStationSubtitle = startStationSubtitle;
        this.startStationTitle = startStationTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same view that bind received, cast to ConstraintLayout.
        return root;
    }

    @NonNull
    public static VehicleRentalCellStationInfoBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so when a lookup returns null it still holds the ID that
        // failed, which the error message below uses.
        int id;
        id = R.id.dotted_line;
        // The lookups follow the constructor's parameter order, and the first null ends the chain;
        // later IDs are then not checked at all.
        DottedLineView dottedLine = ViewBindings.findChildViewById(rootView, id);
        if (dottedLine != null) {
            id = R.id.end_guideline;
            Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
            if (endGuideline != null) {
                id = R.id.end_station_date;
                TextView endStationDate = ViewBindings.findChildViewById(rootView, id);
                if (endStationDate != null) {
                    id = R.id.end_station_icon;
                    IconStop endStationIcon = ViewBindings.findChildViewById(rootView, id);
                    if (endStationIcon != null) {
                        id = R.id.end_station_info_link;
                        Link endStationInfoLink = ViewBindings.findChildViewById(rootView, id);
                        if (endStationInfoLink != null) {
                            id = R.id.end_station_subtitle;
                            TextView endStationSubtitle = ViewBindings.findChildViewById(rootView, id);
                            if (endStationSubtitle != null) {
                                id = R.id.end_station_title;
                                TextView endStationTitle = ViewBindings.findChildViewById(rootView, id);
                                if (endStationTitle != null) {
                                    id = R.id.start_guideline;
                                    Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
                                    if (startGuideline != null) {
                                        id = R.id.start_station_date;
                                        TextView startStationDate = ViewBindings.findChildViewById(rootView, id);
                                        if (startStationDate != null) {
                                            id = R.id.start_station_icon;
                                            IconStop startStationIcon = ViewBindings.findChildViewById(rootView, id);
                                            if (startStationIcon != null) {
                                                id = R.id.start_station_info_link;
                                                Link startStationInfoLink = ViewBindings.findChildViewById(rootView, id);
                                                if (startStationInfoLink != null) {
                                                    id = R.id.start_station_subtitle;
                                                    TextView startStationSubtitle = ViewBindings.findChildViewById(rootView, id);
                                                    if (startStationSubtitle != null) {
                                                        id = R.id.start_station_title;
                                                        TextView startStationTitle = ViewBindings.findChildViewById(rootView, id);
                                                        if (startStationTitle != null) {
                                                            id = R.id.station_icon_barrier;
                                                            Barrier stationIconBarrier = ViewBindings.findChildViewById(rootView, id);
                                                            if (stationIconBarrier != null) {
                                                                id = R.id.station_info_link_barrier;
                                                                Barrier stationInfoLinkBarrier = ViewBindings.findChildViewById(rootView, id);
                                                                if (stationInfoLinkBarrier != null) {
                                                                    // The cast requires the layout root to be a
                                                                    // ConstraintLayout; any other root type throws
                                                                    // ClassCastException here.
                                                                    return new VehicleRentalCellStationInfoBinding((ConstraintLayout) rootView, dottedLine,
                                                                            endGuideline, endStationDate, endStationIcon, endStationInfoLink, endStationSubtitle,
                                                                            endStationTitle, startGuideline, startStationDate, startStationIcon,
                                                                            startStationInfoLink, startStationSubtitle, startStationTitle, stationIconBarrier,
                                                                            stationInfoLinkBarrier);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns that numeric ID into
        // its full resource name, for example one ending in id/end_station_icon.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException instead of a null result, so
        // callers never receive a partly bound instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static VehicleRentalCellStationInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false, so the returned view is the layout's own
        // root; parent, if given, only supplies layout parameters.
        View root = inflater.inflate(R.layout.vehicle_rental_cell_station_info, parent, false);
        // Precondition: parent must be non-null when attachToParent is true, or addView fails.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the inflated root, not the parent, even when the root was attached.
        return bind(root);
    }
}
