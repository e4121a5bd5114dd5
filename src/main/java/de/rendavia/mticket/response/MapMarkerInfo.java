/*
 * Describes the data a map marker needs: a non-null LatLng position, plus a title and snippet,
 * either of which may be null.
 */
package de.rendavia.mticket.response;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;

public interface MapMarkerInfo {
    @NonNull
    LatLng getPosition();

    @Nullable
    String getSnippet();

    @Nullable
    String getTitle();
}
