/*
 * View binding for the station_item layout: it holds the root LinearLayout and five child views.
 * Both inflate overloads end in bind, which looks up each child by id and throws with the name of
 * the first id it cannot find.
 */
package de.rendavia.mticket.response;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallato.ondemand.rental.R;
import com.vallato.ui.atom.Divider;
import com.vallato.ui.atom.IconStop;
import com.vallato.ui.atom.Link;

/**
 * View binding of station_item, one rental station in the station list.
 */
public final class StationItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IconStop stationImage;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView address;

    @NonNull
    public final Link stationInfoLink;

    @NonNull
    public final Divider divider;

    private StationItemBinding(@NonNull LinearLayout rootView, @NonNull IconStop stationImage, @NonNull TextView name, @NonNull TextView address, @NonNull Link stationInfoLink, @NonNull Divider divider) {
        this.rootView = rootView;
        this.stationImage = stationImage;
        this.name = name;
        this.address = address;
        this.stationInfoLink = stationInfoLink;
        this.divider = divider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static StationItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes from the XML have no parent to build
        // LayoutParams from, so they are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false still lets it build the root's LayoutParams.
        // Inflating with attachToRoot true would return the parent instead of the row, so
        // attaching is done separately.
        View root = inflater.inflate(R.layout.station_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every bound view; the message names the first one the layout lacks.
     */
    @NonNull
    public static StationItemBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block exits on the first missing view. id still holds the id that failed,
        // so the code after the block can report it.
        missingId: {
            id = R.id.station_image;
            IconStop stationImage = ViewBindings.findChildViewById(rootView, id);
            if (stationImage == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.address;
            TextView address = ViewBindings.findChildViewById(rootView, id);
            if (address == null) {
                break missingId;
            }

            id = R.id.station_info_link;
            Link stationInfoLink = ViewBindings.findChildViewById(rootView, id);
            if (stationInfoLink == null) {
                break missingId;
            }

            id = R.id.divider;
            Divider divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // Reaching this line means all five lookups succeeded. The cast assumes that the
            // layout's root is a LinearLayout.
            return new StationItemBinding((LinearLayout) rootView, stationImage, name, address, stationInfoLink, divider);
        }
        // getResourceName turns the int id into its package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
