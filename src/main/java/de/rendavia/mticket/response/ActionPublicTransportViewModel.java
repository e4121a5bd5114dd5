/*
 * Holds the data for one public transport button: a measured prefix width, a title, its stops, a
 * color, an expanded flag and a click callback. All six values are set once in the constructor and
 * read through getters. No setter exists, so although expanded and onClick are not final, showing
 * a different state means building a new instance. equals, hashCode and toString all cover the
 * same six fields in constructor order, and the click callback takes part in equality like any
 * data field.
 */
package de.rendavia.mticket.response;

import androidx.annotation.ColorInt;

import com.vallato.core.model.Stop;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Public transport button view model
 */
public final class ActionPublicTransportViewModel {
    /**
     * Measured width of the button prefixes
     */
    private final int prefixWidth;
    /**
     * Title
     */
    private final String action;
    /**
     * Related public transport stops
     */
    private final List<Stop> stops;
    /**
     * Display color
     */
    @ColorInt
    private final int color;
    /**
     * Expanded state (list of stops is visible)
     */
    private boolean expanded;
    /**
     * On click action provider
     */
    private Function0<Unit> onClick;

    /**
     * Stores every argument as given; the stops list is kept by reference, so later changes to the
     * caller's list show through getStops.
     */
    public ActionPublicTransportViewModel(int prefixWidth,
                                          String action,
                                          List<Stop> stops,
                                          @ColorInt int color,
                                          boolean expanded,
                                          Function0<Unit> onClick) {
        this.prefixWidth = prefixWidth;
        this.action = action;
        this.stops = stops;
        this.color = color;
        this.expanded = expanded;
        this.onClick = onClick;
    }

    public final String getAction() {
        return this.action;
    }

    public final int getColor() {
        return this.color;
    }

    public final boolean isExpanded() {
        return this.expanded;
    }

    public final Function0<Unit> getOnClick() {
        return this.onClick;
    }

    public final int getPrefixWidth() {
        return this.prefixWidth;
    }

    public final List<Stop> getStops() {
        return this.stops;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof ActionPublicTransportViewModel)) {
            return false;
        }

        ActionPublicTransportViewModel that = (ActionPublicTransportViewModel) o;

        // The primitive fields are compared directly and the reference fields through
        // Intrinsics.areEqual; any single mismatch returns false, including two models that differ
        // only in their onClick callback.
        if (prefixWidth != that.prefixWidth) return false;
        if (!Intrinsics.areEqual(action, that.action)) {
            return false;
        }

        if (!Intrinsics.areEqual(stops, that.stops)) {
            return false;
        }

        if (color != that.color) return false;
        if (expanded != that.expanded) return false;
        if (!Intrinsics.areEqual(onClick, that.onClick)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running value by 31 before adding the next field, so field
        // order changes the result; e.g. prefixWidth 10 becomes 310 plus the action hash after the
        // first step.
        int result = prefixWidth;
        result = 31 * result + action.hashCode();
        result = 31 * result + stops.hashCode();
        result = 31 * result + color;
        // The expanded flag contributes 1 when true and 0 when false, so toggling it changes the
        // hash.
        result = 31 * result + (expanded ? 1 : 0);
        result = 31 * result + onClick.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ActionPublicTransportViewModel(" +
                "prefixWidth=" + prefixWidth +
                ", action=" + action +
                ", stops=" + stops +
                ", color=" + color +
                ", expanded=" + expanded +
                ", onClick=" + onClick +
                ")";
    }
}
