/*
 * Lists one row per country found in config.regions, and tapping a row navigates to
 * RegionSelectionFragment for that country. In first-run mode with location permission granted,
 * onResume listens to locationProvider, shows a progress modal and posts a 5-second timeout. The
 * first location that findRegion maps to a region dismisses the modal and passes that region to
 * the target listener. onPause and the timeout both tear this down through stopLocationUpdates.
 * Fragments built by create are in region-update mode, which skips location lookup and the
 * permission request and shows back navigation.
 */
package com.vallato.settings.region

import android.content.Context
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.vallato.analytics.Analytics
import com.vallato.core.model.Config
import com.vallato.core.model.LatLng
import com.vallato.core.model.Region
import com.vallato.modal.ModalFragment
import com.vallato.navigator.BaseScreenFragment
import com.vallato.settings.R
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.CountryModel as CountryItem
import de.rendavia.mticket.response.CountryListViewModel
import de.rendavia.mticket.response.LocationSource
import de.rendavia.mticket.response.LocationUpdateListener
import de.rendavia.mticket.response.PermissionGroup
import de.rendavia.mticket.response.TicketStore as PermissionLauncher
import de.rendavia.mticket.response.RegionSelectionListener
import de.rendavia.mticket.response.booleanArgument
import de.rendavia.mticket.response.canRequestPermission
import de.rendavia.mticket.response.dismissIfAdded
import de.rendavia.mticket.response.findRegion
import de.rendavia.mticket.response.hasPermission
import de.rendavia.mticket.response.showModal
import de.rendavia.mticket.response.slideInFromRight
import kotlinx.android.synthetic.main.settings_fragment_country_selection.*

class CountrySelectionFragment : BaseScreenFragment(), RegionSelectionListener,
    LocationUpdateListener {

    // Source of the country rows and of the regions that findRegion matches against.
    lateinit var config: Config

    // Passed to RegionSelectionFragment.create along with the tapped country.
    lateinit var region: Region

    // Gets this fragment as a listener in onResume and loses it in stopLocationUpdates.
    lateinit var locationProvider: LocationSource

    // Taken from the target fragment in onAttach; every region selected here ends up there.
    private lateinit var listener: RegionSelectionListener

    lateinit var permissionLauncher: PermissionLauncher

    // Created once on first access, so the instance shown in onResume is the same one later
    // dismissed.
    private val progressModal: ModalFragment by lazy(ProgressModalProvider)
    // Runs the timeout on the main thread, where fragment and modal calls are made.
    private val handler = Handler(Looper.getMainLooper())

    // Timeout callback: after 5 seconds it stops listening and dismisses the progress modal,
    // whether or not a region was found.
    private val dismissRunnable = Runnable { stopLocationUpdates() }

    // Set to true by create; when true, location and permission handling are skipped and back
    // navigation is enabled.
    private var isRegionUpdate: Boolean by booleanArgument()

    // Checked by the block posted in onViewCreated so no permission request is launched after
    // onPause.
    private var isResumed = true

    override fun trackingData(): Analytics.Event {
        return AnalyticsEventFactory.countrySelectionScreen()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Fails fast with IllegalStateException if the target fragment does not implement
        // RegionSelectionListener.
        listener = (targetFragmentCompat as? RegionSelectionListener)
            ?: error("Must have RegionSelectListener target")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.settings_fragment_country_selection, container, false)

    override fun onLocationChanged(location: Location) {
        val latLng = location.run { LatLng(latitude, longitude) }

        // A location outside every region yields null and is ignored, so listening goes on until
        // the timeout or a pause.
        findRegion(config, latLng)?.let {
            progressModal.dismissIfAdded()
            onRegionSelected(it)
        }
    }

    override fun onPause() {
        // Cleared before teardown so a still-pending permission block sees the paused state.
        isResumed = false
        stopLocationUpdates()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (shouldListenForLocation()) {
            locationProvider.addListener(this)
            // 5 * 1000L is 5000 ms, the longest time the progress modal waits for a usable
            // location.
            handler.postDelayed(dismissRunnable, 5 * 1000L)
            progressModal.showModal(childFragmentManager)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        navigation.setTitle(R.string.SETTINGS_SELECT_COUNTRY_TITLE)
        // Only update mode, reached through create, shows a back affordance.
        navigation.setNavigatingBack(isRegionUpdate)
        navigation.setNavigationOnClickListener { navigator.goBack() }

        recycler_view.layoutManager = LinearLayoutManager(context)
        recycler_view.setHasFixedSize(true)

        // distinctBy keeps the first region per countryId. For example, regions (DE, a), (DE, b),
        // (AT, c) become the rows DE and AT in that order.
        val countries = config.regions.distinctBy { it.countryId }

        recycler_view.adapter = CountryListViewModel(
            countries.map {
                CountryItem(it.countryId, it.countryName)
            },
            { countryId ->
                navigator
                    .navigateTo(RegionSelectionFragment.create(this, countryId, region))
                    .popAll()
                    .slideInFromRight()
                    .execute()
            }
        )

        // Conditions are checked when the block runs, not when it is posted, because the fragment
        // may have paused or the permission may have been granted in between.
        postBlockWhenViewReady {
            if (canRequestPermission() && !isRegionUpdate && isResumed && !hasPermission(PermissionGroup.LOCATION, context)) {
                permissionLauncher.request(PermissionGroup.LOCATION)
            }
        }
    }

    // Location is used only for first-run selection, and only once permission is already granted.
    private fun shouldListenForLocation(): Boolean {
        return !isRegionUpdate && hasPermission(PermissionGroup.LOCATION, context)
    }

    // Regions found by location arrive here from onLocationChanged and are forwarded unchanged.
    override fun onRegionSelected(region: Region) {
        listener.onRegionSelected(region)
    }

    // Shared by onPause and the timeout runnable, so it cancels the pending timeout as well as
    // dismissing the modal and removing the listener.
    private fun stopLocationUpdates() {
        handler.removeCallbacks(dismissRunnable)
        progressModal.dismissIfAdded()
        locationProvider.removeListener(this)
    }

    companion object CountrySelectionFactory {
        fun <T> create(
            listener: T
        ): CountrySelectionFragment where T : Fragment, T : RegionSelectionListener {
            // The target fragment and request code 0 set here are what onAttach later reads to
            // find the listener.
            return CountrySelectionFragment().apply {
                isRegionUpdate = true
                setTargetFragmentWithRequest(listener, 0)
            }
        }

    }
}
