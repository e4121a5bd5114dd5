/*
 * Shows the provider list through ProvidersListPresenter, driven by a StateMachine of
 * ProvidersState and ProvidersEvent. Presenter clicks, session changes and service replies all
 * become events. The machine's new state is rendered when its ui part changes, and its effect is
 * run by applyEffect, which then dispatches Dismissed. Effects open vehicle and booking screens,
 * help, manuals, the dialer or the requirements flow, or ask the service to disconnect an account.
 * Providers are fetched on every onStart and again after requirements are fulfilled.
 */
package com.vallato.account.providers

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallato.account.R
import com.vallato.analytics.Analytics
import com.vallato.core.model.ProviderGroupType
import com.vallato.core.model.ProviderManualSections
import com.vallato.core.model.Requirement
import com.vallato.core.model.VehicleType
import com.vallato.core.model.isMicromobility
import com.vallato.core.model.DisconnectProviderRequest
import com.vallato.core.state.StateMachine
import com.vallato.core.state.observeState
import com.vallato.core.util.disposeOnOwner
import com.vallato.modal.ErrorModal
import com.vallato.modal.ProviderHelpModal
import com.vallato.modal.SingleChoiceModal
import com.vallato.modal.SingleChoiceModalData
import com.vallato.modal.SingleChoiceModalItem
import com.vallato.navigator.BaseScreenFragment
import com.vallato.router.NavigationTab
import com.vallato.ondemand.rental.booking.list.RentalBookingListFragment
import com.vallato.ondemand.sharing.list.VehicleSharingFragment
import com.vallato.ondemand.sharing.mobility.MicroMobilityFragment
import com.vallato.ridehailing.pickup.RideHailingPickupFragment
import com.vallato.ui.molecule.Navigation
import de.rendavia.mticket.response.AccountService
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.ActionRegistry
import de.rendavia.mticket.response.AppImageLoader
import de.rendavia.mticket.response.CompletionAction
import de.rendavia.mticket.response.EmptyStateLoading
import de.rendavia.mticket.response.ErrorMessages
import de.rendavia.mticket.response.ExternalCall
import de.rendavia.mticket.response.NewIntegrationsController
import de.rendavia.mticket.response.NavigationScreenKeys
import de.rendavia.mticket.response.NetworkMonitor
import de.rendavia.mticket.response.ProviderAction
import de.rendavia.mticket.response.ProviderListState
import de.rendavia.mticket.response.ProviderManualsStore
import de.rendavia.mticket.response.ProvidersEvent
import de.rendavia.mticket.response.ProvidersListPresenter
import de.rendavia.mticket.response.ProvidersState
import de.rendavia.mticket.response.RequirementSummaryListener
import de.rendavia.mticket.response.RequirementSummaryScreen
import de.rendavia.mticket.response.SingleChoiceCallback
import de.rendavia.mticket.response.UserSession
import de.rendavia.mticket.response.observeUser
import de.rendavia.mticket.response.showIfSafe

/**
 * The mobility providers of the region, grouped by kind, with the user's linked accounts: a
 * provider opens its vehicles, an inactive one starts its requirements, a linked one can be
 * disconnected, and help and manuals open per provider.
 */
class ProvidersFragment : BaseScreenFragment(layoutId = R.layout.account_fragment_providers),
    RequirementSummaryListener, SingleChoiceCallback {

    /**
     * All of these must be set before onViewCreated. userStore is also read when stateMachine is
     * first used, to seed its state.
     */
    lateinit var newIntegrationsController: NewIntegrationsController
    lateinit var router: ActionRegistry
    lateinit var accountService: AccountService
    lateinit var manualStore: ProviderManualsStore
    lateinit var userStore: UserSession
    lateinit var requirementController: RequirementSummaryScreen
    lateinit var appImageLoader: AppImageLoader
    lateinit var networkStateReceiver: NetworkMonitor

    /**
     * Made once per fragment, not once per view, so its state lives on when the view is rebuilt.
     * It starts from the user's linked accounts, an Idle list and no effect.
     */
    private val stateMachine by lazy {
        StateMachine<ProvidersState, ProvidersEvent>(ProvidersState(userStore.user?.providerAccounts, ProviderListState.Idle.INSTANCE, null))
    }

    /**
     * The RecyclerView's adapter, built again with every view.
     */
    private lateinit var presenter: ProvidersListPresenter

    override fun trackingData(): Analytics.Event = AnalyticsEventFactory.screenOpen()

    /** Kept while the manual picker is open, so a picked position maps back to its manual. */
    private var pickableManuals: List<ProviderManualSections> = emptyList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Navigation>(R.id.navigation).setNavigationOnClickListener { navigator.navigateBack() }

        // Whether a user is signed in is read once here, so the presenter keeps that value until
        // the view is rebuilt.
        presenter = ProvidersListPresenter(
            { url, _, target -> appImageLoader.loadUrl(url).intoView(target) },
            userStore.user != null,
            context,
            getString(R.string.app_name),
            {
                // Opens sign-in with CLOSE as its completion action. The safe call skips execute
                // when the registry returns nothing for the key.
                router.handleDestination(NavigationScreenKeys.UserLogin(this, CompletionAction.CLOSE))?.execute()
            },
            manualStore,
            { provider -> stateMachine.dispatch(ProvidersEvent.FaqClicked(provider)) },
            { provider, vehicleType, sections -> stateMachine.dispatch(ProvidersEvent.ManualSectionsClicked(provider, vehicleType, sections)) },
            { provider, groupType, vehicleType -> stateMachine.dispatch(ProvidersEvent.ProviderGroupClicked(provider.provider, groupType, vehicleType)) },
            { provider -> stateMachine.dispatch(ProvidersEvent.FulfillRequirementsClicked(provider)) },
            { providerId -> stateMachine.dispatch(ProvidersEvent.DisconnectAccountClicked(providerId)) },
            { providerId -> AnalyticsEventFactory.linkAccountTapped(providerId) },
            { providerId, groupType, vehicleType -> isNewIntegration(providerId, groupType, vehicleType) }
        )
        view.findViewById<RecyclerView>(R.id.recycler_view).also {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = presenter
        }

        // Linked accounts follow the session, so a sign-in or a linked account elsewhere shows here.
        userStore.observeUser { user ->
            stateMachine.dispatch(ProvidersEvent.UserAccountsUpdated(user?.providerAccounts))
        }.disposeOnOwner(viewLifecycleOwner)

        // old is null on the first call, so the first state is always rendered. An effect runs for
        // every state that carries one, even when ui did not change.
        stateMachine.observeState { old, new ->
            if (old?.ui != new.ui) render(new.ui)
            new.effect?.let { applyEffect(it) }
        }.disposeOnOwner(viewLifecycleOwner)
    }

    /**
     * Reloads each time the screen starts, so coming back from a provider's screens shows fresh
     * requirement groups.
     */
    override fun onStart() {
        super.onStart()
        loadProviders()
    }

    private fun loadProviders() {
        // The reply goes into the state machine as ProvidersLoaded. The call is tied to the view's
        // lifecycle through disposeOnOwner.
        accountService.getProviderRequirementsGroups().enqueue { result ->
            stateMachine.dispatch(ProvidersEvent.ProvidersLoaded(result))
        }.disposeOnOwner(viewLifecycleOwner)
    }

    /**
     * Only Loaded shows the list. Error shows the no-internet message if the device is offline at
     * render time and the generic message otherwise. Idle and any other state show the loading
     * placeholder.
     */
    private fun render(ui: ProviderListState) {
        when (ui) {
            is ProviderListState.Loaded -> presenter.render(ui)
            is ProviderListState.Error -> presenter.showContent(if (networkStateReceiver.isConnected) ErrorMessages.GENERIC else ErrorMessages.NO_INTERNET)
            else -> presenter.showContent(EmptyStateLoading())
        }
    }

    /**
     * The presenter gets this as its last callback. It asks whether this provider, group and
     * vehicle type are still marked unseen.
     */
    private fun isNewIntegration(providerId: String, groupType: ProviderGroupType, vehicleType: VehicleType?): Boolean =
        newIntegrationsController.isUnseenVehicle(providerId, groupType, vehicleType, null)

    private fun push(fragment: Fragment) {
        // Every screen push in applyEffect goes through here.
        navigator.navigateTo(fragment, null).execute()
    }

    private fun applyEffect(effect: ProviderAction) {
        when (effect) {
            is ProviderAction.OpenVehicleSharing -> {
                // Copied into a local so the null check can smart-cast it before isMicromobility
                // is read.
                val vehicleType = effect.vehicleType
                push(
                    if (vehicleType != null && vehicleType.isMicromobility) {
                        MicroMobilityFragment.create(listOf(effect.providerId), vehicleType, null)
                    } else {
                        VehicleSharingFragment.newInstance(effect.providerName, listOf(effect.providerId), vehicleType, null)
                    }
                )
            }
            is ProviderAction.OpenVehicleRental -> effect.vehicleType?.let {
                // Without a vehicle type nothing opens, but the effect is still followed by
                // Dismissed.
                push(RentalBookingListFragment.newInstance(listOf(effect.providerId), it))
            }
            is ProviderAction.OpenHailing -> push(RideHailingPickupFragment.newInstance(listOf(effect.providerId), false))
            is ProviderAction.OpenPooling -> push(RideHailingPickupFragment.newInstance(listOf(effect.providerId), true))
            is ProviderAction.OpenProductsShop -> router.handleExternalCall(ExternalCall.TabRequest(NavigationTab.TICKETS) {})
            is ProviderAction.OpenVehicleSubscription -> router.handleDestination(
                NavigationScreenKeys.ProviderList(effect.providerIds, effect.vehicleType)
            )?.execute()
            is ProviderAction.OpenHelpModal -> ProviderHelpModal.create(effect.faq, effect.supportInfo, effect.providerId)
                .showIfSafe(childFragmentManager)
            is ProviderAction.OpenFaqUrl -> navigator.navToUrl(effect.faqUrl, null, null)
            is ProviderAction.OpenPhoneDialer -> try {
                // ACTION_DIAL opens the dialer with the number filled in and needs no call
                // permission; the user still places the call. If no app can handle it, the effect
                // is dropped.
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${effect.phoneNumber}")))
            } catch (e: ActivityNotFoundException) {
                // no app can dial
            }
            is ProviderAction.OpenHowItWorks -> router.handleExternalCall(
                ExternalCall.HowItWorks(effect.providerId, effect.manualSections, null, null, null)
            )
            is ProviderAction.OpenProviderManualSectionsPickerModal -> {
                // Stored before the modal opens so that onSingleChoiceSelected can map the picked
                // index back to its section list. A later picker replaces it.
                pickableManuals = effect.sections
                SingleChoiceModal.create(
                    SingleChoiceModalData(
                        title = getString(R.string.PROVIDERS_MANUAL_PICKER_TITLE),
                        choices = effect.sections.map { SingleChoiceModalItem(title = it.title) },
                        selectedIndex = null
                    ),
                    "ProviderManuals",
                    true
                ).showIfSafe(childFragmentManager, MANUAL_PICKER_TAG)
            }
            is ProviderAction.DisconnectAccount -> accountService
                .disconnectProvider(DisconnectProviderRequest(effect.providerId))
                .enqueue { result -> stateMachine.dispatch(ProvidersEvent.UserLoaded(result)) }
                .disposeOnOwner(viewLifecycleOwner)
            is ProviderAction.UpdateUser -> userStore.user = effect.user
            is ProviderAction.ShowError -> ErrorModal.createForStatus(context, effect.error).showIfSafe(childFragmentManager)
            is ProviderAction.FulfillRequirements -> requirementController.showProviderRequirements(context, this, effect.provider, R.string.ACCOUNTS_COMPLETE_PROFILE_TITLE)
            is ProviderAction.Dismiss -> Unit
            else -> Unit
        }
        // Each effect runs once; the state forgets it right after.
        if (effect !is ProviderAction.Dismiss) stateMachine.dispatch(ProvidersEvent.Dismissed)
    }

    /**
     * Only answers from the manual picker count. getOrNull ignores an index past the stored list:
     * index 2 with two sections dispatches nothing.
     */
    override fun onSingleChoiceSelected(index: Int, tag: String?) {
        if (tag == MANUAL_PICKER_TAG) {
            pickableManuals.getOrNull(index)?.let { stateMachine.dispatch(ProvidersEvent.ManualSectionSelected(it)) }
        }
    }

    override fun onRequirementsFulfilled(requirements: List<Requirement>) {
        // The activated provider may now be linked: reload the list with the fresh accounts.
        stateMachine.dispatch(ProvidersEvent.Refresh)
        // Refresh is dispatched before the fetch starts, so ProvidersLoaded always arrives after
        // it.
        loadProviders()
    }

    companion object {
        /**
         * Used as the picker's tag when it is shown and compared in onSingleChoiceSelected, so
         * both places must keep using it.
         */
        private const val MANUAL_PICKER_TAG = "provider_manual_picker"

        fun newInstance() = ProvidersFragment()
    }
}
