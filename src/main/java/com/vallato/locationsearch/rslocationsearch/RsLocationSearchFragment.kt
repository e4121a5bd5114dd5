/*
 * Runs a place-search screen as a StateMachine of RsLocationSearchState driven by
 * LocationSearchEvent values. Typing, adapter taps, map picks, device location updates and results
 * from child search screens are each turned into a dispatched event. The observer registered in
 * onCreate saves every changed uiData to the stores and runs the state's effect. Effects start
 * lookups whose results are dispatched back, or navigate to other screens. A second observer,
 * bound to the view lifecycle, turns uiData into adapter items, and the location listener is
 * registered only between onResume and onPause.
 */
package com.vallato.locationsearch.rslocationsearch

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.vallato.analytics.Analytics
import com.vallato.analytics.PlaceType
import com.vallato.core.model.AutoCompleteLocation
import com.vallato.core.model.Location
import com.vallato.core.state.observeState
import com.vallato.core.state.observeWithOwner
import com.vallato.core.util.disposeAfter
import com.vallato.core.util.disposeOnLifecycleEvent
import com.vallato.core.util.disposeOnOwnerEvent
import com.vallato.locationsearch.LocationFromMapFragment
import com.vallato.locationsearch.LocationSearchFragment
import com.vallato.locationsearch.R
import com.vallato.locationsearch.model.LocationSearchInput
import com.vallato.locationsearch.model.LocationSearchOutput
import com.vallato.locationsearch.model.MyPlace
import com.vallato.locationsearch.toAnalyticsOrigin
import com.vallato.navigator.BaseScreenFragment
import com.vallato.remoteconfig.flag.ChristmasIcons
import com.vallato.routesearch.model.waypoint
import com.vallato.ui.molecule.ActionEditText
import com.vallato.ui.molecule.InputSearch
import com.vallato.ui.molecule.Navigation
import de.rendavia.mticket.response.ActionRegistry
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.AppImageLoader
import de.rendavia.mticket.response.AppSettings as AppPreferences
import de.rendavia.mticket.response.DebouncedTextWatcher
import de.rendavia.mticket.response.Disposable
import de.rendavia.mticket.response.EmptyStateContent as EmptyStateItem
import de.rendavia.mticket.response.EmptyStateLoading
import de.rendavia.mticket.response.EmptyStateBody as EmptyStateMessage
import de.rendavia.mticket.response.InputModalListener
import de.rendavia.mticket.response.LocalStore as FavoritePlacesStore
import de.rendavia.mticket.response.PickFromMapListener as LocationPickListener
import de.rendavia.mticket.response.RsLocationSearchState.UiData as LocationSearchData
import de.rendavia.mticket.response.RsLocationSearchState.Effect as LocationSearchEffect
import de.rendavia.mticket.response.LocationSearchEvent
import de.rendavia.mticket.response.LocationSearchResultListener
import de.rendavia.mticket.response.LocationSearchSectionAdapter
import de.rendavia.mticket.response.LocationService
import de.rendavia.mticket.response.LocationSource
import de.rendavia.mticket.response.LocationUpdateListener
import de.rendavia.mticket.response.MyPlacesStore
import de.rendavia.mticket.response.QueryInputListener
import de.rendavia.mticket.response.LocationFilterStore as RecentLocationSearchStore
import de.rendavia.mticket.response.RenameFavouriteModal
import de.rendavia.mticket.response.ReverseGeocodeService
import de.rendavia.mticket.response.RsLocationSearchState
import de.rendavia.mticket.response.NavigationScreenKeys as Screen
import de.rendavia.mticket.response.AppSettings as SettingsStore
import com.vallato.core.state.StateMachine
import de.rendavia.mticket.response.SuggestedLocationsStore
import de.rendavia.mticket.response.argument
import de.rendavia.mticket.response.fixRecyclerViewPadding
import de.rendavia.mticket.response.forceAccessibilityLiveRegionPolite
import de.rendavia.mticket.response.hideKeyboard
import de.rendavia.mticket.response.nullableArgument as intArgument
import de.rendavia.mticket.response.isTouchExplorationEnabled
import de.rendavia.mticket.response.postDelayedTask
import de.rendavia.mticket.response.showKeyboard
import de.rendavia.mticket.response.showNowIfSafe
import de.rendavia.mticket.response.slideInFromBottom
import de.rendavia.mticket.response.subscribeResult
import de.rendavia.mticket.response.ImageLoadersKt.toTypedImageLoader
import javax.inject.Inject

class RsLocationSearchFragment :
    BaseScreenFragment(layoutId = R.layout.location_search_fragment_rs_location_search),
    ActionEditText.OnActionListener, LocationUpdateListener, LocationSearchResultListener, LocationPickListener,
    QueryInputListener, InputModalListener {

    /**
     * Read from the fragment arguments through the delegate and written once in create; it sets
     * the hint, the analytics origin and the input type passed back with a result.
     */
    private var input: LocationSearchInput by argument()

    /**
     * Optional home or work type; when set, the view setup at the end of onViewCreated opens the
     * set-place flow for it once and then clears it.
     */
    private var setMyPlaceOnLaunch by intArgument<MyPlace.Type>()

    companion object {
        // Both bounds apply to call, so it is a Fragment and a LocationSearchResultListener; it
        // may be null, in which case no listener is stored and ShowOutput opens the route search
        // instead.
        fun <T> create(call: T?, input: LocationSearchInput, openMyPlaceOnStart: MyPlace.Type? = null): RsLocationSearchFragment where T : Fragment, T : LocationSearchResultListener
            = RsLocationSearchFragment()
                .apply {
                    // Request code 0 is always used; the override of this method below only calls
                    // super.
                    setTargetFragmentWithRequest(call, 0)
                    inputListener = call
                    this.input = input
                    this.setMyPlaceOnLaunch = openMyPlaceOnStart
                }

        /**
         * The form the route search and the set-home and set-work shortcuts call; without a [call]
         * the chosen place opens the route search.
         */
        fun <T> newInstance(call: T?, input: LocationSearchInput, openMyPlaceOnStart: MyPlace.Type? = null): RsLocationSearchFragment where T : Fragment, T : LocationSearchResultListener =
            create(call, input, openMyPlaceOnStart)
    }

    /**
     * Serves both the debounced text search and the id-to-coordinates lookup for a tapped
     * autocomplete result.
     */
    @Inject
    lateinit var autocomplete: LocationService

    @Inject
    lateinit var preferences: AppPreferences

    @Inject
    lateinit var favoritePlacesStore: FavoritePlacesStore

    @Inject
    lateinit var recentLocationSearchStore: RecentLocationSearchStore


    @Inject
    lateinit var myPlaceStore: MyPlacesStore

    @Inject
    lateinit var settingsStore: SettingsStore

    @Inject
    lateinit var suggestedLocationsStore: SuggestedLocationsStore


    @Inject
    lateinit var christmasIcons: ChristmasIcons

    /**
     * Receives ShowOutput results when set; it is a plain field, unlike input, and is assigned
     * only in create.
     */
    private var inputListener: LocationSearchResultListener? = null

    /**
     * Holds the in-flight text search so that a new Search effect can dispose the earlier one, and
     * only the latest query dispatches AutoCompleteLocationsFetched.
     */
    private var autocompleteDisposable: Disposable? = null

    @Inject
    lateinit var reverseGeocodeService: ReverseGeocodeService

    /**
     * Built on first access, which happens in onCreate when the observer is registered, so every
     * injected store and locationProvider must already be set by then. The initial data is read
     * once from the stores; showCurrentLocation is true only if a lat/lng is already known at that
     * moment.
     */
    val stateMachine: StateMachine<RsLocationSearchState, LocationSearchEvent> by lazy {
        StateMachine(
            RsLocationSearchState(
                LocationSearchData(
                    showCurrentLocation = locationProvider.latLng != null,
                    home = myPlaceStore.home(),
                    work = myPlaceStore.work(),
                    favoriteLocations = favoritePlacesStore.load(),
                    recentLocations = recentLocationSearchStore.getRecentLocations(),
                    suggestedLocations = suggestedLocationsStore.getSuggestedLocations()
                )
            )
        )
    }

    /**
     * Its lat/lng biases searches, sets the initial showCurrentLocation and is the point
     * reverse-geocoded on a current-location tap.
     */
    @Inject
    lateinit var locationProvider: LocationSource

    /**
     * Assigned in onViewCreated before the view-scoped observer that fills it is registered.
     */
    private lateinit var adapter: LocationSearchSectionAdapter

    @Inject
    lateinit var appImageLoader: AppImageLoader
    @Inject
    lateinit var router: ActionRegistry

    // Recent locations that are not already saved as favorites
    private fun excludeFavorites(data: LocationSearchData): List<AutoCompleteLocation> {
        // Coordinates are compared with ==, so a recent location counts as a favorite only if the
        // coordinates are equal. Example: recents A(1,2) and B(3,4) with one favorite at (3,4)
        // give [A]. The favorite list is mapped again for every recent entry.
        return data.recentLocations.filterNot { location ->
            data.favoriteLocations
                .map { it.autoCompleteLocationObject }
                .any { it.coordinate == location.coordinate }
        }
    }

    /**
     * Clears the field and dispatches the empty query at once; clearing the text also fires the
     * debounced watcher, so the same empty query arrives a second time.
     */
    override fun onAction() {
        view?.findViewById<InputSearch>(R.id.query)!!.setText("")
        stateMachine.dispatch(LocationSearchEvent.QueryEntered(""))
    }


    /**
     * Dispatches right away, with no debounce, unlike the text watcher on the query field.
     */
    override fun onQueryChanged(inputText: String) {
        stateMachine.dispatch(LocationSearchEvent.QueryEntered(inputText))
    }

    /** The new name from the rename modal of a favorite. */
    override fun onInputSubmit(input: String) {
        stateMachine.dispatch(LocationSearchEvent.FavoriteRenameInputConfirmed(input))
    }

    /**
     * Result of the map picker opened from the adapter, delivered here because this fragment is
     * passed to it as the listener.
     */
    override fun onLocationPicked(location: Location) {
        stateMachine.dispatch(LocationSearchEvent.LocationPickedFromMap(location))
    }

    /**
     * Only calls super; nothing is set up here.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    /**
     * The origin is derived from input, so the screen is reported under the flow that opened it.
     */
    override fun trackingData(): Analytics.Event? {
        return AnalyticsEventFactory.locationSearchScreen(toAnalyticsOrigin(input))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered once per fragment, not per view, and disposed on a lifecycle event. It saves
        // to the stores and handles effects even while the view-scoped observer below is not
        // attached.
        stateMachine.observeState { old, new ->
            // If the state data is new, persist it to the stores
            if (old?.uiData != new.uiData) {
                favoritePlacesStore.save(new.uiData.favoriteLocations)
                // Recents are saved with favorites removed, so a place that becomes a favorite
                // also drops out of the stored recents.
                recentLocationSearchStore.saveLocations(excludeFavorites(new.uiData))
                myPlaceStore.saveHome(new.uiData.home)
                myPlaceStore.saveWork(new.uiData.work)
            }

            // Effects are handled on every emission, even when uiData is unchanged; handleEffect
            // ends each run with a Dismissed dispatch.
            new.effect?.let { handleEffect(it) }
        }.disposeOnLifecycleEvent(lifecycle)
    }

    /**
     * Maps each effect to a lookup, a navigation or a UI action. For every branch it then
     * dispatches Dismissed, so a nested dispatch from this method reaches the state machine before
     * Dismissed does.
     */
    private fun handleEffect(effect: LocationSearchEffect) {
        when (effect) {

            is LocationSearchEffect.Search -> {
                // Cancels the previous search so that a slow response for an older query cannot
                // overwrite newer results.
                autocompleteDisposable?.dispose()
                // Without a known location both coordinates are passed as null.
                autocompleteDisposable = autocomplete.searchLocations(
                    effect.query,
                    locationProvider.latLng?.lat,
                    locationProvider.latLng?.lng
                ).subscribeResult {
                    stateMachine.dispatch(LocationSearchEvent.AutoCompleteLocationsFetched(it))
                }.disposeOnOwnerEvent(viewLifecycleOwner)

            }
            is LocationSearchEffect.SelectPlace -> {
                // Not tracked in autocompleteDisposable, so repeated selections each run their own
                // lookup, ended only with the view's lifecycle.
                autocomplete.getLocationById(effect.id).subscribeResult {
                    stateMachine.dispatch(LocationSearchEvent.CoordinatesResult(it))
                }.disposeOnOwnerEvent(viewLifecycleOwner)
            }
            is LocationSearchEffect.EditMyPlace -> {
                // Only HOME and WORK are valid here; any other type throws. Each one is mapped to
                // a child input type and a title.
                val type = when (effect.type) {
                    MyPlace.Type.HOME -> LocationSearchInput.Type.SET_HOME
                    MyPlace.Type.WORK -> LocationSearchInput.Type.SET_WORK
                    else -> throw IllegalStateException("Can only edit home and work my places")
                }
                val titleRes = when (effect.type) {
                    MyPlace.Type.HOME -> R.string.MY_PLACE_HOME_SET_ACTION
                    MyPlace.Type.WORK -> R.string.MY_PLACE_WORK_SET_ACTION
                    else -> throw IllegalStateException("Can only edit home and work my places")
                }
                // The child search gets this fragment as its listener, so its choice returns
                // through onLocationSearchResult as SET_HOME or SET_WORK, which saves the place
                // and pops back to this screen.
                navigator.navigateTo(
                    LocationSearchFragment.newInstance(
                        this,
                        LocationSearchInput(type, titleRes, null)
                    ), null
                ).slideInFromBottom().addToBackStack().execute()
            }
            is LocationSearchEffect.ShowInput -> {
                // The effect carries the full input, so the child's type decides how
                // onLocationSearchResult handles its result.
                navigator.navigateTo(
                    LocationSearchFragment.newInstance(this, effect.input), null
                ).slideInFromBottom().addToBackStack().execute()
            }
            is LocationSearchEffect.ShowFavorite -> {
                // Prefilled with the favorite's current name and shown on the child fragment
                // manager through showNowIfSafe.
                RenameFavouriteModal.INSTANCE.createRenameModal(
                    effect.favorite.autoCompleteLocationObject.name,
                    context
                ).showNowIfSafe(childFragmentManager)
            }
            // Clearing the text fires the debounced watcher, which then shows the lists for the
            // empty query.
            LocationSearchEffect.Clear ->
                view?.findViewById<InputSearch>(R.id.query)?.setText("")

            is LocationSearchEffect.ShowOutput -> {
                // Copied to a local so the null check allows a smart cast of the mutable field.
                val listener = inputListener

                if (listener != null) {
                    // The type of this screen's input, not of the output, tells the caller which
                    // field the place is for.
                    listener.onLocationSearchResult(input.type, effect.output)
                } else {
                    // Clears the query before leaving, so the list shows its empty-query state if
                    // the user comes back.
                    view?.findViewById<InputSearch>(R.id.query)?.setText("")
                    // Opens the route search with the chosen place as destination and no origin,
                    // and pops this fragment. If handleDestination returns null, the safe calls
                    // skip the transition.
                    router.handleDestination(Screen.RouteSearch(origin = null, destination = effect.output.waypoint()))
                        ?.slideInFromBottom()
                        ?.popUpTo(RsLocationSearchFragment::class)
                        ?.execute()
                }
            }
        }

        // Dispatched after every effect, including Clear and the navigation effects.
        stateMachine.dispatch(LocationSearchEvent.Dismissed.INSTANCE)
    }

    /**
     * Keeps the state machine told of device location changes while resumed.
     */
    override fun onLocationChanged(location: android.location.Location) {
        stateMachine.dispatch(LocationSearchEvent.UserLocationUpdated(location))
    }

    override fun onPause() {
        super.onPause()
        // Pairs with addListener in onResume, so updates arrive only while the screen is resumed.
        locationProvider.removeListener(this)

        // The !! requires the view to exist; onPause and onResume fall between view creation and
        // destruction.
        view?.findViewById<View>(R.id.query)!!.hideKeyboard()
    }

    override fun onResume() {
        super.onResume()
        locationProvider.addListener(this)

        // The keyboard opens each time the screen resumes, for example when coming back from a
        // child search.
        view?.findViewById<View>(R.id.query)!!.showKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Back hides the keyboard first and navigates 200 ms later; the delayed task is disposed
        // with the view, so it does not run after the view is gone.
        getView()?.findViewById<Navigation>(R.id.navigation)!!.setNavigationOnClickListener {
            getView()?.findViewById<View>(R.id.query)!!.hideKeyboard()

            Handler(Looper.getMainLooper())
                .postDelayedTask(200L) {
                    navigator.navigateBack()
                }
                .disposeOnOwnerEvent(viewLifecycleOwner)
        }

        // The same query view is looked up again for each setup call; the hint comes from the
        // input.
        getView()?.findViewById<InputSearch>(R.id.query)!!.setHint(input.hint)
        getView()?.findViewById<InputSearch>(R.id.query)!!.setOnActionListener(this)
        getView()?.findViewById<TextView>(R.id.query)!!.forceAccessibilityLiveRegionPolite()
        // Typing goes through the 500 ms debounced watcher, so only text that has settled is
        // dispatched as QueryEntered.
        getView()?.findViewById<InputSearch>(R.id.query)!!
            .addTextChangedListener(DebouncedTextWatcher(500L) { text ->
                stateMachine.dispatch(LocationSearchEvent.QueryEntered(text.toString()))
            })



        getView()?.findViewById<RecyclerView>(R.id.recycler_view)!!.fixRecyclerViewPadding(context, 0)

        // Starting a drag on the list hides the keyboard; other scroll states are ignored.
        getView()?.findViewById<RecyclerView>(R.id.recycler_view)!!
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    when (newState) {
                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            getView()?.findViewById<View>(R.id.query)!!.hideKeyboard()
                        }
                    }
                }
            })

        // Callbacks are passed by position, so their order must match the adapter's constructor.
        // Most of them track an analytics event and then dispatch one event, and none change state
        // directly.
        adapter = LocationSearchSectionAdapter(
            toTypedImageLoader(appImageLoader),
            christmasIcons.enabled(),
            isTouchExplorationEnabled(context),
            { suggestedLocation ->
                Analytics.track(AnalyticsEventFactory.searchResultTapped(toAnalyticsOrigin(input)))
                // The keyboard is hidden before the tap is dispatched, since a tap can lead to
                // navigation.
                getView()?.findViewById<View>(R.id.query)!!.hideKeyboard()
                stateMachine.dispatch(LocationSearchEvent.AutoCompleteLocationTapped(suggestedLocation))
            },
            {
                Analytics.track(AnalyticsEventFactory.currentLocationTapped(toAnalyticsOrigin(input)))
                // With no known lat/lng the tap does nothing. Otherwise the reverse-geocode result
                // is dispatched together with the coordinates used.
                locationProvider.latLng?.let { currentLocation ->
                    reverseGeocodeService.reverseGeocode(
                        currentLocation.lat,
                        currentLocation.lng
                    ).subscribeResult { result ->
                        stateMachine.dispatch(LocationSearchEvent.CurrentLocationTapped(currentLocation, result))
                    }.disposeOnOwnerEvent(viewLifecycleOwner)
                }
            },
            { location ->
                Analytics.track(AnalyticsEventFactory.recentLocationTap(toAnalyticsOrigin(input)))
                stateMachine.dispatch(LocationSearchEvent.RecentLocationTapped(location))
            },
            { location ->
                Analytics.track(AnalyticsEventFactory.favoriteLocationTapped(PlaceType.TO))
                stateMachine.dispatch(LocationSearchEvent.FavoriteLocationTapped(location))
            },
            { suggestion ->
                Analytics.track(AnalyticsEventFactory.suggestedLocationTapped(PlaceType.TO))
                stateMachine.dispatch(LocationSearchEvent.SuggestedLocationTapped(suggestion))
            },
            {
                stateMachine.dispatch(LocationSearchEvent.BackPressed.INSTANCE)
            },
            {
                // The map picker always gets a TO input and this fragment as listener. Unlike the
                // child searches, it is opened without a slide-in or back-stack entry.
                navigator.navigateTo(
                    LocationFromMapFragment.newInstance(
                        this,
                        LocationSearchInput(LocationSearchInput.Type.TO, R.string.ROUTE_SEARCH_TO_HINT)
                    ), null
                ).execute()
            },
            { myPlace, name ->
                when (myPlace.type) {
                    // Only HOME and WORK are tracked, but the tap is dispatched for any type.
                    MyPlace.Type.HOME -> Analytics.track(AnalyticsEventFactory.homeTapped(PlaceType.TO))
                    MyPlace.Type.WORK -> Analytics.track(AnalyticsEventFactory.workTapped(PlaceType.TO))
                    else -> Unit
                }
                stateMachine.dispatch(LocationSearchEvent.MyPlaceTapped(myPlace, name))
            },
            { placeType ->
                when (placeType) {
                    // Same tracking rule as a tap: other types are dispatched without analytics.
                    MyPlace.Type.HOME -> Analytics.track(AnalyticsEventFactory.setHomeTapped())
                    MyPlace.Type.WORK -> Analytics.track(AnalyticsEventFactory.setWorkTapped())
                    else -> Unit
                }
                stateMachine.dispatch(LocationSearchEvent.MyPlaceSetTapped(placeType))
            },
            { myPlace ->
                when (myPlace.type) {
                    // Opening a place menu is only tracked; no event is dispatched.
                    MyPlace.Type.HOME -> {
                        Analytics.track(AnalyticsEventFactory.homeMenuOpened())
                    }
                    MyPlace.Type.WORK -> {
                        Analytics.track(AnalyticsEventFactory.workMenuOpened())
                    }
                    else -> Unit
                }
            },
            { myPlace, action ->
                when (action) {
                    // Matched on menu item ids; an id other than edit and remove is ignored.
                    R.id.action_edit -> {
                        when (myPlace.type) {
                            MyPlace.Type.HOME -> Analytics.track(AnalyticsEventFactory.editHomeTapped())
                            MyPlace.Type.WORK -> Analytics.track(AnalyticsEventFactory.editWorkTapped())
                            else -> Unit
                        }
                        // Leads to an EditMyPlace effect, which accepts only HOME and WORK.
                        stateMachine.dispatch(LocationSearchEvent.MyPlaceEditTapped(myPlace))

                    }
                    R.id.action_remove -> {
                        when (myPlace.type) {
                            MyPlace.Type.HOME -> Analytics.track(AnalyticsEventFactory.removeHomeTapped())
                            MyPlace.Type.WORK -> Analytics.track(AnalyticsEventFactory.removeWorkTapped())
                            else -> Unit
                        }
                        stateMachine.dispatch(LocationSearchEvent.MyPlaceRemoveTapped(myPlace))

                    }
                }
            },
            {
                // Opening the favorites menu is only tracked, with no dispatch.
                Analytics.track(AnalyticsEventFactory.favoriteMenuOpened())
            },
            { place, action ->
                when (action) {
                    // Rename leads to the rename modal; its submitted name comes back through
                    // onInputSubmit.
                    R.id.action_rename -> {
                        Analytics.track(AnalyticsEventFactory.renameFavoriteTapped())
                        stateMachine.dispatch(LocationSearchEvent.FavoritePlaceEditTapped(place))
                    }
                    R.id.action_remove -> {
                        Analytics.track(AnalyticsEventFactory.removeFavoriteTapped())
                        stateMachine.dispatch(LocationSearchEvent.FavoritePlaceRemoveTapped(place))
                    }
                }
            },
            {
                // Opening a recent-location menu is only tracked.
                Analytics.track(AnalyticsEventFactory.recentMenuOpened())
            },
            { place, action ->
                when (action) {
                    // Adding a recent to favorites later removes it from the saved recents,
                    // through excludeFavorites in the onCreate observer.
                    R.id.action_add_to_favorite -> {
                        Analytics.track(AnalyticsEventFactory.addRecentToFavoritesTapped())
                        stateMachine.dispatch(LocationSearchEvent.AddToFavoritesTapped(place))
                    }
                    R.id.action_remove -> {
                        Analytics.track(AnalyticsEventFactory.removeRecentTapped())
                        stateMachine.dispatch(LocationSearchEvent.RecentLocationDeleteTapped(place))
                    }

                }
            }
        )

        // Attached before the observer below, so the first render already has an adapter to fill.
        getView()?.findViewById<RecyclerView>(R.id.recycler_view)!!.adapter = adapter

        // Bound to the view lifecycle, so it stops with the view and re-renders only when uiData
        // differs from the previous emission.
        stateMachine.observeWithOwner(viewLifecycleOwner) { old, new ->
            if (old?.uiData != new.uiData) {

                val mappedFavorites = new.uiData.favoriteLocations.map {
                    it.autoCompleteLocationObject
                }

                // Combines favorites and recents, duplicates included; it serves only as the
                // exclusion list for suggested locations.
                val suggestions = mappedFavorites + new.uiData.recentLocations

                // Suggested locations that are neither favorites nor recent locations
                val favoriteExcludedSuggestions = new.uiData
                    .suggestedLocations
                    .filter { location ->
                        suggestions.none {
                            // Example: a suggested place at (5,6) is dropped if any favorite or
                            // recent location has coordinate (5,6).
                            it.coordinate == location.coordinate
                        }
                    }

                // Loading takes priority over no-results, and either empty state replaces the
                // section list.
                if (new.uiData.showLoading) {
                    adapter.setEmptyState(
                        EmptyStateItem(EmptyStateLoading(), true, false, false, false)
                    )
                } else {
                    if (new.uiData.showNoResults) {
                        adapter.setEmptyState(
                            EmptyStateItem(
                                EmptyStateMessage(R.string.SEARCH_RESULTS_NOT_FOUND),
                                true,
                                false,
                                false,
                                false
                            )
                        )
                    } else {
                        // Home and work are passed as a list with null entries dropped. Recents
                        // exclude favorites, suggestions exclude both, and the last flag is passed
                        // through to the adapter.
                        adapter.buildItems(
                            context,
                            getView()?.findViewById<RecyclerView>(R.id.recycler_view)!!,
                            new.uiData.showCurrentLocation,
                            listOfNotNull(
                                new.uiData.home,
                                new.uiData.work
                            ),
                            new.uiData.autoCompleteLocations,
                            excludeFavorites(new.uiData),
                            new.uiData.favoriteLocations,
                            favoriteExcludedSuggestions,
                            new.uiData.showOnlyLocationSearchResults
                        )
                    }
                }
            }


        }


        // Runs the launch request for setting home or work after the view is ready.
        postBlockWhenViewReady {

            setMyPlaceOnLaunch?.let {
                when (it) {
                    // Tracked like a user tap on the set-place row, so the launch request is
                    // reported the same way.
                    MyPlace.Type.HOME -> Analytics.track(AnalyticsEventFactory.setHomeTapped())
                    MyPlace.Type.WORK -> Analytics.track(AnalyticsEventFactory.setWorkTapped())
                    else -> Unit
                }
                // Cleared before the dispatch, so a later onViewCreated for this instance does not
                // open the flow again.
                setMyPlaceOnLaunch = null
                stateMachine.dispatch(LocationSearchEvent.MyPlaceSetTapped(it))
            }

        }

    }

    /**
     * Only calls super; create relies on it to record the target fragment.
     */
    override fun setTargetFragmentWithRequest(fragment: Fragment?, requestCode: Int) {
        super.setTargetFragmentWithRequest(fragment, requestCode)

    }

    /**
     * Receives results from child searches that were opened with this fragment as listener, and
     * handles them by the child's input type.
     */
    override fun onLocationSearchResult(inputType: LocationSearchInput.Type, output: LocationSearchOutput) {
        when (inputType) {
            // The new home is stored without a name, and popTo returns to this screen after the
            // update is dispatched.
            LocationSearchInput.Type.SET_HOME -> {
                stateMachine.dispatch(
                    LocationSearchEvent.UpdateUserHomePlace(
                        MyPlace(
                            MyPlace.Type.HOME,
                            output.location,
                            null
                        )
                    )
                )
                navigator.popTo(RsLocationSearchFragment::class)

            }

            // Same flow as home: the new work place has no name, and the child screens are popped.
            LocationSearchInput.Type.SET_WORK -> {
                stateMachine.dispatch(
                    LocationSearchEvent.UpdateUserWorkPlace(
                        MyPlace(
                            MyPlace.Type.WORK,
                            output.location,
                            null
                        )
                    )
                )
                navigator.popTo(RsLocationSearchFragment::class)
            }

            // FROM and TO only dispatch; unlike the other cases, no navigation is done here.
            LocationSearchInput.Type.FROM -> stateMachine.dispatch(LocationSearchEvent.SetOrigin(output))

            LocationSearchInput.Type.TO -> stateMachine.dispatch(LocationSearchEvent.SetDestination(output))

            // Adds the chosen place as a favorite, then pops back to this screen.
            LocationSearchInput.Type.SET_FAVORITE -> {
                stateMachine.dispatch(LocationSearchEvent.AddFavorite(output))
                navigator.popTo(RsLocationSearchFragment::class)
            }

            else -> Unit
        }
    }

}
