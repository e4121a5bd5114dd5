/*
 * Shows the items of every BookingFlow in one RecyclerView of the main activity. onAttach sets up
 * the list and adapter. onStart registers this presenter with every flow and with the navigator
 * and then fills the list, and onStop removes those registrations. dismiss and onShown both just
 * rebuild the list from the flows' current items.
 */
package de.rendavia.mticket.response

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallato.whitelabel.MainActivity
import com.vallato.whitelabel.R

/**
 * onAttach must run before onStart or dismiss, because the adapter is lateinit and would
 * throw if read first.
 */
class SnackbarPresenter(
    private val mainActivity: MainActivity,
    private val snackbarDelegates: Set<BookingFlow>,
    private val navigator: CompositeNavigator,
) : ActivityCallbacks, ViewLifecycleListener, Dismissible {

    private lateinit var adapter: SnackbarAdapter

    override fun onAttach(activity: FragmentActivity) {
        val snacksList: RecyclerView = mainActivity.findViewById(R.id.snacks_list)
        snacksList.layoutManager = LinearLayoutManager(snacksList.context)
        (snacksList.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        adapter = SnackbarAdapter().also { snacksList.adapter = it }
    }

    override fun onStart() {
        snackbarDelegates.forEach { it.setListener(this) }
        navigator.addListener(this)
        adapter.refresh()
    }

    override fun onStop() {
        navigator.removeListener(this)
        snackbarDelegates.forEach { it.onStop() }
    }

    override fun onShown() {
        dismiss()
    }

    override fun dismiss() {
        adapter.refresh()
    }

    /**
     * The delegate list is fixed when the adapter is built in onAttach, from all flows' delegates.
     */
    private inner class SnackbarAdapter : DelegatingAdapter(*snackbarDelegates.flatMap { it.delegates }.toTypedArray()) {
        fun refresh() {
            // Flows with fewer items come first, and a flow whose items is null is skipped.
            val items = snackbarDelegates.sortedBy { it.itemCount }
                .mapNotNull { it.items }
                .flatten()
            submitItems(items)
        }
    }
}
