/*
 * Drives a location search screen. Typed text goes through a debounced watcher into autocomplete
 * requests. When the query is under two characters, the list instead shows recent searches, my
 * places, favorites and a current-location row. Every selection path (autocomplete or recent row,
 * favorite, map pick, current location, home or work place) ends in deliverResult. That hands a
 * LocationSearchOutput and the input type to the target fragment, which must implement
 * LocationSearchResultListener. Only one autocomplete or id lookup is tracked in pendingRequest,
 * and a new search, a new selection or onPause cancels it. The fragment can also be the target of
 * a nested instance of itself, and then stores home or work from that instance's result.
 */
package com.vallato.locationsearch

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallato.analytics.Analytics
import com.vallato.core.model.AutoCompleteLocation
import com.vallato.core.model.AutoCompleteLocations
import com.vallato.core.model.Location
import com.vallato.core.model.LocationType
import com.vallato.locationsearch.model.LocationSearchInput
import com.vallato.locationsearch.model.LocationSearchOutput
import com.vallato.locationsearch.model.MyPlace
import com.vallato.navigator.BaseScreenFragment
import com.vallato.remoteconfig.flag.ChristmasIcons
import com.vallato.ui.molecule.ActionEditText
import com.vallato.ui.molecule.EmptyState
import com.vallato.ui.molecule.InputSearch
import com.vallato.ui.molecule.Navigation
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.AppImageLoader
import de.rendavia.mticket.response.DebouncedTextWatcher
import de.rendavia.mticket.response.EmptyStateBody as ErrorMessage
import de.rendavia.mticket.response.ErrorReporter
import de.rendavia.mticket.response.LocationFilterStore
import de.rendavia.mticket.response.PickFromMapListener as LocationPickListener
import de.rendavia.mticket.response.LocalStore as LocationRecentsStore
import de.rendavia.mticket.response.LocationSearchAdapter
import de.rendavia.mticket.response.LocationSearchResultListener
import de.rendavia.mticket.response.LocationService
import de.rendavia.mticket.response.LocationSource
import de.rendavia.mticket.response.LocationUpdateListener
import de.rendavia.mticket.response.MyPlacesStore
import de.rendavia.mticket.response.EmptyStateGone as NoContent
import de.rendavia.mticket.response.PendingCall
import de.rendavia.mticket.response.ReverseGeocoder
import de.rendavia.mticket.response.argument
import de.rendavia.mticket.response.callback
import de.rendavia.mticket.response.hideKeyboard
import de.rendavia.mticket.response.ImageLoadersKt.toTypedImageLoader as imageLoadFunction
import de.rendavia.mticket.response.isTouchExplorationEnabled
import de.rendavia.mticket.response.isViewAvailable
import de.rendavia.mticket.response.setUpForSearch
import de.rendavia.mticket.response.showKeyboard

/**
 * Implements four listener roles: clearing the query on the field's action, location updates while
 * resumed, results from a nested instance that sets home or work, and map picks arriving through
 * onLocationPicked.
 */
class LocationSearchFragment : BaseScreenFragment(), ActionEditText.OnActionListener,
    LocationUpdateListener, LocationSearchResultListener, LocationPickListener {

    /**
     * These dependencies are assigned from outside and read from onViewCreated onward; reading one
     * before it is set throws UninitializedPropertyAccessException.
     */
    lateinit var appImageLoader: AppImageLoader
    lateinit var autocomplete: LocationService
    lateinit var reverseGeocode: ReverseGeocoder
    lateinit var myPlaceStore: MyPlacesStore
    /**
     * Read for the short-query list and rewritten through prependDistinct after autocomplete,
     * recent, favorite and map selections; home, work and current-location selections do not touch
     * it.
     */
    lateinit var recentLocationSearchStore: LocationFilterStore
    lateinit var favoritePlacesStore: LocationRecentsStore
    /**
     * latLng biases autocomplete and decides whether the current-location row appears; updates are
     * only received between onResume and onPause.
     */
    lateinit var locationProvider: LocationSource
    lateinit var christmasIcons: ChristmasIcons

    /**
     * Created in onViewCreated, so selectLocation or refreshAdapter before that point throws.
     */
    private lateinit var adapter: LocationSearchAdapter
    /**
     * Holds the latest autocomplete or id lookup only; the reverse geocode call for the current
     * location is never stored here, so onPause does not cancel it.
     */
    private var pendingRequest: PendingCall<*>? = null
    /**
     * Recents when the query is short, otherwise the last autocomplete results; emptied while a
     * search is running.
     */
    private var locations: List<AutoCompleteLocation> = emptyList()
    private var input: LocationSearchInput by argument()

    /**
     * Read from the store on every access, so each rebind sees a home or work saved in
     * onLocationSearchResult.
     */
    private val myPlaces: List<MyPlace>
        get() = myPlaceStore.getMyPlaces()

    /**
     * False while this screen itself picks home or work; favorites are then hidden and the map
     * screen is pushed with replaceCurrent.
     */
    private val canShowFavorites: Boolean
        get() = input.type !in listOf(LocationSearchInput.Type.SET_HOME, LocationSearchInput.Type.SET_WORK)

    override val screenAnalytics: Analytics.Event
        get() = AnalyticsEventFactory.locationSearchScreen(input.toAnalyticsOrigin())

    /**
     * Resolves the target fragment on every access and throws IllegalStateException when it is
     * missing or lacks the interface.
     */
    private val listener: LocationSearchResultListener
        get() {
            val fragment = targetFragmentCompat
            val message = "Must implement ${LocationSearchResultListener::class}."
            if (fragment !is LocationSearchResultListener) {
                throw IllegalStateException(message)
            }
            return fragment
        }

    private fun deliverResult(output: LocationSearchOutput) {
        // Passes input.type along so the receiver can tell which request this output answers.
        listener.onLocationSearchResult(input.type, output)
    }

    /**
     * Coordinate rows are delivered at once, while other rows first fetch their coordinate with
     * getLocationById; in both cases the location is prepended to recents before delivery.
     */
    private fun selectLocation(location: AutoCompleteLocation) {
        if (!isViewAvailable()) return
        view?.findViewById<InputSearch>(R.id.query)?.hideKeyboard()
        adapter.clearItems()
        view?.findViewById<EmptyState>(R.id.empty_state)?.setLoading()
        // Abandons any running search so only this selection's request is tracked.
        pendingRequest?.cancel()

        when (location.type) {
            LocationType.COORDINATE -> {
                // A coordinate-type row whose coordinate is null returns here without delivering
                // anything.
                val coordinate = location.coordinate ?: return
                recentLocationSearchStore.saveLocations(recentLocationSearchStore.getRecentLocations().prependDistinct(location))
                deliverResult(Location(coordinate, location.name, location.address).toSearchOutput())
            }

            else -> {
                // Success keeps the tapped row's name but takes the address from the fetched
                // result, and throws when that result has no coordinate. Failure reports the
                // status even if the view is gone, then shows the generic error.
                pendingRequest = autocomplete.getLocationById(location.id).also { call ->
                    call.enqueue(callback(
                        success = { result: AutoCompleteLocation ->
                            if (!isViewAvailable()) return@callback
                            view?.findViewById<EmptyState>(R.id.empty_state)?.hideContent()

                            val coordinate = result.coordinate ?: throw IllegalStateException(
                                "Backend must return coordinates for $location!")
                            recentLocationSearchStore.saveLocations(recentLocationSearchStore.getRecentLocations().prependDistinct(result))

                            deliverResult(Location(coordinate, location.name, result.address).toSearchOutput())
                        },
                        failure = { status ->
                            ErrorReporter.report("Failed to get $location coordinate: $status!")
                            if (!isViewAvailable()) return@callback
                            view?.findViewById<EmptyState>(R.id.empty_state)?.content = ErrorMessage(R.string.GENERIC_ERROR)
                        }
                    ))
                }
            }
        }
    }

    /**
     * Runs for each text change passed through the watcher. A short query cancels the pending
     * call, restores recents and hides the empty state. A longer one clears the list, shows
     * loading and starts a new autocomplete.
     */
    private fun search(sequence: CharSequence) {
        if (!isViewAvailable()) return
        if (isQueryTooShort) {
            pendingRequest?.cancel()
            locations = emptyList()
            locations = recentLocationSearchStore.getRecentLocations()
            refreshAdapter()
            view?.findViewById<EmptyState>(R.id.empty_state)?.hideContent()
            return
        }

        locations = emptyList()
        adapter.clearItems()
        view?.findViewById<EmptyState>(R.id.empty_state)?.setLoading()
        pendingRequest?.cancel()
        // Sends the user's latitude and longitude when a fix exists, and both as null otherwise.
        pendingRequest = autocomplete.searchLocations(
            search = sequence.toString(),
            userLatitude = locationProvider.latLng?.lat,
            userLongitude = locationProvider.latLng?.lng
        ).also { call ->
            call.enqueue(callback(
                success = { result: AutoCompleteLocations ->
                    locations = result.locations
                    if (!isViewAvailable()) return@callback
                    refreshAdapter()
                    view?.findViewById<EmptyState>(R.id.empty_state)?.content = (when {
                        // An empty result shows the not-found message, while otherwise NoContent
                        // leaves only the list visible; the failure branch reuses the same
                        // message.
                        result.locations.isEmpty() -> ErrorMessage(R.string.SEARCH_RESULTS_NOT_FOUND)
                        else -> NoContent
                    })
                },
                failure = { status ->
                    ErrorReporter.report("Failed to autocomplete $sequence: $status!")
                    if (!isViewAvailable()) return@callback
                    view?.findViewById<EmptyState>(R.id.empty_state)?.content = ErrorMessage(R.string.SEARCH_RESULTS_NOT_FOUND)
                }
            ))
        }
    }

    /**
     * Elvis binds tighter than `<`, so a missing view counts as length 0. For example, "B" (length
     * 1) is too short, while "Be" (length 2) triggers a request.
     */
    private val isQueryTooShort: Boolean
        get() = view?.findViewById<InputSearch>(R.id.query)?.length() ?: 0 < 2

    private fun refreshAdapter() {
        // The first flag shows the current-location row only for types other than TO, with a short
        // query and a known latLng. The second flag marks short-query mode, and the last one
        // allows favorites.
        adapter.bindItems(
            context,
            view!!.findViewById<RecyclerView>(R.id.recycler_view),
            myPlaces,
            favoritePlacesStore.getFavorites(),
            locations,
            input.type != LocationSearchInput.Type.TO &&
                isQueryTooShort &&
                locationProvider.latLng != null,
            isQueryTooShort,
            canShowFavorites
        )
    }

    // region View lifecycle

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.location_search_fragment_location_search, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Navigation>(R.id.navigation).setNavigationOnClickListener { navigator.back() }
        view.findViewById<InputSearch>(R.id.query).setHint(input.hint)
        view.findViewById<InputSearch>(R.id.query).setOnActionListener(this)
        view.findViewById<TextView>(R.id.query).setUpForSearch()
        view.findViewById<RecyclerView>(R.id.recycler_view).setHasFixedSize(true)
        view.findViewById<RecyclerView>(R.id.recycler_view).setLayoutManager(LinearLayoutManager(context))
        // Hides the keyboard as soon as the user starts dragging the list.
        view.findViewById<RecyclerView>(R.id.recycler_view).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, i: Int) {
                if (RecyclerView.SCROLL_STATE_DRAGGING == i) {
                    this@LocationSearchFragment.view?.findViewById<InputSearch>(R.id.query)?.hideKeyboard()
                }
            }
        })
        // The six lambdas, in order, handle autocomplete rows, recent rows, pick on map, my
        // location, my places and favorites; each one tracks analytics before acting.
        adapter = LocationSearchAdapter(
            imageLoadFunction(appImageLoader),
            context.isTouchExplorationEnabled,
            christmasIcons.enabled(),
            { autocompleteLocation ->
                Analytics.track(AnalyticsEventFactory.autocompleteLocationTap(input.toAnalyticsOrigin()))
                selectLocation(autocompleteLocation)
            },
            { location ->
                Analytics.track(AnalyticsEventFactory.recentLocationTap(input.toAnalyticsOrigin()))
                selectLocation(location)
            },
            {
                Analytics.track(AnalyticsEventFactory.specifyOnMapTap(input.toAnalyticsOrigin()))
                this@LocationSearchFragment.view?.findViewById<InputSearch>(R.id.query)?.hideKeyboard()
                // Pushes the map screen with this fragment as its listener; when picking home or
                // work, the push also applies replaceCurrent.
                navigator
                    .push(LocationFromMapFragment.newInstance(this, input))
                    .also { if (!canShowFavorites) it.replaceCurrent() }
                    .build()
                    .execute()
            },
            {
                Analytics.track(AnalyticsEventFactory.myLocationTap(input.toAnalyticsOrigin()))
                this@LocationSearchFragment.view?.findViewById<InputSearch>(R.id.query)?.hideKeyboard()
                adapter.clearItems()
                this@LocationSearchFragment.view?.findViewById<EmptyState>(R.id.empty_state)?.setLoading()
                // Does nothing further without a fix. Geocode success delivers a CURRENT_LOCATION
                // output with the address, and failure still delivers the bare coordinate with the
                // default output type.
                locationProvider.latLng?.let { coordinate ->
                    reverseGeocode.lookup(coordinate, callback(
                        success = { reverse ->
                            if (!isViewAvailable()) return@callback
                            this@LocationSearchFragment.view?.findViewById<EmptyState>(R.id.empty_state)?.hideContent()
                            deliverResult(
                                Location(coordinate, address = reverse.address)
                                    .toSearchOutput(LocationSearchOutput.Type.CURRENT_LOCATION)
                            )
                        },
                        failure = {
                            if (!isViewAvailable()) return@callback
                            this@LocationSearchFragment.view?.findViewById<EmptyState>(R.id.empty_state)?.hideContent()
                            deliverResult(Location(coordinate).toSearchOutput())
                        }
                    ))
                }
            },
            { myPlace, name ->
                when (myPlace.type) {
                    // Only home and work are tracked; other place types are delivered without an
                    // event.
                    MyPlace.Type.HOME -> Analytics.track(AnalyticsEventFactory.homeTap(input.toAnalyticsOrigin()))
                    MyPlace.Type.WORK -> Analytics.track(AnalyticsEventFactory.workTap(input.toAnalyticsOrigin()))
                    else -> Unit
                }
                // The name comes from the adapter, not from the stored place.
                deliverResult(myPlace.toSearchOutput(name))
            },
            { favorite ->
                Analytics.track(AnalyticsEventFactory.favoriteTap(input.toAnalyticsOrigin()))
                // Routes the favorite through selectLocation, so it is saved to recents and
                // fetched by id unless it is coordinate type.
                selectLocation(favorite.toAutoCompleteLocation())
            }
        )
        view.findViewById<RecyclerView>(R.id.recycler_view)?.setAdapter(adapter)

        view.findViewById<InputSearch>(R.id.query)
            ?.addTextChangedListener(DebouncedTextWatcher(DELAY_MS) {
                // Text changes reach search through DebouncedTextWatcher configured with DELAY_MS.
                search(it)
            })

        // Seeds the list with recents; they first appear when onResume calls refreshAdapter.
        locations = recentLocationSearchStore.getRecentLocations()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Read only for its check, so a wrong target fails at attach time.
        listener
    }

    override fun setTargetFragmentWithRequest(fragment: Fragment?, requestCode: Int) {
        super.setTargetFragmentWithRequest(fragment, requestCode)
        // Same early check for targets set later, including from newInstance.
        listener
    }

    // endregion View lifecycle

    // region Lifecycle

    override fun onResume() {
        super.onResume()
        // Rebinds so places and favorites changed while paused are shown.
        refreshAdapter()
        view?.findViewById<InputSearch>(R.id.query)?.showKeyboard()
        locationProvider.addListener(this)
    }

    override fun onPause() {
        super.onPause()
        // Stops the tracked call so its callback does not update a screen that is not resumed.
        pendingRequest?.cancel()
        locationProvider.removeListener(this)
        view?.findViewById<InputSearch>(R.id.query)?.hideKeyboard()
    }

    // endregion Lifecycle

    // region Result listeners

    override fun onLocationSearchResult(
        inputType: LocationSearchInput.Type,
        output: LocationSearchOutput) {
        // Reached when a nested instance opened for SET_HOME or SET_WORK delivers. It stores the
        // place with a null name, pops back to this screen and rebinds. Any other type throws.
        when (inputType) {
            LocationSearchInput.Type.SET_HOME -> {
                myPlaceStore.setHome(MyPlace(MyPlace.Type.HOME, output.location, null))
                navigator.popTo(LocationSearchFragment::class)
                refreshAdapter()
            }
            LocationSearchInput.Type.SET_WORK -> {
                myPlaceStore.setWork(MyPlace(MyPlace.Type.WORK, output.location, null))
                navigator.popTo(LocationSearchFragment::class)
                refreshAdapter()
            }
            else -> throw IllegalStateException("Can only return to LocationSearchFragment with a location when editing home or work")
        }
    }

    // endregion Result listeners

    // region Listeners

    override fun onAction() {
        // Clearing the text fires the watcher, and the empty query then restores recents.
        view?.findViewById<InputSearch>(R.id.query)?.setText("")
    }

    override fun onLocationPicked(location: Location) {
        // The pick is saved to recents only when toAutoComplete returns non-null, but it is
        // delivered either way.
        location.toAutoComplete()?.also {
            recentLocationSearchStore.saveLocations(recentLocationSearchStore.getRecentLocations().prependDistinct(it))
        }
        deliverResult(location.toSearchOutput())
    }

    // endregion Listeners

    override fun onLocationChanged(location: android.location.Location) {
        // Rebinds so the current-location row can appear once a fix arrives.
        refreshAdapter()
    }

    companion object {
        /**
         * 500 ms, the delay handed to the debounced text watcher.
         */
        private const val DELAY_MS = 500L

        fun <T> newInstance(listener: T, input: LocationSearchInput): LocationSearchFragment where T : Fragment, T : LocationSearchResultListener =
            LocationSearchFragment().apply {
                // Sets the target before input, and the overridden setter validates the listener
                // right away.
                setTargetFragmentWithRequest(listener, 0)
                this.input = input
            }
    }

}
