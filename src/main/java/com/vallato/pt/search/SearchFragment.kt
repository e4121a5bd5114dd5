/*
 * Lists the stops that match the text typed in the query field and updates the list as the text
 * changes. Each edit trims the text and calls search. search cancels the previous request, then
 * either clears the list for an empty query or asks the Places service for stops, filtered by the
 * subregion and provider ids from the arguments. A tapped row goes through onStopPicked, either to
 * the target fragment's listener or to that stop's departures screen. The three factory functions
 * each fill a different set of arguments; a missing one reads as false or null.
 */
package com.vallato.pt.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallato.analytics.Analytics
import com.vallato.core.model.StopWithSchedules
import com.vallato.navigator.BaseScreenFragment
import com.vallato.pt.R
import com.vallato.pt.stopdepartures.NearbyStopDeparturesFragment
import com.vallato.ui.molecule.Navigation
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.StopPickerListener as ParentListener
import de.rendavia.mticket.response.PendingCall
import de.rendavia.mticket.response.Places
import de.rendavia.mticket.response.callback
import javax.inject.Inject

/**
 * Stop search of the public transport screens. A picked stop opens its departures; when the
 * screen was opened as a stop picker, it goes to the target fragment instead, the same way a stop
 * picked in the nearby stops list does.
 */
class SearchFragment : BaseScreenFragment(layoutRes = R.layout.pt_fragment_search) {

    @Inject
    lateinit var searchService: Places

    /**
     * The search call in flight. It is kept so that a newer query, or the end of the view, can
     * cancel it.
     */
    private var pendingRequest: PendingCall<*>? = null
    /**
     * The adapter is a field of the fragment, so a recreated view gets the same adapter and the
     * last results it held.
     */
    private val adapter = StopAdapter { onStopPicked(it) }

    /**
     * Read from the arguments on each call. Only create and createWithDefaults store the flag; for
     * newInstance the key is missing, getBoolean returns false, and the screen is never a picker.
     */
    private val isStopPicker: Boolean get() = requireArguments().getBoolean(ARG_STOP_PICKER)

    override fun getAnalytics(): Analytics.Event = AnalyticsEventFactory.locationSearchScreen()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.requireViewById<Navigation>(view, R.id.navigation).setNavigationOnClickListener { navigator.goBack() }
        ViewCompat.requireViewById<RecyclerView>(view, R.id.recycler_view).let {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = adapter
        }
        ViewCompat.requireViewById<EditText>(view, R.id.query).apply {
            // Every factory stores a hint id, so the field shows the hint the caller chose.
            setHint(requireArguments().getInt(ARG_HINT))
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                // Runs after every edit, so each keystroke starts a new request. Trimming makes a
                // query of only spaces count as empty.
                override fun afterTextChanged(s: Editable?) = search(s?.toString().orEmpty().trim())
            })
        }
    }

    override fun onDestroyView() {
        // Cancelled before the view is torn down, so a late answer is not delivered for a view
        // that is gone.
        pendingRequest?.cancel()
        super.onDestroyView()
    }

    private fun search(query: String) {
        // The older request is cancelled so a slow answer never replaces the newer one.
        pendingRequest?.cancel()
        // An empty query never reaches the service; the list is cleared instead, and the request
        // cancelled above stays cancelled.
        if (query.isEmpty()) {
            adapter.submit(emptyList())
            return
        }
        // The subregion is null unless createWithDefaults set it. Provider ids go as one
        // comma-joined string, e.g. [a, b] becomes "a,b", or null when none were given. Results
        // are shown only while a view exists.
        pendingRequest = searchService.searchStops(
            query,
            requireArguments().getString(ARG_SUBREGION_ID),
            requireArguments().getStringArrayList(ARG_PROVIDER_IDS)?.joinToString(","),
        ).also { call ->
            call.enqueue(callback(success = { stops: List<StopWithSchedules> ->
                if (view != null) adapter.submit(stops)
            }))
        }
    }

    private fun onStopPicked(stop: StopWithSchedules) {
        // The cast yields null when the target fragment is missing or does not implement the
        // listener.
        val parentListener = targetFragmentCompat as? ParentListener
        // Both conditions must hold. A picker whose target has no listener still opens the stop's
        // departures.
        if (isStopPicker && parentListener != null) {
            // The listener goes back to the screen that asked for the stop.
            parentListener.onStopPicked(stop.stop)
        } else {
            navigator.navigateToFragment(NearbyStopDeparturesFragment.newInstance(stop))
        }
    }

    /** One row per stop: its name, and the schedules that serve it. */
    private class StopAdapter(private val onClick: (StopWithSchedules) -> Unit) : RecyclerView.Adapter<StopAdapter.Holder>() {
        /**
         * The whole list is replaced on each submit, and notifyDataSetChanged then redraws every
         * row.
         */
        private var stops: List<StopWithSchedules> = emptyList()

        fun submit(items: List<StopWithSchedules>) {
            stops = items
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))

        override fun getItemCount() = stops.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val stop = stops[position]
            holder.name.text = stop.stop.name
            // Schedule names are joined with a comma and a space, e.g. two schedules named 1 and 2
            // show as "1, 2". A stop with no schedules shows an empty second line.
            holder.schedules.text = stop.schedules.joinToString(", ") { it.name }
            // The listener is set on every bind, so a recycled row calls back with the stop it
            // currently shows.
            holder.itemView.setOnClickListener { onClick(stop) }
        }

        class Holder(view: View) : RecyclerView.ViewHolder(view) {
            /**
             * These are the ids of the platform's two-line list item layout that
             * onCreateViewHolder inflates.
             */
            val name: TextView = ViewCompat.requireViewById(view, android.R.id.text1)
            val schedules: TextView = ViewCompat.requireViewById(view, android.R.id.text2)
        }
    }

    companion object {
        private const val ARG_INCLUDE_LOCATIONS = "includeLocations"
        private const val ARG_HINT = "hint"
        private const val ARG_STOP_PICKER = "isStopPicker"
        private const val ARG_SUBREGION_ID = "subregionId"
        private const val ARG_PROVIDER_IDS = "providerIds"

        /** Stop search limited to the stops of [providerIds]. */
        fun newInstance(includeLocations: Boolean, @StringRes hint: Int, providerIds: List<String>? = null): Fragment =
            SearchFragment().apply {
                // The providers are stored as an ArrayList, the type that getStringArrayList reads
                // back in search; a null list is stored as null. No picker flag or subregion is
                // stored.
                arguments = bundleOf(
                    ARG_INCLUDE_LOCATIONS to includeLocations,
                    ARG_HINT to hint,
                    ARG_PROVIDER_IDS to providerIds?.let { ArrayList(it) },
                )
            }

        /** Stop search that, as a stop picker, hands the stop to [targetFragment]. */
        fun create(isStopPicker: Boolean, @StringRes searchInputHint: Int, targetFragment: Fragment? = null): Fragment =
            SearchFragment().apply {
                // No subregion or provider ids are stored, so search runs without those filters.
                arguments = bundleOf(ARG_STOP_PICKER to isStopPicker, ARG_HINT to searchInputHint)
                // Request code 0. If targetFragment implements the listener, onStopPicked hands
                // the picked stop to it.
                setTargetFragmentWithRequest(targetFragment, 0)
            }

        /** Stop search within [subregionId]. */
        fun createWithDefaults(
            includeLocations: Boolean,
            @StringRes hint: Int,
            isStopPicker: Boolean,
            subregionId: String? = null,
        ): Fragment = SearchFragment().apply {
            // No provider ids are stored, so the provider filter in search is null.
            arguments = bundleOf(
                ARG_INCLUDE_LOCATIONS to includeLocations,
                ARG_HINT to hint,
                ARG_STOP_PICKER to isStopPicker,
                ARG_SUBREGION_ID to subregionId,
            )
        }
    }
}
