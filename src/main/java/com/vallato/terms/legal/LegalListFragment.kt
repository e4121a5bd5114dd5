/*
 * Shows the legal documents screen as a RecyclerView list, driven by a StateMachine of
 * LegalListState and LegalListEvent. Taps, retries and network results become events sent to the
 * machine. One observer reacts to each new state: it swaps the adapter content, starts or cancels
 * the fetch, and runs any pending navigation event. The terms screen reports back through the
 * TermsParentListener callbacks, which reload the list and pop back here. Because stateStore is
 * lazy, config, userStore and appInfo must be available before its first use in onViewCreated or a
 * terms callback.
 */
package com.vallato.terms.legal

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.vallato.analytics.Analytics
import com.vallato.core.model.Config
import com.vallato.core.model.Term
import com.vallato.core.state.observeWithOwner
import com.vallato.navigator.BaseScreenFragment
import com.vallato.networking.Status
import com.vallato.router.input.InputVisibility
import com.vallato.terms.ImprintFragment
import com.vallato.terms.R
import com.vallato.ui.molecule.Navigation
import com.vallato.webview.WebViewFragment
import de.rendavia.mticket.response.ActionRegistry
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.Callbacks
import de.rendavia.mticket.response.EmptyStateLoading
import de.rendavia.mticket.response.EmptyStateImageTitleBodyLink as ErrorState
import de.rendavia.mticket.response.LegalScreenAdapter as LegalListAdapter
import de.rendavia.mticket.response.LegalItemEvent as LegalListEvent
import de.rendavia.mticket.response.LegalListState
import de.rendavia.mticket.response.LegalTermsApi
import de.rendavia.mticket.response.LegalState as ListContent
import de.rendavia.mticket.response.NavigationEvent
import de.rendavia.mticket.response.RecyclerStyler
import de.rendavia.mticket.response.ResponseCall
import de.rendavia.mticket.response.NavigationScreenKeys
import com.vallato.core.state.StateMachine
import de.rendavia.mticket.response.TermsScreen
import de.rendavia.mticket.response.TermsParentListener
import de.rendavia.mticket.response.UserSession
import de.rendavia.mticket.response.bindRecyclerElevationTo
import de.rendavia.mticket.response.LegalItemsKt.legalItems
import de.rendavia.mticket.response.send
import de.rendavia.mticket.response.slideInFromRight

/**
 * Implements TermsScreen and TermsParentListener because the terms destination opened below gets
 * this fragment as its targetFragment and calls back into it.
 */
class LegalListFragment : BaseScreenFragment(layoutId = R.layout.terms_fragment_legal_list), TermsScreen, TermsParentListener {
    companion object {
        fun newInstance(): Fragment {
            return LegalListFragment()
        }
    }

    // Logged-in users load the legal items from the server, others get the local list right away.
    private val stateStore: StateMachine<LegalListState, LegalListEvent> by lazy {
        // The initial loading value also triggers the first fetch: on the observer's first call
        // prev is null, so null != true enters the true branch, while a logged-out user gives null
        // != false and only a no-op cancel.
        val loggedIn = userStore.isLoggedIn
        StateMachine(LegalListState(
            loading = loggedIn,
            content = if (loggedIn) {
                ListContent.LoadingState.INSTANCE
            } else {
                ListContent.LoadedState(legalItems(config, appInfo))
            }
        ))
    }

    /**
     * These are assigned from outside the class; reading any of them before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var config: Config
    lateinit var router: ActionRegistry
    lateinit var service: LegalTermsApi
    lateinit var userStore: UserSession

    private lateinit var adapter: LegalListAdapter
    /**
     * Holds the in-flight fetch so a newer load or a switch of loading to false can cancel it.
     */
    private var request: ResponseCall<*>? = null

    /**
     * Logged-in users refetch from the server, others rebuild the local list; in both cases the
     * stack is popped back to this list.
     */
    override fun onTermsAccepted(terms: List<Term>) {
        if (userStore.isLoggedIn) {
            stateStore.send(LegalListEvent.Refresh.INSTANCE)
        } else {
            stateStore.send(LegalListEvent.LocalLegalItemsChanged(legalItems(config, appInfo)))
        }
        navigator.popTo(LegalListFragment::class)
    }

    override fun onTermsDismissed() {
        navigator.popTo(LegalListFragment::class)
    }

    /** The legal item's terms screen (TermsFragment) reports its accepted terms and its back press here. */
    override fun onAnalyticTermsChanged(analyticTerms: List<Term>) = onTermsAccepted(analyticTerms)

    override fun onBack() = onTermsDismissed()

    override fun trackingData(): Analytics.Event {
        return AnalyticsEventFactory.legalScreen()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Navigation>(R.id.navigation)
            .setNavigationOnClickListener {
                navigator.goBack()
            }

        // The three lambdas handle, in order, a legal item tap, the open-source row and the
        // imprint row, as their analytics events show.
        adapter = LegalListAdapter(
            requireContext(),

            {
                // A null providerId is tracked as an empty string.
                Analytics.track(AnalyticsEventFactory.legalItemClicked(it.providerId.orEmpty()))
                stateStore.send(LegalListEvent.LegalItemTapped(it))
            },
            {
                Analytics.track(AnalyticsEventFactory.openSourceClicked())
                stateStore.send(LegalListEvent.Dismiss.INSTANCE)
            },
            {
                Analytics.track(AnalyticsEventFactory.imprintClicked())
                stateStore.send(LegalListEvent.Reset.INSTANCE)
            }
        )

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recycler_view)
            .apply { RecyclerStyler.style(this, this@LegalListFragment.context) }
        recyclerView.adapter = adapter
        // Ties the navigation bar's elevation to the list's scroll position.
        recyclerView.bindRecyclerElevationTo(requireView().findViewById(R.id.navigation))

        // Runs on every state emission with the previous state (null the first time), so each
        // block compares prev with state and acts only on a change.
        stateStore.observeWithOwner(viewLifecycleOwner) { prev, state ->

            if (prev?.content != state.content) when (val content = state.content) {
                is ListContent.LoadingState -> adapter.showEmptyState(EmptyStateLoading())
                is ListContent.EmptyState2 -> adapter.showEmptyState(ErrorState(
                    title = R.string.GENERIC_ERROR,
                    linkText = R.string.ACTION_TRY_AGAIN,
                    onAction = {
                        Analytics.track(AnalyticsEventFactory.legalRetryClicked())
                        stateStore.send(LegalListEvent.Retry.INSTANCE)
                    }
                ))
                is ListContent.LoadedState -> adapter.showLegalItems(content.legalItems)
            }

            if (prev?.loading != state.loading) when (state.loading) {
                true -> {
                    // Cancelling first keeps an older call from delivering results after a newer
                    // one has started.
                    request?.cancel()
                    request = service.fetchLegal()
                        .also {
                            it.enqueue(Callbacks.of(
                                onSuccess = {
                                    stateStore.send(LegalListEvent.LegalItemsFetched(it.items))
                                },
                                onFailure = {
                                    if (it !is Status.Canceled) {
                                        // A cancelled call also ends in onFailure; skipping
                                        // Status.Canceled keeps a deliberate cancel from showing
                                        // the error state with its retry link.
                                        stateStore.send(LegalListEvent.Empty.INSTANCE)
                                    }
                                }
                            ))
                        }
                }

                else -> request?.cancel()
            }

            // The navigation event stays in the state until Clear is sent, so each branch sends
            // Clear after navigating to keep a later emission from repeating the navigation.
            when (val event = state.event) {
                is NavigationEvent.NavigateToLegalItem -> {
                    with(event.item) {
                        // handleDestination may return null; then nothing slides in or executes,
                        // but Clear is still sent below.
                        router.handleDestination(NavigationScreenKeys.TermsDestination(
                            terms = terms,
                            titlePlaceholder = name,
                            targetFragment = this@LegalListFragment,
                            providerId = providerId,
                            requireConsent = true,
                            navigationIcon = R.drawable.navigation_arrow_back_left,
                            inputVisibility = if (providerId == null) {
                                // Items without a providerId get Separated input and items with
                                // one get None.
                                InputVisibility.Separated
                            } else {
                                InputVisibility.None
                            },
                            buttonTypeSave = true
                        ))
                    }?.let(::slideInFromRight)?.execute()
                    stateStore.send(LegalListEvent.Clear.INSTANCE)
                }

                is NavigationEvent.CloseAction -> {
                    // Opens a bundled asset page in the web view rather than a network URL.
                    WebViewFragment.newInstance(
                        "file:///android_asset/html/open_source.html",
                        getString(R.string.TERMS_OPEN_SOURCE_LICENSES_TITLE),
                        "OpenSource"
                    ).let { navigator.navigateTo(it) }.let(::slideInFromRight).execute()
                    stateStore.send(LegalListEvent.Clear.INSTANCE)
                }

                NavigationEvent.OpenAction.INSTANCE -> {
                    // Passes this fragment to ImprintFragment.create, so the imprint screen gets a
                    // reference to this list.
                    ImprintFragment.create(this)
                        .let { navigator.navigateTo(it) }
                        .let(::slideInFromRight)
                        .execute()
                    stateStore.send(LegalListEvent.Clear.INSTANCE)
                }
            }
        }
    }
}
