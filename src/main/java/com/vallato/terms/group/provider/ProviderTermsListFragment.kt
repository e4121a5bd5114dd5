/*
 * Shows a list of provider terms and term groups that the user can toggle and confirm, driving the
 * screen through a Store of ProviderTermsListState seeded from the fragment argument and
 * groupStore. Adapter callbacks, the done button and web deep links from the intent dispatcher
 * each become a ProviderTermsIntent dispatch. Every state emission resubmits the built term groups
 * to the adapter and runs any pending effect. That effect then goes to the navigator or the target
 * fragment's callback, followed by EffectHandled.
 */
package com.vallato.terms.group.provider

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.vallato.analytics.Analytics
import com.vallato.core.model.ProviderTerms
import com.vallato.core.state.observeState
import com.vallato.core.util.disposeOnOwnerEvent
import com.vallato.navigator.BaseScreenFragment
import com.vallato.terms.R
import com.vallato.terms.group.TermsGroupStatus
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.DeepLinkFactory2
import de.rendavia.mticket.response.DeepLinkParser
import de.rendavia.mticket.response.DeepLinkUri
import de.rendavia.mticket.response.DoneScreenBinding
import kotlinx.coroutines.flow.FlowCollector
import de.rendavia.mticket.response.IntentDispatcher
import de.rendavia.mticket.response.intents
import de.rendavia.mticket.response.NetworkConfig
import de.rendavia.mticket.response.ProviderTermsCallback
import de.rendavia.mticket.response.ProviderTermsIntent
import de.rendavia.mticket.response.ProviderTermsListState
import de.rendavia.mticket.response.Store
import de.rendavia.mticket.response.TermGroupsStore
import de.rendavia.mticket.response.TermsAdapter
import de.rendavia.mticket.response.TermsState
import de.rendavia.mticket.response.WebDeepLink
import de.rendavia.mticket.response.argument
import de.rendavia.mticket.response.bindRecyclerElevationTo
import kotlinx.coroutines.launch

class ProviderTermsListFragment : BaseScreenFragment(layoutId = R.layout.terms_fragment_provider_terms_list) {

    private var providerTerms: List<ProviderTerms> by argument()

    /**
     * Built on first access, so providerTerms and groupStore must both be set by then or the
     * access throws.
     */
    private val store: Store<ProviderTermsListState, ProviderTermsIntent> by lazy {
        Store(
            initialState = ProviderTermsListState(
                providerTerms = providerTerms,
                response = groupStore.groups,
            )
        )
    }

    /**
     * Looked up on every read and only read when a ProviderTermsList effect arrives, so a target
     * that lacks ProviderTermsCallback fails at that point with IllegalStateException.
     */
    private val listener: ProviderTermsCallback
        get() {
            return targetFragmentCompat as? ProviderTermsCallback
                ?: throw IllegalStateException("Must implement ${ProviderTermsCallback::class}.")
        }

    @Suppress("unused")
    lateinit var config: NetworkConfig

    /**
     * Both are lateinit and must be assigned before onViewCreated runs, since it uses
     * intentDispatcher directly and store reads groupStore.
     */
    lateinit var intentDispatcher: IntentDispatcher
    lateinit var groupStore: TermGroupsStore

    /**
     * Reading store here creates it if onViewCreated has not done so yet.
     */
    override fun getAnalytics() =
        AnalyticsEventFactory.providerTermsScreenOpen(store.state.providerIds.joinToString(","))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = TermsAdapter(
            context,
            { url -> DeepLinkFactory2.instance.buildWebLink(appInfo, url).toString() },
            { providerId, term ->
                Analytics.track(
                    AnalyticsEventFactory.termToggled(term.key, !term.accepted, providerId)
                )
                // The event records the value after the toggle: a term that is accepted now is
                // tracked as not accepted.
                store.dispatch(ProviderTermsIntent.TermToggled(providerId, term))
            },
            { providerId, (group, accepted) ->
                Analytics.track(
                    AnalyticsEventFactory.trackTermKeysDefaultScreen(
                        termKeys = group.termKeys.joinToString(","),
                        isAccepted = accepted != TermsGroupStatus.Accepted,
                        companyTag = providerId
                    )
                )
                // isAccepted is true for any group status other than Accepted.
                store.dispatch(ProviderTermsIntent.GroupToggled(providerId, group))
            },
            { providerId, termKey, url ->
                Analytics.track(
                    AnalyticsEventFactory.termLinkClicked(termKey, providerId)
                )
                store.dispatch(ProviderTermsIntent.OpenUrl(url))
            },
        )

        // Collection is tied to the view lifecycle, so it stops when the view is destroyed and
        // restarts with a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            intentDispatcher.intents()
                .collect(IntentHandler(this@ProviderTermsListFragment))
        }

        val viewBinding = DoneScreenBinding.bind(view)

        with(viewBinding) {
            recyclerView.layoutManager = LinearLayoutManager(context)
            // Hard cast, so a different or missing item animator throws ClassCastException;
            // turning off change animations stops rebound rows from cross-fading on each toggle.
            val animator = recyclerView.itemAnimator as DefaultItemAnimator
            animator.supportsChangeAnimations = false
            recyclerView.adapter = adapter
            recyclerView.bindRecyclerElevationTo(navigation, doneButtonContainer)

            navigation.setTitle(R.string.TERMS_MSP_SCREEN_TITLE)
            navigation.setNavigationOnClickListener { navigator.navigateBack() }

            doneButton.setOnClickListener(this@ProviderTermsListFragment::onConfirmClicked)
            // Disposed through viewLifecycleOwner, so a recreated view does not leave an older
            // observer submitting to a stale adapter.
            store.observeState { _, state ->
                adapter.submitTermGroups(state.buildTermsStates())
                state.effect?.let(this@ProviderTermsListFragment::handleEffect)
            }
                .disposeOnOwnerEvent(viewLifecycleOwner)
        }
    }

    /**
     * Runs inside the state observer for each emission that carries an effect.
     */
    private fun handleEffect(effect: TermsState) {
        when (effect) {
            is TermsState.TermsUrl -> navigator.navToUrl(effect.url)
            is TermsState.ProviderTermsList -> listener.onProviderTermsLoaded(effect.providerTerms)
        }
        // Clearing the effect keeps the next state emission from opening the URL or notifying the
        // listener a second time.
        store.dispatch(ProviderTermsIntent.EffectHandled)
    }

    private fun onConfirmClicked(view: View) {
        Analytics.track(AnalyticsEventFactory.confirmTap())
        store.dispatch(ProviderTermsIntent.ConfirmClicked)
    }

    // Opens web deep links arriving from the intent dispatcher.
    private class IntentHandler(
        private val fragment: ProviderTermsListFragment
    ) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // Every emitted value is cast to Intent, so a non-Intent throws ClassCastException,
            // while an Intent with null data returns without dispatching.
            val deepLink = DeepLinkParser.resolve(DeepLinkUri((value as Intent).data ?: return))
            (deepLink as? WebDeepLink)?.let {
                fragment.store.dispatch(
                    ProviderTermsIntent.OpenUrl(it.url)
                )
            }
        }
    }

    companion object Factory {

        fun newInstance(target: Fragment, providerTerms: List<ProviderTerms>): Fragment {
            return ProviderTermsListFragment().apply {
                // The target fragment, with request code 0, is what the listener property later
                // resolves as the callback.
                setTargetFragmentWithRequest(target, 0)
                // Assigned after construction and before the fragment is shown, so the lazy store
                // can read it when first created.
                this.providerTerms = providerTerms
            }
        }
    }
}
