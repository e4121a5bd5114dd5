/*
 * Holds the settings for drawing one polyline on a map and writes them to an Android Parcel. The
 * settings are the points, the holes, width, color, cap, z-index, visibility, geodesic and
 * clickable flags, joint type and an optional dash pattern. Chainable setters change a few of
 * these on an instance made by the public constructor. writeToParcel sends every field under a
 * fixed SafeParcelWriter id, and the package-private constructor takes all of them back at once.
 * The point and hole lists are shared by reference, never copied, so caller edits reach the next
 * parcel.
 */
package de.rendavia.mticket.response;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class MapPolylineOptions extends AbstractOptions {
    /**
     * Parcelable looks up a public static field with exactly this name when it rebuilds instances
     * from a parcel.
     */
    public static final Parcelable.Creator<MapPolylineOptions> CREATOR = new PolylineOptionsCreator();
    private final List<LatLng> points;
    private final List<List<LatLng>> holes;
    private float width;
    private int color;
    private int cap;
    private float zIndex;
    private boolean visible;
    private boolean geodesic;
    private boolean clickable;
    private int jointType;
    private @Nullable
    List<PatternItem> pattern;

    /**
     * These defaults are what writeToParcel sends unless a setter changes them; visible, geodesic,
     * jointType and pattern have no setter here, so on instances from this constructor they keep
     * these values.
     */
    public MapPolylineOptions() {
        this.width = 10.0F;
        this.color = -16777216;
        this.cap = 0;
        this.zIndex = 0.0F;
        this.visible = true;
        this.geodesic = false;
        this.clickable = false;
        this.jointType = 0;
        this.pattern = null;
        this.points = new ArrayList();
        this.holes = new ArrayList();
    }

    public final int getJointType() {
        return this.jointType;
    }

    public final @Nullable List<PatternItem> getPattern() {
        return this.pattern;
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

    public final MapPolylineOptions setColor(int color) {
        this.color = color;
        return this;
    }

    public final MapPolylineOptions setWidth(float width) {
        this.width = width;
        return this;
    }

    public final MapPolylineOptions setZIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    /**
     * Appends in iteration order and keeps duplicates, so repeated calls extend one line; a null
     * Iterable throws NullPointerException in the for-each.
     */
    public final MapPolylineOptions addPoints(final Iterable<LatLng> points) {
        for (final LatLng point : points) {
            this.points.add(point);
        }
        return this;
    }

    /**
     * Each call copies the given points into a fresh list and adds it as exactly one hole, even
     * when the Iterable is empty, so later changes to the caller's source do not reach this hole.
     */
    public final MapPolylineOptions addHole(final Iterable<LatLng> holes) {
        final ArrayList hole = new ArrayList();
        final Iterator<LatLng> iterator = holes.iterator();
        while (iterator. hasNext()) {
            hole.add(iterator.next());
        }
        this.holes.add(hole);
        return this;
    }

    public final MapPolylineOptions setClickable(final boolean clickable) {
        this.clickable = clickable;
        return this;
    }

    public final MapPolylineOptions setCap(final int cap) {
        this.cap = cap;
        return this;
    }

    public final int getCap() {
        return this.cap;
    }

    /**
     * Returns the live internal list, not a copy, so caller changes show up in the next
     * writeToParcel.
     */
    public final List<LatLng> getPoints() {
        return (List<LatLng>)this.points;
    }

    public final int getColor() {
        return this.color;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, int beginObjectHeader) {
        // The incoming flags argument is overwritten by the header position that
        // finishObjectHeader needs to patch in the total size, so the two calls must bracket all
        // the field writes.
        beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        // Ids 2 to 12 must stay in this pairing with the reading side; the false argument makes
        // SafeParcelWriter omit a null list instead of writing an empty field, which matters for
        // the nullable pattern on id 12.
        SafeParcelWriter.writeTypedList(parcel, 2, this.getPoints(), false);
        SafeParcelWriter.writeList(parcel, 3, this.holes, false);
        SafeParcelWriter.writeFloat(parcel, 4, this.getWidth());
        SafeParcelWriter.writeInt(parcel, 5, this.getColor());
        SafeParcelWriter.writeInt(parcel, 6, this.getCap());
        SafeParcelWriter.writeFloat(parcel, 7, this.getZIndex());
        SafeParcelWriter.writeBoolean(parcel, 8, this.isVisible());
        SafeParcelWriter.writeBoolean(parcel, 9, this.isGeodesic());
        SafeParcelWriter.writeBoolean(parcel, 10, this.isClickable());
        SafeParcelWriter.writeInt(parcel, 11, this.getJointType());
        SafeParcelWriter.writeTypedList(parcel, 12, this.getPattern(), false);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }

    /**
     * Defaults are assigned first and then every one is overwritten by an argument, so the result
     * depends only on the arguments; the lists are adopted as given, so a null points list makes
     * later addPoints or writeToParcel calls fail.
     */
    MapPolylineOptions(final List<LatLng> points, final List holes, final float width, final int color, final int cap, final float zIndex, final boolean visible, final boolean geodesic, final boolean clickable, final int jointType, @Nullable final List<PatternItem> pattern) {
        this.width = 10.0f;
        this.color = -16777216;
        this.cap = 0;
        this.zIndex = 0.0f;
        this.visible = true;
        this.geodesic = false;
        this.clickable = false;
        this.jointType = 0;
        this.pattern = null;
        this.points = points;
        this.holes = holes;
        this.width = width;
        this.color = color;
        this.cap = cap;
        this.zIndex = zIndex;
        this.visible = visible;
        this.geodesic = geodesic;
        this.clickable = clickable;
        this.jointType = jointType;
        this.pattern = pattern;
    }
}
