/*
 * Gives typed access to the views of the station picker layout, whose root must be a
 * CoordinatorLayout. Both inflate overloads inflate the layout and pass its root to bind. bind
 * resolves the seven required children in order. It then either returns a binding that holds all
 * of them or throws, naming the first one that is absent.
 */
package de.rendavia.mticket.response;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallato.ondemand.rental.R;
import com.vallato.ui.atom.IconV2;
import com.vallato.ui.molecule.NavigationEmpty;

/**
 * View binding of vehicle_rental_fragment_station_picker: the map with its reticle and the sheet
 * listing the rental stations.
 */
public final class RentalStationPickerBinding implements ViewBinding {
    /**
     * Root of the layout, returned by getRoot; every other field was found in its subtree.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final LinearLayout bottomSheet;

    @NonNull
    public final ConstraintLayout header;

    @NonNull
    public final NavigationEmpty toolbar;

    @NonNull
    public final LinearLayout headerContent;

    @NonNull
    public final TextView headerTitle;

    @NonNull
    public final RecyclerView stationList;

    @NonNull
    public final IconV2 reticle;

    /**
     * Only bind calls this, after every lookup has succeeded, so no field is null.
     */
    private RentalStationPickerBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout bottomSheet, @NonNull ConstraintLayout header, @NonNull NavigationEmpty toolbar, @NonNull LinearLayout headerContent, @NonNull TextView headerTitle, @NonNull RecyclerView stationList, @NonNull IconV2 reticle) {
        this.rootView = rootView;
        this.bottomSheet = bottomSheet;
        this.header = header;
        this.toolbar = toolbar;
        this.headerContent = headerContent;
        this.headerTitle = headerTitle;
        this.stationList = stationList;
        this.reticle = reticle;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static RentalStationPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating detached: there is no parent and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RentalStationPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached, so the returned view is the layout root that bind casts;
        // attaching, if requested, happens on the next line.
        View root = inflater.inflate(R.layout.vehicle_rental_fragment_station_picker, parent, false);
        // A null parent with attachToParent true throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every bound view; the message names the first one the layout lacks.
     */
    @NonNull
    public static RentalStationPickerBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, which the error path reads to name the missing
        // view.
        int id;
        missingId: {
            // Lookups run in field order, and the first null jumps past the constructor, so the
            // views after it are never searched.
            id = R.id.bottom_sheet;
            LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheet == null) {
                break missingId;
            }

            id = R.id.header;
            ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.toolbar;
            NavigationEmpty toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.header_content;
            LinearLayout headerContent = ViewBindings.findChildViewById(rootView, id);
            if (headerContent == null) {
                break missingId;
            }

            id = R.id.header_title;
            TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
            if (headerTitle == null) {
                break missingId;
            }

            id = R.id.station_list;
            RecyclerView stationList = ViewBindings.findChildViewById(rootView, id);
            if (stationList == null) {
                break missingId;
            }

            id = R.id.reticle;
            IconV2 reticle = ViewBindings.findChildViewById(rootView, id);
            if (reticle == null) {
                break missingId;
            }

            // The unchecked cast requires the layout root to be a CoordinatorLayout, or it throws
            // ClassCastException.
            return new RentalStationPickerBinding((CoordinatorLayout) rootView, bottomSheet, header, toolbar, headerContent, headerTitle, stationList, reticle);
        }
        // Resolves the numeric id to its resource name, for example one ending in id/station_list
        // when the list is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
