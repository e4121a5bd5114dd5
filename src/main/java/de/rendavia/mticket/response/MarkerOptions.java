/*
 * Collects the settings for a map marker through setters that return this for chaining, and writes
 * them to a Parcel as numbered safe-parcel fields 2 to 15. The package-private constructor takes
 * every field back in that same order and rebuilds the icon from a binder, so a creator reading
 * the parcel can restore an instance. By default the marker is anchored at the bottom center (0.5,
 * 1.0) of its icon and its info window at the top center (0.5, 0.0), and it is visible, opaque,
 * not draggable and not flat.
 */
package de.rendavia.mticket.response;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class MarkerOptions extends AbstractOptions {
    public static final Parcelable.Creator<MarkerOptions> CREATOR = new MarkerOptionsCreator();
    private String snippet;
    private String title;
    /**
     * Null until setPosition is called.
     */
    private LatLng position = null;
    private float zIndex = 0.0f;
    private boolean draggable = false;
    private boolean visible = true;
    private boolean flat = false;
    /**
     * Anchors are fractions of the icon's width and height; 0.5 and 1.0 pin the bottom center to
     * the position.
     */
    private float anchorU = 0.5f;
    private float anchorV = 1.0f;
    private float rotation = 0.0f;
    private float infoWindowAnchorU = 0.5f;
    private float infoWindowAnchorV = 0.0f;
    /**
     * Null leaves the marker without a custom icon and writes a null binder to the parcel.
     */
    private BitmapDescriptor icon = null;
    private float alpha = 1.0f;

    public MarkerOptions() {
    }

    /**
     * Arguments run in the order of the parcel field ids 2 to 15, which differs from the order in
     * which the fields are declared; a creator must pass them in exactly this order.
     */
    MarkerOptions(LatLng latLng, String str, String str2, IBinder iBinder, float f, float f2, boolean z, boolean z2, boolean z3, float f3, float f4, float f5, float f6, float f7) {
        BitmapDescriptor bitmapDescriptor;
        this.position = latLng;
        this.title = str;
        this.snippet = str2;
        // A null binder leaves the icon null; otherwise the binder is wrapped back into the
        // interface that BitmapDescriptor holds.
        if (iBinder == null) {
            bitmapDescriptor = null;
        } else {
            bitmapDescriptor = new BitmapDescriptor(ObjectWrapper.Stub.asInterface(iBinder));
        }
        this.icon = bitmapDescriptor;
        this.anchorU = f;
        this.anchorV = f2;
        this.draggable = z;
        this.visible = z2;
        this.flat = z3;
        this.rotation = f3;
        this.infoWindowAnchorU = f4;
        this.infoWindowAnchorV = f5;
        this.alpha = f6;
        this.zIndex = f7;
    }

    public final float getInfoWindowAnchorV() {
        return this.infoWindowAnchorV;
    }

    public final LatLng getPosition() {
        return this.position;
    }

    public final float getRotation() {
        return this.rotation;
    }

    public final String getSnippet() {
        return this.snippet;
    }

    public final String getTitle() {
        return this.title;
    }

    public final float getZIndex() {
        return this.zIndex;
    }

    public final MarkerOptions setIcon(@Nullable BitmapDescriptor bitmapDescriptor) {
        this.icon = bitmapDescriptor;
        return this;
    }

    /**
     * The info window anchor uses the same fractions of the icon size as setAnchor; the default
     * (0.5, 0.0) places the window at the top center.
     */
    public final MarkerOptions setInfoWindowAnchor(float f, float f2) {
        this.infoWindowAnchorU = f;
        this.infoWindowAnchorV = f2;
        return this;
    }

    public final boolean isDraggable() {
        return this.draggable;
    }

    public final boolean isFlat() {
        return this.flat;
    }

    public final boolean isVisible() {
        return this.visible;
    }

    public final MarkerOptions setPosition(@NonNull LatLng latLng) {
        // The @NonNull annotation is not enforced at run time, so null is rejected here with
        // IllegalArgumentException; title, snippet and icon accept null.
        if (latLng != null) {
            this.position = latLng;
            return this;
        }
        throw new IllegalArgumentException("latlng cannot be null - a position is required.");
    }

    public final MarkerOptions setRotation(float f) {
        this.rotation = f;
        return this;
    }

    public final MarkerOptions setSnippet(@Nullable String str) {
        this.snippet = str;
        return this;
    }

    public final MarkerOptions setTitle(@Nullable String str) {
        this.title = str;
        return this;
    }

    public final MarkerOptions setVisible(boolean z) {
        this.visible = z;
        return this;
    }

    public final MarkerOptions setZIndex(float f) {
        this.zIndex = f;
        return this;
    }

    public final MarkerOptions setAlpha(float f) {
        this.alpha = f;
        return this;
    }

    public final MarkerOptions setAnchor(float f, float f2) {
        this.anchorU = f;
        this.anchorV = f2;
        return this;
    }

    public final MarkerOptions setFlat(boolean z) {
        this.flat = z;
        return this;
    }

    public final float getAlpha() {
        return this.alpha;
    }

    public final float getAnchorU() {
        return this.anchorU;
    }

    public final float getAnchorV() {
        return this.anchorV;
    }

    public final float getInfoWindowAnchorU() {
        return this.infoWindowAnchorU;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // beginObjectHeader reserves a header whose length finishObjectHeader fills in; every
        // write in between falls inside this object.
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        // With writeNull false, a null position, title or snippet is left out of the parcel, so
        // the reader must treat a missing field as null.
        SafeParcelWriter.writeParcelable(parcel, 2, getPosition(), i, false);
        SafeParcelWriter.writeString(parcel, 3, getTitle(), false);
        SafeParcelWriter.writeString(parcel, 4, getSnippet(), false);
        BitmapDescriptor bitmapDescriptor = this.icon;
        // The icon travels as the binder of its wrapped object; a null icon gives a null binder,
        // which is also left out.
        SafeParcelWriter.writeIBinder(parcel, 5, bitmapDescriptor == null ? null : bitmapDescriptor.getValue().asBinder(), false);
        SafeParcelWriter.writeFloat(parcel, 6, getAnchorU());
        SafeParcelWriter.writeFloat(parcel, 7, getAnchorV());
        SafeParcelWriter.writeBoolean(parcel, 8, isDraggable());
        SafeParcelWriter.writeBoolean(parcel, 9, isVisible());
        SafeParcelWriter.writeBoolean(parcel, 10, isFlat());
        SafeParcelWriter.writeFloat(parcel, 11, getRotation());
        SafeParcelWriter.writeFloat(parcel, 12, getInfoWindowAnchorU());
        SafeParcelWriter.writeFloat(parcel, 13, getInfoWindowAnchorV());
        SafeParcelWriter.writeFloat(parcel, 14, getAlpha());
        SafeParcelWriter.writeFloat(parcel, 15, getZIndex());
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
