/*
 * Shows the platform and provider terms for the user to accept, with one state machine driving the
 * whole screen. List taps, incoming deep-link intents and the continue button are turned into
 * actions and dispatched to the store. A state observer redraws the list and the button from each
 * new state, then runs any effect the state carries. Effects open a URL or the provider terms
 * list, save terms on a background scope, show an error, or pass accepted terms to the target
 * fragment, and every handled effect is followed by DismissedState.
 */
package com.vallato.terms.group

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
import com.vallato.modal.ErrorModal
import com.vallato.navigator.BaseScreenFragment
import com.vallato.terms.R
import com.vallato.terms.group.provider.ProviderTermsListFragment
import com.vallato.terms.group.TermsGroupStatus as TermAcceptance
import de.rendavia.mticket.response.slideInFromBottom
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.DeepLinkFactory2.instance as DeepLinkFactory
import de.rendavia.mticket.response.DeepLinkUri
import de.rendavia.mticket.response.CoroutineDispatchers as DispatcherProvider
import de.rendavia.mticket.response.GroupedTermsAction
import de.rendavia.mticket.response.GroupedTermsAction.AcceptedState
import de.rendavia.mticket.response.GroupedTermsAction.DeclinedState
import de.rendavia.mticket.response.GroupedTermsAction.DismissedState
import de.rendavia.mticket.response.GroupedTermsAction.ProviderTermsState
import de.rendavia.mticket.response.GroupedTermsAction.SaveTermsState
import de.rendavia.mticket.response.GroupedTermsAction.SaveTimestampsState
import de.rendavia.mticket.response.GroupedTermsAction.TermGroupState
import de.rendavia.mticket.response.GroupedTermsAction.TermState
import de.rendavia.mticket.response.GroupedTermsAction.UrlState
import de.rendavia.mticket.response.ProviderTermsState as GroupedTermsEffect
import de.rendavia.mticket.response.ProviderTermsState.UrlTerms as OpenTermsUrl
import de.rendavia.mticket.response.ProviderTermsState.ErrorState as ShowError
import de.rendavia.mticket.response.ProviderTermsState.TermsOnly as ShowTermsOnlyModal
import de.rendavia.mticket.response.ProviderTermsState.ProviderTermsList as ShowTermsWithProviders
import de.rendavia.mticket.response.ProviderTermsState.TermsWithProviders as ShowUpdateProviderTermsModal
import de.rendavia.mticket.response.GroupedTermsState
import de.rendavia.mticket.response.IntentDispatcher
import de.rendavia.mticket.response.intents
import de.rendavia.mticket.response.NetworkConfig
import de.rendavia.mticket.response.ProviderTermsCallback
import de.rendavia.mticket.response.Result
import com.vallato.core.state.StateMachine
import de.rendavia.mticket.response.TermGroupsStore
import de.rendavia.mticket.response.TermsLayoutBinding
import de.rendavia.mticket.response.TermsListController
import de.rendavia.mticket.response.TermsListener
import de.rendavia.mticket.response.TermsUpdater
import de.rendavia.mticket.response.UserSession
import de.rendavia.mticket.response.WebDeepLink
import de.rendavia.mticket.response.getSettingsTermKeys
import de.rendavia.mticket.response.ProviderTermsMapper.mapTerms
import de.rendavia.mticket.response.requireConfig
import de.rendavia.mticket.response.DeepLinkParser.resolve as resolveDeepLink
import de.rendavia.mticket.response.setGone
import de.rendavia.mticket.response.setVisible
import de.rendavia.mticket.response.showIfSafe
import de.rendavia.mticket.response.toHandledTerms
import de.rendavia.mticket.response.toVersionedTerms
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class GroupedTermsFragment : BaseScreenFragment(layoutId = R.layout.terms_fragment_grouped_terms), ProviderTermsCallback {

    companion object {
        /**
         * Request code 0 is passed with the target. The target must implement TermsListener,
         * because requireListener checks this when the terms-only effect arrives.
         */
        fun create(target: Fragment) =
            GroupedTermsFragment().apply {
                setTargetFragmentWithRequest(target, 0)
            }
    }

    override fun trackingData(): Analytics.Event = AnalyticsEventFactory.trackGroupedTermsScreenOpen()

    /**
     * These must be assigned before the store is first touched, since its lazy initializer reads
     * configStore and groupStore. Reading an unassigned lateinit property throws
     * UninitializedPropertyAccessException.
     */
    lateinit var configStore: NetworkConfig
    lateinit var globalScope: CoroutineScope
    lateinit var intentDispatcher: IntentDispatcher
    lateinit var groupStore: TermGroupsStore
    lateinit var manager: TermsUpdater
    lateinit var userStore: UserSession

    /**
     * The initial state is built once, on first access, from the config's terms and provider
     * terms, the stored groups and the settings term keys. Later changes to the config do not
     * rebuild it.
     */
    private val store by lazy {
        val config = configStore.requireConfig()
        StateMachine<GroupedTermsState, GroupedTermsAction>(
                GroupedTermsState.create(config.terms, config.providerTerms, groupStore.groups, context.getSettingsTermKeys())
        )
    }

    /**
     * check throws IllegalStateException when the target fragment is missing or does not implement
     * TermsListener.
     */
    private fun requireListener(): TermsListener {
        val target = targetFragmentCompat
        check(target is TermsListener) { "Must implement ${TermsListener::class}." }
        return target
    }

    /**
     * Only the analytics event and the SaveTimestampsState action happen here. Any follow-up
     * arrives as an effect in the state observer set up in onViewCreated.
     */
    private fun onAcceptClick(view: View) {
        Analytics.track(AnalyticsEventFactory.trackContinueTap())
        store.dispatch(SaveTimestampsState())

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The lambdas are passed by position: web-link builder, terms path link, then callbacks
        // for a term tap, a group tap, a link tap, an accepted change and a decline. Every
        // callback that tracks an event does so before dispatching its action.
        val controller = TermsListController(
                context,
                { path -> DeepLinkFactory.buildWebLink(appInfo, path).toString() },
                DeepLinkFactory.buildPathLink(appInfo, "go/msp-terms").toString(),
                { term ->
                    Analytics.track(AnalyticsEventFactory.trackTermTap(term.key, term.accepted.not(), ""))
                    // The analytics flag is the inverse of the term's current accepted value, so
                    // tapping an accepted term reports true.
                    store.dispatch(TermState(term))
                },
                { (data, accepted) ->
                    Analytics.track(AnalyticsEventFactory.trackTermKeysDefaultScreen(data.termKeys.joinToString(","), accepted != TermAcceptance.Accepted, ""))
                    // The group callback receives a pair that is destructured into the group data
                    // and its current status. Any status other than Accepted is reported as true.
                    store.dispatch(TermGroupState(data))
                },
                { termKey, url ->
                    Analytics.track(AnalyticsEventFactory.trackTermLinkTap(termKey, ""))
                    store.dispatch(UrlState(url))
                },
                { status ->
                    Analytics.track(AnalyticsEventFactory.trackAcceptedChangeTap(store.state.providerTermKeys.joinToString(","), status != TermAcceptance.Accepted))
                    store.dispatch(AcceptedState)
                   },
                {
                    store.dispatch(DeclinedState)
                }
        )

        // Collection runs in the view lifecycle scope, so it stops when the view is destroyed and
        // can start again with a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            intentDispatcher.intents()
                    .collect { intent ->
                        val link = intent.data?.let { uri -> resolveDeepLink(DeepLinkUri(uri)) }
                        // A URI that resolves to a web deep link opens that URL. Otherwise a URI
                        // whose first path segment is "msp-terms" counts as a decline. A URI with
                        // no data matches neither branch and is ignored.
                        if (link is WebDeepLink) {
                            store.dispatch(UrlState(link.url))
                        } else if (intent.data?.pathSegments?.getOrNull(0) == "msp-terms") {
                            store.dispatch(DeclinedState)
                        }
                    }
        }

        val binding = TermsLayoutBinding.bind(view)

        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@GroupedTermsFragment.context)
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            adapter = controller
        }

        // A resource flag picks which of the two image views shows the visual. The other view is
        // hidden, so only one is ever visible.
        if (resources.getBoolean(R.bool.terms_onboarding_grouped_terms_full_bleed_image)) {
            binding.image.setGone()
            binding.fullBleedImage.setVisible()
            binding.fullBleedImage.setImageResource(R.drawable.terms_onboarding_visual)

        } else {
            binding.fullBleedImage.setGone()
            binding.image.setVisible()
            binding.image.setImageResource(R.drawable.terms_onboarding_visual)
        }

        binding.continueButton.setOnClickListener { onAcceptClick(it) }

        // On each state change the list, the button's progress and the button's enabled flag are
        // refreshed before the effect runs. Disposing on a view lifecycle owner event stops these
        // callbacks from reaching views that are gone.
        val registration = store.observeState { _, state ->
            val viewState = state.toViewState()
            controller.updateTerms(viewState.mainTerms, viewState.ungroupedTerms, viewState.hasProviderTerms, viewState.providerTermsStatus)
            binding.continueButton.inProgress = viewState.savingTerms
            binding.continueButton.isEnabled = viewState.termsRequired

            state.effect?.handle()
        }
        registration.disposeOnOwnerEvent(viewLifecycleOwner)
    }

    override fun onProviderTermsLoaded(providerTerms: List<ProviderTerms>) {
        // This pops back to this screen first and only then dispatches, so the store acts on the
        // provider terms with this fragment on top again.
        navigator.popTo(GroupedTermsFragment::class)
        store.dispatch(ProviderTermsState(providerTerms))
    }

    /**
     * Each branch either navigates, starts background work, shows a modal or notifies the
     * listener, and the effect is then dismissed whichever branch ran.
     */
    private fun GroupedTermsEffect.handle() {
        val effect = this
        when (effect) {
            is OpenTermsUrl -> {
                navigator.navToUrl(effect.url)
            }
            is ShowTermsWithProviders -> {
                navigator
                        .navigateTo(ProviderTermsListFragment.newInstance(this@GroupedTermsFragment, effect.providerTerms))
                        .slideInFromBottom()
                        .execute()
            }
            is ShowUpdateProviderTermsModal -> {
                // The work runs on globalScope with the IO dispatcher, so a save that is already
                // in progress is not cancelled when the view goes away. SaveTermsState is
                // dispatched with the result whether the update succeeded or failed.
                globalScope.launch(DispatcherProvider.io()) {
                    val handledTerms = effect.terms.toHandledTerms()
                    // Versioned terms are derived from the handled terms, so both describe the
                    // same set that is sent to the updater.
                    val versionedTerms = handledTerms.toVersionedTerms()
                    val result = manager.updateTerms(versionedTerms)
                    if (result is Result.Success) {
                        // The session and the config are updated only after a successful save. The
                        // config is skipped when none is loaded and is assigned back after its
                        // fields change.
                        userStore.handledPlatformTerms = handledTerms
                        userStore.pendingProviderTerms = mapTerms(effect.providerTerms)
                        configStore.config?.let {
                            it.terms = effect.terms
                            it.providerTerms = effect.providerTerms
                            configStore.config = it
                        }
                    }
                    store.dispatch(SaveTermsState(effect.terms, result))
                }
            }
            is ShowError -> {
                // The error modal is built from the effect's error and handed to showIfSafe with
                // the child fragment manager.
                val errorModal = ErrorModal.createForStatus(context, effect.error)
                errorModal.showIfSafe(childFragmentManager)
            }
            is ShowTermsOnlyModal -> {
                // Despite the effect's name, no modal is shown here. The effect's terms are passed
                // to the target fragment's listener.
                requireListener().onTermsAccepted(effect.terms)

            }
        }

        // Marks the effect as consumed.
        store.dispatch(DismissedState)
    }

}
