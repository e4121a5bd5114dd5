/*
 * Reduces each location search event into a new immutable state: a changed UiData (home, work,
 * favorites, recents, autocomplete flags), a one-shot Effect for the screen to carry out, or both.
 * Branches build their answer with copy or return this, so any field a branch does not name,
 * including a pending effect, carries over. A tapped place that already has a coordinate ends in
 * ShowOutput, and one without a coordinate ends in SelectPlace with its id. Renaming a favorite
 * takes two events in order: FavoritePlaceEditTapped records the edited id, and
 * FavoriteRenameInputConfirmed uses it and then clears it.
 */
package de.rendavia.mticket.response

import com.vallato.core.model.AutoCompleteLocation
import com.vallato.core.model.Location
import com.vallato.core.model.LocationType
import com.vallato.locationsearch.FavoriteLocation
import com.vallato.locationsearch.R
import com.vallato.locationsearch.locationToAutoComplete
import com.vallato.locationsearch.model.LocationSearchInput
import com.vallato.locationsearch.model.LocationSearchOutput
import com.vallato.locationsearch.model.MyPlace
import com.vallato.locationsearch.prependDistinct
import com.vallato.locationsearch.toLocationSearchOutput

/**
 * State of the location search screen. Each [LocationSearchEvent] is reduced into a new state,
 * optionally carrying a one-shot [Effect] for the screen to handle.
 */
data class RsLocationSearchState(
    val uiData: UiData,
    val effect: Effect? = null,
    val editingFavoritePlaceObjectId: String? = null, // id that we are editing
) : Reducer<RsLocationSearchState, LocationSearchEvent> {

    /**
     * Any event type without its own branch falls to the final else and returns this state
     * unchanged, pending effect included. Success branches read the result value with !!, so a
     * Success that holds null throws NullPointerException. For CurrentLocationTapped, a Success
     * adds the looked-up address to the output, while a Failure still shows the bare coordinate
     * rather than nothing.
     */
    override fun reduce(event: LocationSearchEvent): RsLocationSearchState = when (event) {
        is LocationSearchEvent.CurrentLocationTapped ->
            copy(
                effect = Effect.ShowOutput(
                    when (event.result) {
                        is Result.Success ->
                            Location(
                                coordinate = event.coordinate,
                                address = event.result.value!!.address,
                            ).toLocationSearchOutput()

                        is Result.Failure ->
                            Location(
                                coordinate = event.coordinate,
                            ).toLocationSearchOutput()
                    },
                )
            )
        is LocationSearchEvent.RecentLocationTapped ->
            event.location.coordinate?.let {
                // A recent entry with a coordinate is put back into recents through
                // prependDistinct and shown at once. Without a coordinate only SelectPlace is
                // emitted and recents stay untouched; a later CoordinatesResult can add the
                // resolved location.
                copy(
                    uiData = uiData.copy(
                        recentLocations = uiData.recentLocations.prependDistinct(
                            event.location,
                        )
                    ),
                    effect = Effect.ShowOutput(
                        Location(
                            coordinate = it,
                            name = event.location.name,
                            address = event.location.address,
                        ).toLocationSearchOutput()
                    )
                )
            } ?: copy(
                effect = Effect.SelectPlace(
                    event.location.id
                )
            )

        is LocationSearchEvent.FavoriteLocationTapped ->
            event.location.autoCompleteLocationObject.coordinate?.let {
                // Unlike a recent tap, choosing a favorite never changes the recent list. A
                // favorite without a coordinate falls back to SelectPlace with the id of its
                // wrapped autocomplete object.
                copy(
                    effect = Effect.ShowOutput(
                        Location(
                            coordinate = it,
                            name = event.location.autoCompleteLocationObject.name,
                            address = event.location.autoCompleteLocationObject.address,
                        ).toLocationSearchOutput()
                    )
                )
            } ?: copy(
                effect = Effect.SelectPlace(
                    event.location.autoCompleteLocationObject.id
                )
            )

        is LocationSearchEvent.CoordinatesResult -> when (event.result) {
            is Result.Success ->
                event.result.value!!.coordinate?.let {
                    // A resolved location that has a coordinate is added to recents and shown. A
                    // Success without a coordinate and a Failure both set effect to null, so any
                    // pending effect is dropped and no output is produced.
                    copy(
                        uiData = uiData.copy(
                            recentLocations = uiData.recentLocations.prependDistinct(
                                event.result.value!!,
                            ),
                        ),
                        effect = Effect.ShowOutput(
                            Location(
                                coordinate = it,
                                name = event.result.value!!.name,
                                address = event.result.value!!.address
                            ).toLocationSearchOutput()
                        ),
                    )
                } ?: copy(effect = null)

            is Result.Failure -> copy(effect = null)
        }

        is LocationSearchEvent.ClearSearch -> copy(effect = Effect.Clear)
        is LocationSearchEvent.MyPlaceTapped ->
            copy(
                effect = Effect.ShowOutput(
                    LocationSearchOutput(
                        type = LocationSearchOutput.Type.OTHER,
                        name = event.name,
                        location = event.myPlace.location,
                    )
                )
            )

        is LocationSearchEvent.MyPlaceEditTapped -> {
            // Picks the input mode and its hint string resource from the my place type, so the
            // input screen knows which slot it is setting.
            val (type, hint) = when (event.myPlace.type) {
                MyPlace.Type.HOME -> LocationSearchInput.Type.SET_HOME to R.string.MY_PLACE_HOME_SET_ACTION
                MyPlace.Type.WORK -> LocationSearchInput.Type.SET_WORK to R.string.MY_PLACE_WORK_SET_ACTION
                else -> error("Can only edit home and work my places")
            }

            // Only the effect changes here; home or work in UiData stay as they are until an
            // UpdateUserHomePlace or UpdateUserWorkPlace event arrives. The input starts from the
            // place's current location.
            copy(
                effect = Effect.ShowInput(
                    LocationSearchInput(
                        type = type,
                        hint = hint,
                        location = event.myPlace.location,
                    )
                )
            )
        }

        is LocationSearchEvent.UpdateUserHomePlace ->
            copy(
                uiData = uiData.copy(
                    home = event.place.copy(location = event.place.location),
                )
            )
        is LocationSearchEvent.UpdateUserWorkPlace ->
            copy(
                uiData = uiData.copy(
                    work = event.place.copy(location = event.place.location),
                )
            )

        is LocationSearchEvent.MyPlaceRemoveTapped -> when (event.myPlace.type) {
            // This when is used as an expression without an else, so it must cover every
            // MyPlace.Type; adding a type means adding a branch here. Removal changes only home or
            // work and sets no effect.
            MyPlace.Type.HOME -> copy(
                uiData = uiData.copy(
                    home = null,
                )
            )
            // Work is cleared the same way; favorites and recents are left alone.
            MyPlace.Type.WORK -> copy(
                uiData = uiData.copy(
                    work = null,
                )
            )
        }

        is LocationSearchEvent.FavoritePlaceEditTapped ->
            copy(
                effect = Effect.ShowFavorite(event.place),
                editingFavoritePlaceObjectId = event.place.autoCompleteLocationObject.id,
            )

        is LocationSearchEvent.FavoriteRenameInputConfirmed ->
            uiData.favoriteLocations
                .find { it.autoCompleteLocationObject.id == editingFavoritePlaceObjectId }
                ?.let { oldPlace ->
                    copy(
                        uiData = uiData.copy(
                            favoriteLocations = uiData.favoriteLocations
                                .filterNot {
                                    // Every favorite with the edited id is dropped before the
                                    // renamed copy goes back in. Example: favorites [A(id 1), B(id
                                    // 2)], editing id 2, input "Gym": the list filters to [A], and
                                    // upsertFavorite receives B with the name "Gym". If no
                                    // favorite matches, for example because the id is null or the
                                    // place was removed, the branch returns this and
                                    // editingFavoritePlaceObjectId stays set.
                                    it.autoCompleteLocationObject.id == editingFavoritePlaceObjectId
                                }
                                .let {
                                    // An existing subtitle is kept. Otherwise the old name becomes
                                    // the subtitle, so after the rename above B's subtitle holds
                                    // its former name.
                                    it.upsertFavorite(
                                        place = oldPlace.copy(
                                            autoCompleteLocationObject = oldPlace
                                                .autoCompleteLocationObject
                                                .copy(name = event.inputText),
                                            subtitle = oldPlace.subtitle
                                                ?: oldPlace.autoCompleteLocationObject.name,
                                        )
                                    )
                                }
                        ),
                        editingFavoritePlaceObjectId = null,
                    )
                } ?: this

        is LocationSearchEvent.FavoritePlaceRemoveTapped ->
            copy(
                uiData = uiData.copy(
                    favoriteLocations = uiData.favoriteLocations.minus(event.place),
                )
            )

        is LocationSearchEvent.BackPressed ->
            copy(
                effect = Effect.ShowInput(
                    LocationSearchInput(
                        type = LocationSearchInput.Type.SET_FAVORITE,
                        hint = R.string.LOCATION_SEARCH_MY_PLACE_FAVOURITE_SET_HINT,
                    )
                )
            )
        is LocationSearchEvent.AddFavorite ->
            event.locationSearchOutput.outputToFavorite()?.let {
                // If outputToFavorite yields null, the state is returned unchanged. Otherwise the
                // favorite is upserted and its autocomplete object is removed from recents;
                // List.minus takes out only the first equal element.
                copy(
                    uiData = uiData.copy(
                        favoriteLocations = uiData.favoriteLocations.upsertFavorite(it),
                        recentLocations = uiData.recentLocations.minus(it.autoCompleteLocationObject),
                    )
                )
            } ?: this

        is LocationSearchEvent.AddToFavoritesTapped ->
            copy(
                uiData = uiData.copy(
                    favoriteLocations = event.place
                        .myPlaceToFavorite()
                        ?.let { uiData.favoriteLocations.upsertFavorite(it) }
                        ?: uiData.favoriteLocations,
                    recentLocations = uiData.recentLocations.minus(event.place),
                )
            )

        is LocationSearchEvent.RecentLocationDeleteTapped ->
            copy(
                uiData = uiData.copy(
                    recentLocations = uiData.recentLocations.minus(event.place),
                )
            )

        is LocationSearchEvent.MyPlaceSetTapped -> copy(effect = Effect.EditMyPlace(event.myPlaceType))

        is LocationSearchEvent.SetOrigin -> {
            // The event's value is passed to ShowOutput as it is, with no conversion.
            val effect = Effect.ShowOutput(event.locationSearchInput)
            // newRecents is null when findAutoCompleteLocation finds nothing, and the copy below
            // then keeps the old recent list.
            val newRecents = event.locationSearchInput.location.findAutoCompleteLocation()?.let { uiData.recentLocations.prependDistinct(it) }

            copy(
                uiData = uiData.copy(
                    recentLocations = newRecents ?: uiData.recentLocations,
                ),
                effect = effect
            )
        }
        is LocationSearchEvent.SetDestination -> {
            // Same steps as SetOrigin; keep the two branches in step when either one changes.
            val effect = Effect.ShowOutput(event.locationSearchInput)
            // As with SetOrigin, a null lookup leaves recents unchanged.
            val newRecents = event.locationSearchInput.location.findAutoCompleteLocation()?.let { uiData.recentLocations.prependDistinct(it) }

            copy(
                uiData = uiData.copy(
                    recentLocations = newRecents ?: uiData.recentLocations
                ),
                effect = effect
            )
        }
        is LocationSearchEvent.SuggestedLocationTapped -> {
            // Uses the same recents rule as SetOrigin, but builds the output from the tapped
            // Location itself.
            val newRecents = event.location.findAutoCompleteLocation()?.let { uiData.recentLocations.prependDistinct(it) }

            copy(
                uiData = uiData.copy(
                    recentLocations = newRecents ?: uiData.recentLocations
                ),
                effect = Effect.ShowOutput(
                    event.location.toLocationSearchOutput()
                )
            )
        }

        is LocationSearchEvent.QueryEntered -> {
            // A search needs at least three characters. Example: "ab" (length 2) resets the result
            // fields, while "abc" (length 3) shows loading and emits Search.
            if (event.query.length > 2) {
                // showLoading stays true until an AutoCompleteLocationsFetched event clears it.
                copy(
                    uiData = uiData.copy(showLoading = true),
                    effect = Effect.Search(event.query)
                )
            } else {
                // Resets every search-result field but does not touch effect, so an earlier Search
                // effect that has not been dismissed remains.
                copy(
                    uiData = uiData.copy(
                        showLoading = false,
                        showNoResults = false,
                        showOnlyLocationSearchResults = false,
                        autoCompleteLocations = emptyList(),
                    )
                )
            }
        }

        is LocationSearchEvent.AutoCompleteLocationTapped -> when (event.autoCompleteLocation.type) {
            // A COORDINATE entry carries its position inline and is added to recents even when
            // that coordinate is null. Every other type is resolved through SelectPlace.
            LocationType.COORDINATE -> copy(
                uiData = uiData.copy(
                    recentLocations =
                    uiData.recentLocations.prependDistinct(event.autoCompleteLocation),
                ),
                effect = event.autoCompleteLocation.coordinate?.let {
                    // When the coordinate is null this chain gives null, which replaces any
                    // pending effect with no effect at all.
                    Location(
                        coordinate = it,
                        name = event.autoCompleteLocation.name,
                        address = event.autoCompleteLocation.name,
                    )
                }?.let { Effect.ShowOutput(it.toLocationSearchOutput()) }
            )

            else -> copy(effect = Effect.SelectPlace(event.autoCompleteLocation.id))
        }

        is LocationSearchEvent.AutoCompleteLocationsFetched -> {
            // A failed fetch only clears showLoading set by QueryEntered, so the earlier results
            // remain. The effect is also left as it was.
            when (event.result) {
                is Result.Success -> copy(
                    uiData = uiData.copy(
                        showLoading = false,
                        showNoResults = event.result.value!!.locations.isEmpty(),
                        showOnlyLocationSearchResults = true,
                        autoCompleteLocations = event.result.value!!.locations
                    )
                )

                is Result.Failure -> copy(
                    uiData = uiData.copy(showLoading = false)
                )
            }
        }
        is LocationSearchEvent.UserLocationUpdated ->
            copy(
                uiData = uiData.copy(
                    showCurrentLocation = true
                )
            )

        is LocationSearchEvent.LocationPickedFromMap ->
            copy(
                uiData = uiData.copy(
                    recentLocations =
                    event.location.locationToAutoComplete()?.let { uiData.recentLocations.prependDistinct(it) }
                        ?: uiData.recentLocations,
                ),
                effect = Effect.ShowOutput(
                    event.location.toLocationSearchOutput()
                )
            )

        is LocationSearchEvent.Dismissed -> copy(effect = null)
        else -> this
    }

    /** What the list shows: my places, favorites, recents, suggestions and the search results. */
    data class UiData(
        val home: MyPlace? = null,
        val work: MyPlace? = null,
        val favoriteLocations: List<FavoriteLocation> = emptyList(),
        val recentLocations: List<AutoCompleteLocation> = emptyList(),
        val suggestedLocations: List<Location> = emptyList(),
        val autoCompleteLocations: List<AutoCompleteLocation> = emptyList(),
        val showCurrentLocation: Boolean = false,
        val showLoading: Boolean = false,
        val showNoResults: Boolean = false,
        val showOnlyLocationSearchResults: Boolean = false,
    )

    /** One-shot work for the screen; it answers with [LocationSearchEvent.Dismissed]. */
    sealed class Effect {
        /**
         * Carries the chosen location; produced by every branch that ends with a known coordinate.
         */
        data class ShowOutput(val output: LocationSearchOutput) : Effect()
        /**
         * Holds only an id; emitted for a tapped place that has no coordinate and for autocomplete
         * entries that are not COORDINATE.
         */
        data class SelectPlace(val id: String) : Effect()
        /**
         * Emitted only by ClearSearch; the reducer clears no list itself for that event.
         */
        object Clear : Effect()
        /**
         * Emitted by MyPlaceEditTapped with a home or work mode and by BackPressed with
         * SET_FAVORITE mode.
         */
        data class ShowInput(val input: LocationSearchInput) : Effect()
        /**
         * Emitted together with recording the favorite's id, which FavoriteRenameInputConfirmed
         * later reads.
         */
        data class ShowFavorite(val favorite: FavoriteLocation) : Effect()
        /**
         * Emitted by MyPlaceSetTapped with the type taken from the event.
         */
        data class EditMyPlace(val type: MyPlace.Type) : Effect()
        /**
         * Emitted only for queries longer than two characters, at the same time as showLoading is
         * set.
         */
        data class Search(val query: String) : Effect()
    }
}
