/*
 * Holds the options for a map line built from LatLng points: width, color, z-index, visibility,
 * geodesic and clickable flags, start and end caps, joint type and an optional stroke pattern. It
 * can also write them to a Parcel. Callers build it through the public constructor and chain the
 * setters, each of which returns this. The package-private constructor rebuilds an instance from
 * all values at once, taking them in the same order in which writeToParcel assigns field ids 2 to
 * 12.
 */
package de.rendavia.mticket.response;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.maps.model.Cap;
import com.google.android.gms.common.internal.Preconditions;

public final class PolylineOptions extends AbstractOptions {
    /**
     * The public constructor starts this list empty; getPoints returns this same list, so changes
     * made through it alter what is parcelled.
     */
    private final List<LatLng> points;

    private float width = 10.0f;

    private int color = -16777216;

    /**
     * clickable, geodesic, visible and jointType have no setters here, so only the package-private
     * constructor changes them from these initial values.
     */
    private boolean clickable = false;

    private boolean geodesic = false;

    private boolean visible = true;

    /**
     * Both caps stay non-null: the setters reject null through checkNotNull, and the
     * package-private constructor keeps the ButtCap default when given null.
     */
    @NonNull
    private Cap startCap = new ButtCap();
    @NonNull
    private Cap endCap = new ButtCap();

    private float zIndex = 0.0f;

    @Nullable
    private List<PatternItem> pattern = null;
    private int jointType = 0;
    public static final Parcelable.Creator<PolylineOptions> CREATOR = new PolylineOptionsCreator2();


    public PolylineOptions() {
        this.points = new ArrayList<>();
    }

    public final List<LatLng> getPoints() {
        return this.points;
    }

    @NonNull
    public final Cap getStartCap() {
        return this.startCap;
    }

    public final float getWidth() {
        return this.width;
    }

    public final float getZIndex() {
        return this.zIndex;
    }

    public final boolean isClickable() {
        return this.clickable;
    }

    public final boolean isGeodesic() {
        return this.geodesic;
    }

    public final boolean isVisible() {
        return this.visible;
    }

    public final PolylineOptions setPattern(@Nullable List<PatternItem> list) {
        this.pattern = list;
        return this;
    }

    public final PolylineOptions setStartCap(@NonNull Cap cap) {
        // checkNotNull throws NullPointerException with this message when cap is null, before the
        // assignment, so the old cap stays in place.
        this.startCap = Preconditions.checkNotNull(cap, "startCap must not be null");
        return this;
    }

    public final PolylineOptions setWidth(float w) {
        this.width = w;
        return this;
    }

    public final PolylineOptions setZIndex(float f) {
        this.zIndex = f;
        return this;
    }

    /**
     * Appends every point, in order, to the existing list without clearing it; two calls with two
     * points each leave four points.
     */
    public final PolylineOptions addPoints(Iterable<LatLng> iterable) {
        for (LatLng add : iterable) {
            this.points.add(add);
        }
        return this;
    }

    public final PolylineOptions setColor(int i) {
        this.color = i;
        return this;
    }

    public final PolylineOptions setEndCap(@NonNull Cap cap) {
        this.endCap = Preconditions.checkNotNull(cap, "endCap must not be null");
        return this;
    }


    public final int getColor() {
        return this.color;
    }

    @NonNull
    public final Cap getEndCap() {
        return this.endCap;
    }

    public final int getJointType() {
        return this.jointType;
    }

    @Nullable
    public final List<PatternItem> getPattern() {
        return this.pattern;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Field ids 2 to 12 are written between the two header calls, which mark the object's
        // extent in the parcel; a reader has to match these ids and types.
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeTypedList(parcel, 2, getPoints(), false);
        SafeParcelWriter.writeFloat(parcel, 3, getWidth());
        SafeParcelWriter.writeInt(parcel, 4, getColor());
        SafeParcelWriter.writeFloat(parcel, 5, getZIndex());
        SafeParcelWriter.writeBoolean(parcel, 6, isVisible());
        SafeParcelWriter.writeBoolean(parcel, 7, isGeodesic());
        SafeParcelWriter.writeBoolean(parcel, 8, isClickable());
        SafeParcelWriter.writeParcelable(parcel, 9, getStartCap(), i, false);
        SafeParcelWriter.writeParcelable(parcel, 10, getEndCap(), i, false);
        SafeParcelWriter.writeInt(parcel, 11, getJointType());
        // With the last argument false, a null pattern is left out of the parcel entirely rather
        // than written as an empty field.
        SafeParcelWriter.writeTypedList(parcel, 12, getPattern(), false);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }

    /**
     * Takes its values in the same order as writeToParcel's ids 2 to 12, and stores points as
     * given, without copying.
     */
    PolylineOptions(List points, float width, int color,
                    float zIndex, boolean visible, boolean geodesic,
                    boolean clickable, @Nullable Cap startCap,
                    @Nullable Cap endCap, int jointType, @Nullable List<PatternItem> pattern) {
        this.points = points;
        this.width = width;
        this.color = color;
        this.zIndex = zIndex;
        this.visible = visible;
        this.geodesic = geodesic;
        this.clickable = clickable;

        if (startCap != null) {
            this.startCap = startCap;
        }
        if (endCap != null) {
            this.endCap = endCap;
        }
        this.jointType = jointType;
        this.pattern = pattern;
    }
}
