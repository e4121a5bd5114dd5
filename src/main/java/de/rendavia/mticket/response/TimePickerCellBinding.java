/*
 * Holds typed references to the views of the route search time picker cell: a day spinner, a tab
 * row and a time picker under a LinearLayout root. inflate creates the layout and hands its root
 * to bind. bind looks up the three children by id and fails with the resource name of the first
 * one that is absent.
 */
package de.rendavia.mticket.response;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.vallato.routesearch.R;

public final class TimePickerCellBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatSpinner daySpinner;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final TimePicker timePicker;

    private TimePickerCellBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatSpinner daySpinner, @NonNull TabLayout tabs,
            @NonNull TimePicker timePicker) {
        this.rootView = rootView;
        this.daySpinner = daySpinner;
        this.tabs = tabs;
        this.timePicker = timePicker;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TimePickerCellBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToParent false and added by hand afterwards, so
        // inflate returns the new root rather than the parent; if attachToParent is true and
        // parent is null, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.route_search_modal_cell_time_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TimePickerCellBinding bind(@NonNull View rootView) {
        int id;
        // A labeled block: each lookup stores its id before searching, so breaking out leaves id
        // naming the first missing child. The children are checked in the order day_spinner, tabs,
        // time_picker.
        missingId: {
            id = R.id.day_spinner;
            AppCompatSpinner daySpinner = ViewBindings.findChildViewById(rootView, id);
            if (daySpinner == null) {
                break missingId;
            }

            id = R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.time_picker;
            TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
            if (timePicker == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a root of any other view type throws
            // ClassCastException.
            return new TimePickerCellBinding((LinearLayout) rootView, daySpinner, tabs, timePicker);
        }
        // Reached only through a break; the missing id's resource name is appended to the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
