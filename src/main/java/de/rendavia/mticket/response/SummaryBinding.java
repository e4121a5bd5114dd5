/*
 * Holds the summary row's root LinearLayout and its title and value TextViews, so callers reach
 * them without repeated lookups. inflate builds the layout unattached and adds it to parent only
 * when asked, then hands the root to bind, which casts it and looks up both text views by ID.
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

import com.vallato.ui.R;

import java.util.Objects;

/**
 * Binding for the summary layout: the row, its title and its value.
 */
public final class SummaryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView summaryTitle;
    @NonNull
    public final TextView summaryValue;

    private SummaryBinding(@NonNull LinearLayout rootView, @NonNull TextView summaryTitle, @NonNull TextView summaryValue) {
        this.rootView = rootView;
        this.summaryTitle = summaryTitle;
        this.summaryValue = summaryValue;
    }

    @NonNull
    public static SummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then calling addView keeps the return value as the
        // inflated root, which bind needs; attaching through the inflater would return parent
        // instead.
        View root = inflater.inflate(R.layout.summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SummaryBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        return new SummaryBinding((LinearLayout) rootView, rootView.findViewById(R.id.summary_title), rootView.findViewById(R.id.summary_value));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
