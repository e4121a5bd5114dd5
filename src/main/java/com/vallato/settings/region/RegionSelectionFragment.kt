/*
 * Shows the regions of one country from a Config as a selectable list and passes the confirmed
 * choice to a target fragment. The create factory stores the country id and current region, then
 * registers the caller as target. onAttach recovers that target as the RegionSelectionListener, so
 * the caller must implement it. config must be set before onViewCreated, which filters regions by
 * country and wires the adapter. Taps go through selectRegion, which updates the selection and
 * enables confirm; onConfirmClicked looks the choice up again, shows progress and notifies the
 * listener.
 */
package com.vallato.settings.region

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.vallato.core.model.Config
import com.vallato.core.model.Region
import com.vallato.modal.ProgressModal
import com.vallato.navigator.BaseScreenFragment
import com.vallato.settings.R
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.RecyclerSetup
import de.rendavia.mticket.response.RegionAdapter
import de.rendavia.mticket.response.RegionSelectionListener
import de.rendavia.mticket.response.bindRecyclerElevationTo
import de.rendavia.mticket.response.dismissIfAdded
import de.rendavia.mticket.response.dpToPx
import de.rendavia.mticket.response.inflateView
import de.rendavia.mticket.response.requiredParcelableArgument as nullableParcelableArgument
import de.rendavia.mticket.response.nullableStringArgument
import de.rendavia.mticket.response.showIfSafe
import kotlinx.android.synthetic.main.settings_fragment_region_selection.*

/**
 * Used to allow user select new region from a pre-defined list.
 */
class RegionSelectionFragment : BaseScreenFragment() {

    // Compared against each region's countryId both when building the list and again when
    // confirming.
    private var countryId by nullableStringArgument()
    // Used to display selected region
    private var selectedRegion by nullableParcelableArgument<Region>()

    // One instance shared by onConfirmClicked, which shows it, and onDestroyView, which dismisses
    // it.
    private val progressModal by lazy { ProgressModal.create() }

    // Assigned in onViewCreated; selectRegion uses it, so row taps can only arrive after the view
    // exists.
    private lateinit var adapter: RegionAdapter
    // Public lateinit: whoever creates this fragment must assign config before onViewCreated, or
    // the filter there throws UninitializedPropertyAccessException.
    lateinit var config: Config
    lateinit var region: Region

    // Set in onAttach from the target fragment.
    private lateinit var listener: RegionSelectionListener

    companion object {
        /**
         * The where clause requires the listener to be a Fragment, so it can be the target, and a
         * RegionSelectionListener, so the cast in onAttach succeeds.
         */
        fun <T> create(listener: T, countryId: String, region: Region): RegionSelectionFragment
            where T : Fragment, T : RegionSelectionListener {

            return RegionSelectionFragment()
                .also {
                    // The request code is 0; the target is used only to recover the listener in
                    // onAttach.
                    it.setTargetFragmentWithRequest(listener, 0)
                    it.countryId = countryId
                    it.selectedRegion = region
                }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach time if the target is missing or does not implement the listener, rather
        // than later on confirm.
        listener = targetFragmentCompat as? RegionSelectionListener
            ?: throw IllegalStateException("Must have RegionSelectListener target")
    }

    override fun trackingData() = AnalyticsEventFactory.regionSelectionScreenOpen()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With no container this returns null and the fragment has no view.
        return container?.inflateView(R.layout.settings_fragment_region_selection)
    }

    override fun onDestroyView() {
        // Dismissed before super so the modal does not outlive the view that showed it.
        progressModal.dismissIfAdded()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navigation.setTitle(R.string.SETTINGS_SELECT_CITY_TITLE)
        navigation.setNavigationOnClickListener { navigator.goBack() }

        recycler_view.bindRecyclerElevationTo(navigation, button_container)
        RecyclerSetup.setupDividersWithInset(recycler_view, context, requireContext().dpToPx(3))

        // Example: given regions A ("de"), B ("de") and C ("at") and countryId "de", the list
        // shows A and B.
        val regions = config.regions.filter { it.countryId == countryId }
        adapter = RegionAdapter(regions, ::selectRegion)
        recycler_view.adapter = adapter
        adapter.setSelectedRegion(selectedRegion)

        // onConfirmClicked reads countryId and selectedRegion from the fragment at click time, so
        // it sees the latest tap.
        confirm_button.setOnClickListener { onConfirmClicked(regions, this, it) }

        // Confirm starts enabled only if the preselected region belongs to this country. For
        // example, preselected id 7 against list ids 3 and 5 gives false, so the user must tap a
        // row first.
        val isRegionPreselectedInList = regions.isNotEmpty() && regions.any { it.id == selectedRegion.id }
        setConfirmEnabled(enabled = isRegionPreselectedInList)
    }

    // Called by the adapter on a row tap; any tap enables confirm because the tapped region comes
    // from the filtered list.
    private fun selectRegion(region: Region) {
        selectedRegion = region
        adapter.setSelectedRegion(selectedRegion)
        setConfirmEnabled()
    }

    private fun setConfirmEnabled(enabled: Boolean = true) {
        confirm_button.isEnabled = enabled
    }

    private fun onConfirmClicked(
        regions: List<Region>,
        fragment: RegionSelectionFragment,
        view: View
    ) {
        // Matches on both country and id, so the listener gets the instance from the current
        // config list rather than the stored region.
        val selectedRegion = regions
            .firstOrNull { it.countryId == fragment.countryId && it.id == fragment.selectedRegion.id }

        // When nothing matches, require throws IllegalArgumentException naming the missing id and
        // the candidate ids.
        require(selectedRegion != null) {
            "Could not find ${fragment.selectedRegion.id} in ${regions.map { it.id }}"
        }
        // The progress modal shows until this screen's view goes (onDestroyView dismisses it).
        fragment.progressModal.showIfSafe(fragment.childFragmentManager)
        // The modal is shown before the listener is called and stays up until this view is
        // destroyed.
        fragment.listener.onRegionSelected(selectedRegion)
    }
}
