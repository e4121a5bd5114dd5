package de.rendavia.mticket.response

import android.content.Context
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.vallato.core.model.AutoCompleteLocation
import com.vallato.core.model.Location
import com.vallato.locationsearch.FavoriteLocation
import com.vallato.locationsearch.locationToAutoComplete
import com.vallato.locationsearch.model.LocationSearchOutput

/** The place as a recent-search entry, or null when it has no name to show. */
fun Location.findAutoCompleteLocation(): AutoCompleteLocation? = locationToAutoComplete()

/** The searched place as a favorite, or null when it has no name to show. */
fun LocationSearchOutput.outputToFavorite(): FavoriteLocation? =
    location.locationToAutoComplete()?.let { FavoriteLocation(it) }

/** A recent place saved as a favorite. */
fun AutoCompleteLocation.myPlaceToFavorite(): FavoriteLocation? = FavoriteLocation(this)

/** The favorites with [place] in the slot of the entry of the same id, or added at the end. */
fun List<FavoriteLocation>.upsertFavorite(place: FavoriteLocation): List<FavoriteLocation> =
    if (any { it.autoCompleteLocationObject.id == place.autoCompleteLocationObject.id }) {
        map { if (it.autoCompleteLocationObject.id == place.autoCompleteLocationObject.id) place else it }
    } else {
        this + place
    }

/** Sets the search list up as a vertical list with [spacing] pixels between the items. */
fun RecyclerView.fixRecyclerViewPadding(context: Context, spacing: Int?) =
    RecyclerViewExtensionsKt.setupLinearLayout(this, context, spacing)

/** Lets a screen reader announce changes of the text without interrupting. */
fun TextView.forceAccessibilityLiveRegionPolite() {
    ViewCompat.setAccessibilityLiveRegion(this, ViewCompat.ACCESSIBILITY_LIVE_REGION_POLITE)
}

/** Told of each change of the search query. */
interface QueryInputListener {
    fun onQueryChanged(inputText: String)
}
