package com.vallato.ridehailing.confirmation

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import androidx.fragment.app.Fragment

import com.vallato.analytics.Analytics
import com.vallato.navigator.BaseScreenFragment
import com.vallato.ridehailing.R
import com.vallato.ui.molecule.EmptyState
import com.vallato.ui.molecule.Navigation

import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.Availability
import de.rendavia.mticket.response.NetworkMonitor
import de.rendavia.mticket.response.SurgeConfirmationListener
import de.rendavia.mticket.response.bind
import de.rendavia.mticket.response.inflateView
import de.rendavia.mticket.response.stringArgument

class SurgeConfirmationFragment : BaseScreenFragment(), Availability {

    private lateinit var listener: SurgeConfirmationListener

    /**
     * This is a public `lateinit` that must be assigned from outside before `onViewCreated`.
     * Reading it unassigned throws `UninitializedPropertyAccessException`.
     */
    lateinit var networkStateReceiver: NetworkMonitor

    private var url: String by stringArgument()

    private fun notifyConfirmation(id: String) = listener.onSurgeConfirmed(id)

    private fun notifyDismissed() = listener.onSurgeDismissed()

    override fun trackingData(): Analytics.Event = AnalyticsEventFactory.buildSurgeConfirmationScreenShowEvent()

    /**
     * Always returns `true`. For example, after one link inside the page, the first call goes back
     * in the `WebView` and the second calls `onSurgeDismissed`. The `view!!` requires the view to
     * exist when this is called.
     */
    override fun isAvailable(): Boolean {
        return when {
            view!!.findViewById<WebView>(R.id.web_view).canGoBack() -> {
                view!!.findViewById<WebView>(R.id.web_view).goBack()
                true
            }
            else -> {
                notifyDismissed()
                true
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws unless a target has been set and implements the listener; `create` is the only
        // place shown that sets a target.
        listener = (targetFragmentCompat as? SurgeConfirmationListener)
                ?: throw IllegalStateException("Must have SurgeConfirmationListener target")
    }

    /**
     * With a null container this returns null, so no view is created and the binding in
     * `onViewCreated` never happens.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            container?.inflateView(R.layout.ride_hailing_fragment_surge_confirmation)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.view!!.findViewById<Navigation>(R.id.navigation)
                .setNavigationOnClickListener {
                    notifyDismissed()
                }
        this.view!!.findViewById<WebView>(R.id.web_view)
                .bind(
                        fragment = this,
                        emptyState = this.view!!.findViewById<EmptyState>(R.id.empty_state),
                        // Handles app deep links; returns true when the url was consumed
                        urlHandler = { url ->
                            if (url.startsWith("trafi://")) {
                                val uri = Uri.parse(url)
                                if (uri.host == "ubersurgeconfirmation") {
                                    uri.getQueryParameter("surge_confirmation_id")
                                            ?.let { notifyConfirmation(it) }
                                            ?: notifyDismissed()
                                }
                                true
                            } else {
                                false
                            }
                        },
                        networkMonitor = networkStateReceiver)
        // Loaded after `bind` so the url handler and network monitor are attached before the first
        // page is requested.
        this.view!!.findViewById<WebView>(R.id.web_view).loadUrl(url)
    }

    companion object Factory {

        fun create(target: Fragment, url: String): Fragment =
                SurgeConfirmationFragment()
                        .apply {
                            // Registers the target, with request code 0, that `onAttach` expects
                            // to be a `SurgeConfirmationListener`.
                            setTargetFragmentWithRequest(target, 0)
                            this.url = url
                        }
    }
}
