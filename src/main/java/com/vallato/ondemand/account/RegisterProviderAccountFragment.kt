/*
 * Shows a screen where the user registers an account with a provider and pays the registration
 * fee, displayed as formatted currency. Toolbar, button and DepartureActions input is sent as
 * events into a StateMachine seeded from the state kept in the fragment arguments. Each emitted
 * state sets the button flags and passes its effect to handleEffect. Effects call the registration
 * service, whose result comes back as another event, show the error or cancel modals, or save the
 * returned user and notify the target fragment before going back. Provider, vehicle type and state
 * live in the arguments, so newInstance must set them before the fragment is used.
 */
package com.vallato.ondemand.account

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.vallato.analytics.Analytics
import com.vallato.core.model.Provider
import com.vallato.core.model.RegisterProviderRequest
import com.vallato.core.model.User
import com.vallato.core.model.VehicleType
import com.vallato.core.state.observeWithOwner
import com.vallato.modal.ErrorModal
import com.vallato.navigator.BaseScreenFragment
import com.vallato.ondemand.account.RegisterProviderAccountState.Effect
import com.vallato.ondemand.account.RegisterProviderAccountState.RegisterProviderAccountEvent
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.CurrencyFormatter
import de.rendavia.mticket.response.DepartureActions
import de.rendavia.mticket.response.ImageNameFactory
import de.rendavia.mticket.response.DrawableResources as ImageResources
import de.rendavia.mticket.response.ProviderAccountService
import de.rendavia.mticket.response.RegisterProviderAccountBinding
import de.rendavia.mticket.response.Result
import com.vallato.core.state.StateMachine
import de.rendavia.mticket.response.TripSummaryListener
import de.rendavia.mticket.response.UserSession
import de.rendavia.mticket.response.argThrow
import de.rendavia.mticket.response.argument
import de.rendavia.mticket.response.bindNestedScrollElevationTo
import de.rendavia.mticket.response.getIntOrNull
import de.rendavia.mticket.response.showIfSafe
import de.rendavia.mticket.response.subscribe
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class RegisterProviderAccountFragment : BaseScreenFragment(
  layoutRes = R.layout.ondemand_account_fragment_register_account
), DepartureActions {

  /**
   * Both lateinit properties must be assigned before an effect reaches handleEffect, otherwise
   * reading them throws UninitializedPropertyAccessException.
   */
  lateinit var service: ProviderAccountService
  lateinit var userStore: UserSession

  private var provider by argument<Provider>()
  private var vehicleType by BundleEnumDelegate()
  /**
   * Written back on every state change outside a pending registration, so a recreated fragment
   * restarts the state machine from the last settled state rather than the initial one.
   */
  private var state by argument<RegisterProviderAccountState>()

  /**
   * Lazy, so the machine is built on first access from whatever state the arguments hold at that
   * moment, normally in onViewCreated.
   */
  private val stateMachine: StateMachine<
    RegisterProviderAccountState,
    RegisterProviderAccountEvent
    > by lazy { StateMachine(state) }

  /**
   * Empty when the provider has no pricing or the formatter returns null; computed once per
   * fragment instance.
   */
  private val registrationFeeText: String by lazy {
    provider.providerPricing?.run {
      CurrencyFormatter.format(registrationFee.toString(), curency).orEmpty()
    }.orEmpty()
  }

  private fun handleEffect(effect: Effect) {
    when (effect) {
      is Effect.ShowError -> ErrorModal
        .createForStatus(context, effect.error)
        .showIfSafe(childFragmentManager)

      is Effect.RegisterProviderAccount -> service.registerProvider(RegisterProviderRequest(effect.provider.id))
        .subscribe { result: Result<User> ->
          stateMachine.dispatch(
            RegisterProviderAccountEvent.RegisterAccountResultReturned(result)
          )
        }

      is Effect.SaveUserAndFinish -> {
        // The user is saved right away, while dismissal and back navigation go through
        // postBlockWhenViewReady.
        userStore.user = effect.user
        postBlockWhenViewReady {
          listener.onDismiss()
          navigator.navigateBack()
        }
      }

      is Effect.ShowCancelRegistrationModal -> CancelProviderRegistrationModal.newInstance(
        effect.provider,
        vehicleType
      ).showIfSafe(childFragmentManager)
      is Effect.NavigateBack -> navigator.navigateBack()
    }
    // Reached after every branch above, so each handled effect is followed by this event.
    stateMachine.dispatch(RegisterProviderAccountEvent.RegistrationErrorDismissed)
  }

  /**
   * Resolved again on each read from the target fragment set in newInstance; throws
   * IllegalStateException when there is no target or it does not implement TripSummaryListener.
   */
  private val listener: TripSummaryListener
    get() {
      val fragment = requireTargetFragment()
      val message = "Must implement ${TripSummaryListener::class}."
      if (fragment !is TripSummaryListener) {
        throw IllegalStateException(message)
      }
      return fragment
    }

  /**
   * Routed through the state machine as an event rather than navigating directly.
   */
  override fun notifyChanged() =
    stateMachine.dispatch(RegisterProviderAccountEvent.NavigateBackRequested)

  override fun trackingData(): Analytics.Event {
    return AnalyticsEventFactory.createProviderAccountEvent(provider.id, vehicleType.value)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    with(RegisterProviderAccountBinding.bind(view)) {
      // Unlike notifyChanged, the toolbar navigates back directly without sending an event.
      toolbar.setNavigationOnClickListener {
        navigator.navigateBack()
      }

      scrollView.bindNestedScrollElevationTo(toolbar, bottomView)

      // The icon is only replaced when a matching drawable is found; otherwise the layout's image
      // stays.
      ImageResources.findDrawableId(
        resources, appInfo, ImageNameFactory.imageUrl(provider.icon.orEmpty(), ImageNameFactory.ImageSize.M)
      )?.let { icon.setImageResource(it.toInt()) }
      confirmButton.setOnClickListener {
        stateMachine.dispatch(RegisterProviderAccountEvent.RegisterRequested)
      }
      cancelButton.setOnClickListener {
        Analytics.track(AnalyticsEventFactory.createRegisterCancelTap())
        stateMachine.dispatch(RegisterProviderAccountEvent.CancelRegistrationRequested)
      }

      bodyText.text = requireContext().getString(
        R.string.VEHICLE_SHARING_REGISTER_ACCOUNT_SCREEN_BODY_PLACEHOLDER,
        registrationFeeText
      )

      val confirmButtonText = requireContext().getString(
        R.string.VEHICLE_SHARING_REGISTER_ACCOUNT_ACTION_PAY_AND_FINISH_PLACEHOLDER,
        registrationFeeText
      )
      confirmButton.setTextWithAnalytics(confirmButtonText) {
        AnalyticsEventFactory.createRegisterConfirmTap(provider.id, vehicleType.value)
      }

      // Runs for each emitted state while the view lifecycle is active.
      stateMachine.observeWithOwner(viewLifecycleOwner) { _, newState ->
        if (!newState.registerInProgress) state = newState

        with(newState) {
          confirmButton.inProgress = registerInProgress
          // Mirrors the confirm button, so cancelling is disabled while a registration is pending.
          cancelButton.isEnabled = !confirmButton.inProgress

          effect?.run(::handleEffect)
        }
      }
    }
  }

  /** Stores the vehicle type as its ordinal in the fragment arguments. */
  class BundleEnumDelegate(
    private val key: String? = null
  ) : ReadWriteProperty<Fragment, VehicleType> {

    override fun getValue(
      thisRef: Fragment,
      property: KProperty<*>
    ): VehicleType {
      // With no arguments an empty bundle is read, which ends in argThrow.
      val args = thisRef.arguments ?: Bundle()
      // Without an explicit key the property name is used, so vehicleType is stored under
      // "vehicleType".
      val argKey = key ?: property.name
      // The stored int is an ordinal: 2 yields VehicleType.values()[2], while an out-of-range
      // value gives null and falls through to argThrow.
      return args.getIntOrNull(argKey)
        ?.let { VehicleType.values().getOrNull(it.toInt()) }
        ?: argThrow(property)
    }

    override fun setValue(
      thisRef: Fragment,
      property: KProperty<*>,
      value: VehicleType
    ) {
      // Creates and attaches a bundle when the fragment has no arguments yet, so the write is
      // kept.
      val args = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
      val argKey = key ?: property.name
      value?.run { args.putInt(argKey, ordinal) } ?: args.remove(argKey)
    }
  }

  companion object Factory {

    fun newInstance(
      listener: Fragment,
      provider: Provider,
      vehicleType: VehicleType
    ): RegisterProviderAccountFragment {
      return RegisterProviderAccountFragment().apply {
        // The target fragment set here is what the listener property later resolves.
        setTargetFragmentWithRequest(listener, 0)
        this.provider = provider
        this.vehicleType = vehicleType
        // The initial state, built from the provider, seeds the state machine on first display.
        this.state = RegisterProviderAccountState(provider)
      }
    }
  }
}
