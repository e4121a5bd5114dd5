/*
 * Shows one rental vehicle at a station in a bottom sheet over a map and runs its reservation and
 * booking flow through a state machine. The fragment builds the first RentalVehicleState from its
 * arguments and from the user, manual and payment stores, and wraps it in a StateMachine. UI taps,
 * listener callbacks from the screens it opens, store updates and network results all go into that
 * machine as RentalEvents. Each new state is observed on the view lifecycle: a changed uiState
 * redraws the list and map annotations, and a present effect is carried out by handleEffect, whose
 * results come back as further events.
 */
package com.vallato.ondemand.rental.vehicle

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.vallato.analytics.Analytics
import com.vallato.core.model.Faq
import com.vallato.core.model.Provider
import com.vallato.core.model.ProviderGroupType
import com.vallato.core.model.Region
import com.vallato.core.model.RentalStationWithAvailabilities
import com.vallato.core.model.RentalTripMode
import com.vallato.core.model.Requirement
import com.vallato.core.model.StationAvailability
import com.vallato.core.model.SupportInfo
import com.vallato.core.model.TripPurpose
import com.vallato.core.model.VehicleType
import com.vallato.core.state.observeMapped
import com.vallato.core.state.observeWithOwner
import com.vallato.core.util.disposeOnOwnerEvent
import com.vallato.core.util.onceDisposable
import com.vallato.mapannotation.model.Ingredient
import com.vallato.mapannotation.model.ProviderRentalStationAnnotation
import com.vallato.modal.ErrorModal
import com.vallato.modal.ProviderHelpModal
import com.vallato.navigator.BaseScreenFragment
import com.vallato.ondemand.account.LinkProviderAccountFragment
import com.vallato.ondemand.account.steps.FinishRegistrationStepsFragment
import com.vallato.ondemand.modal.ReservationConfirmationModal
import com.vallato.ondemand.rental.R
import com.vallato.ondemand.rental.modal.RentalStationInfoModal
import com.vallato.router.input.DismissAction
import com.vallato.sustainability.SustainabilitySourceModal
import de.rendavia.mticket.response.AccountService
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.AnnotationManager
import de.rendavia.mticket.response.AppImageLoader
import de.rendavia.mticket.response.BearingTracker
import de.rendavia.mticket.response.RentalBookingRepository as BookingManager
import de.rendavia.mticket.response.DeviceDataCollector
import de.rendavia.mticket.response.ExternalCall
import de.rendavia.mticket.response.FinishRegistrationListener
import de.rendavia.mticket.response.FontScale
import de.rendavia.mticket.response.LinkProviderAccountListener
import de.rendavia.mticket.response.LocaleProvider2 as LocaleProvider
import de.rendavia.mticket.response.LocationSource
import de.rendavia.mticket.response.MapCamera
import de.rendavia.mticket.response.MapController
import de.rendavia.mticket.response.ManualNavigationListener
import de.rendavia.mticket.response.NavigationScreenKeys
import de.rendavia.mticket.response.NewIntegrationsController
import de.rendavia.mticket.response.PaymentsStore
import de.rendavia.mticket.response.ProviderHelpListener
import de.rendavia.mticket.response.ProviderManualsStore
import de.rendavia.mticket.response.RentalBookingListener
import de.rendavia.mticket.response.RentalEvent
import de.rendavia.mticket.response.RentalFlowAction
import de.rendavia.mticket.response.RentalService
import de.rendavia.mticket.response.ScreenConfig as RentalVehicleScreen
import de.rendavia.mticket.response.RentalVehicleState
import de.rendavia.mticket.response.RequirementSummaryScreen as RequirementsController
import de.rendavia.mticket.response.RequirementSummaryListener as RequirementsListener
import de.rendavia.mticket.response.Dismissable as ReservationConfirmationListener
import de.rendavia.mticket.response.Router
import com.vallato.core.state.StateMachine
import de.rendavia.mticket.response.SustainabilityStore
import de.rendavia.mticket.response.VehicleDetailsAdapter as TitleDetailsAdapter
import de.rendavia.mticket.response.TitleState
import de.rendavia.mticket.response.TripPurposeSelectListener
import de.rendavia.mticket.response.RentalVehicleUiState
import de.rendavia.mticket.response.UserSession
import de.rendavia.mticket.response.OnGreetingFragmentInteractionListener as UserSignInListener
import de.rendavia.mticket.response.VehicleItemBinding
import de.rendavia.mticket.response.VehicleItemDelegate
import de.rendavia.mticket.response.NavigationBottomSheetBinding as VehicleRentalFragmentRentalVehicleBinding
import de.rendavia.mticket.response.addSpacingDecoration
import de.rendavia.mticket.response.argument
import de.rendavia.mticket.response.bindBottomSheetToMap
import de.rendavia.mticket.response.dpToPx
import de.rendavia.mticket.response.getColorCompat
import de.rendavia.mticket.response.getIntOrNull
import de.rendavia.mticket.response.getTextSizeScale
import de.rendavia.mticket.response.latestProviderGroupIntro
import de.rendavia.mticket.response.longArgument
import de.rendavia.mticket.response.markProviderGroupIntroSeen
import de.rendavia.mticket.response.missingArgument
import de.rendavia.mticket.response.navigatedBy
import de.rendavia.mticket.response.observeManualUpdates
import de.rendavia.mticket.response.observeUser
import de.rendavia.mticket.response.optionalArgument
import de.rendavia.mticket.response.parseColor
import de.rendavia.mticket.response.pendingProviderGroupIntro
import de.rendavia.mticket.response.requestKey
import de.rendavia.mticket.response.showModal
import de.rendavia.mticket.response.slideInFromBottom
import de.rendavia.mticket.response.slideInFromRight
import de.rendavia.mticket.response.sourceDetails
import de.rendavia.mticket.response.subscribeResult
import de.rendavia.mticket.response.toPx
import de.rendavia.mticket.response.toTypedImageLoader
import de.rendavia.mticket.response.viewBinding
import kotlin.reflect.KProperty
import kotlinx.coroutines.launch
import de.rendavia.mticket.response.addMap
import de.rendavia.mticket.response.recenter
import de.rendavia.mticket.response.setContent

/**
 * Implements the listener interfaces of the modals and screens that handleEffect opens, so they
 * can report back here; each callback either dispatches a RentalEvent, pops the navigator back to
 * this fragment, or does both.
 */
class RentalVehicleFragment : BaseScreenFragment(
  RentalVehicleScreen,
  layoutId = R.layout.vehicle_rental_fragment_rental_vehicle
),
  ReservationConfirmationListener,
  ProviderHelpListener,
  LinkProviderAccountListener,
  FinishRegistrationListener,
  TripPurposeSelectListener,
  RequirementsListener,
  UserSignInListener,
  ManualNavigationListener {
  /**
   * These lateinit collaborators are assigned from outside this class and must be set before
   * onStart, onViewCreated or the lazy state are first used; reading one earlier throws
   * UninitializedPropertyAccessException.
   */
  lateinit var newIntegrationsController: NewIntegrationsController
  lateinit var requirementsController: RequirementsController
  lateinit var manualStore: ProviderManualsStore
  lateinit var sustainabilityStore: SustainabilityStore
  lateinit var service: RentalService
  lateinit var accountService: AccountService
  lateinit var paymentsStore: PaymentsStore
  lateinit var bookingManager: BookingManager
  lateinit var deviceDataCollector: DeviceDataCollector

  lateinit var userStore: UserSession
  lateinit var locationProvider: LocationSource
  lateinit var mapBinding: MapController<Any>
  lateinit var bearingAnnotationBinding: BearingTracker
  lateinit var localeProvider: LocaleProvider
  lateinit var appImageLoader: AppImageLoader

  lateinit var annotationManager: AnnotationManager<Any>

  lateinit var router: Router
  lateinit var region: Region

  private lateinit var adapter: TitleDetailsAdapter
  /**
   * Non-null only while a map view is attached: addMap sets it and its doOnDispose clears it, so
   * the bottom-sheet recenter callback uses a safe call.
   */
  private var map: MapCamera? = null

  private var provider: Provider by argument()
  private var stationAvailability: StationAvailability by argument()
  private var startStation: RentalStationWithAvailabilities by argument()
  private var endStation: RentalStationWithAvailabilities? by optionalArgument()
  private var rentalStartDateMillis: Long by longArgument()
  private var rentalEndDateMillis: Long by longArgument()
  /**
   * The trip mode is held through EnumArgument, below, rather than the shared argument() delegate.
   */
  private var tripMode: RentalTripMode by EnumArgument()

  /**
   * Resolved on first use from the target fragment that create sets; if that fragment does not
   * implement RentalBookingListener, check throws IllegalStateException with the message below. It
   * is read only when a booking-created effect arrives.
   */
  private val parentCallback: RentalBookingListener by lazy {
    val fragment = targetFragmentCompat
    check(fragment is RentalBookingListener) {
      "Must implement ${RentalBookingListener::class}."
    }
    fragment
  }

  private val binding by viewBinding(VehicleRentalFragmentRentalVehicleBinding::bind)

  /**
   * Built once, on first access, from the arguments and the store values of that moment; later
   * changes to the user or the provider manual reach the machine as events, not by rebuilding this
   * value. onPause and onViewCreated read provider and vehicle from this first value.
   */
  private val stateMachine by lazy {
    RentalVehicleState.create(
      provider,
      stationAvailability,
      tripMode,
      startStation,
      endStation,
      userStore.user,
      rentalStartDateMillis,
      rentalEndDateMillis,
      manualStore.latestProviderGroupIntro(
        providerVehicle = stationAvailability.vehicle,
        type = ProviderGroupType.RENTAL
      ),
      paymentsStore.selectedTripPurposeId,
    )
  }

  /**
   * Lazy, so the first dispatch or observe call creates the machine, seeded with the value above.
   */
  private val viewModel: StateMachine<RentalVehicleState, RentalEvent> by lazy {
    StateMachine(stateMachine)
  }

  /**
   * Rebinds the list with the state's adapter data and button state, then replaces all map
   * annotations. The start station is drawn in the provider's color and accent, and the end
   * station in dark2, only when it differs. Walking segments from the current location are
   * appended. Example: on a round trip where startStation equals endStation, the second entry is
   * null, listOfNotNull drops it, and one station annotation plus the walk segments remain.
   */
  private fun renderMapState(state: RentalVehicleUiState) {
    adapter.bindAdapterData(state.adapterData, state.buttonState)
    val provider = state.adapterData.provider
    annotationManager.setAnnotations(
      listOfNotNull(
        ProviderRentalStationAnnotation(
          provider,
          state.adapterData.startStation,
          Ingredient(
            provider.icon,
            provider.color.parseColor(),
            provider.accentColor.parseColor(),
          ),
          null,
          false,
          false,
        ),
        if (state.adapterData.startStation != state.adapterData.endStation) {
          ProviderRentalStationAnnotation(
            provider,
            state.adapterData.endStation,
            Ingredient(
              provider.icon,
              getColorCompat(context, R.color.dark2)
            ),
            null,
            false,
            false,
          )
        } else {
          null
        }
      ) + state.getWalkSegments(locationProvider.latLng)
    )
  }

  /**
   * Bound to the back button in the bottom sheet; it tracks a close tap and then dismisses this
   * screen through the navigator.
   */
  private fun onLocateClicked(view: View) {
    Analytics.track(AnalyticsEventFactory.closeTapped())
    navigator.dismiss()
  }

  /**
   * Turns one RentalFlowAction into its side effect: a modal, navigation, an external call, a
   * network request or a booking. Effects that start asynchronous work return at once; their
   * results come back later as events such as ProviderRequirementsFetched or BookingCreated.
   * Whatever branch runs, Retried is dispatched once at the end, synchronously, before any such
   * asynchronous result arrives.
   */
  private fun handleEffect(effect: RentalFlowAction) {
    when (effect) {
      is RentalFlowAction.MarkOnboardingCompletion -> {
        // Records that the provider group intro was seen for the effect's vehicle, so later
        // pendingProviderGroupIntro lookups in onStart and onPause reflect it.
        manualStore.markProviderGroupIntroSeen(
          providerVehicle = effect.vehicle,
          type = ProviderGroupType.RENTAL,
        )
      }
      is RentalFlowAction.OpenHowItWorks -> {
        router.handleExternalCall(
          ExternalCall.HowItWorks(
            effect.vehicle.providerId,
            effect.manualSections,
            effect.vehicle.name,
            effect.vehicle.id,
            effect.pricing
          )
        )
      }
      is RentalFlowAction.ShowSustainabilitySourceDetailsModal -> {
        val modal = SustainabilitySourceModal.newInstance(effect.sourceDetails)
        modal.showModal(childFragmentManager)
      }
      is RentalFlowAction.OpenPaymentMethodDetails -> {
        // handleDestination may return null; then the safe calls skip the transition and nothing
        // is navigated.
        router.handleDestination(
          NavigationScreenKeys.PaymentMethodDetails(paymentMethod = effect.paymentMethod)
        )?.slideInFromRight()?.execute()
      }
      is RentalFlowAction.ShowIneligibleError -> {
        val modal = ErrorModal.createWithTitle(
          title = getString(R.string.CARSHARING_EXTERNAL_ERROR_TITLE),
          message = getString(
            R.string.CARSHARING_EXTERNAL_ERROR_MINIMUM_REQUIRED_DRIVING_EXPERIENCE_NOT_MET,
            effect.providerName,
          ),
          analyticsMessage = "NotEligible"
        )
        modal.showModal(childFragmentManager)
      }
      is RentalFlowAction.PromptToConfirmReservation -> {
        // This fragment is the modal's parent; confirming there comes back through dismiss(),
        // which dispatches ReserveActionConfirmed.
        ReservationConfirmationModal.showForRentalVehicle(
          parentFragment = this,
          vehicle = effect.vehicle
        )
      }
      is RentalFlowAction.LinkAccount -> {
        // The link screen reports back through onAccountLinked or onLinkCancelled, both of which
        // pop back to this fragment.
        navigator.navigateTo(
          LinkProviderAccountFragment.newInstance(
            listener = this,
            provider = effect.provider,
            vehicleType = effect.vehicleType,
            successMessageRes = R.string.VEHICLE_SHARING_LINK_ACCOUNT_SUCCESS_RESERVE_MESSAGE,
          )
        ).transition().slideInFromBottom().execute()
      }
      is RentalFlowAction.CheckProviderRequirements -> {
        // Fetches the provider's requirements and feeds the result back as
        // ProviderRequirementsFetched; the subscription is tied to the view lifecycle owner.
        accountService
          .getProviderRequirements(effect.request.providerId)
          .subscribeResult {
            viewModel.dispatch(RentalEvent.ProviderRequirementsFetched(it))
          }
          .disposeOnOwnerEvent(viewLifecycleOwner)
      }
      is RentalFlowAction.OpenProviderOnboarding -> {
        // The onboarding navigation is handed to postBlockWhenViewReady instead of running in
        // place; the screen it opens returns here through onExit or onBack.
        postBlockWhenViewReady {
          router.handleDestination(
            NavigationScreenKeys.ProviderOnboarding(
              this,
              effect.providerOnboarding,
              effect.providerId
            )
          )?.transition()?.execute()
        }
      }
      is RentalFlowAction.OpenHelpModal -> {
        val modal = ProviderHelpModal.create(
          effect.faq, effect.supportInfo, effect.providerId, effect.vehicleId, effect.productName
        )
        modal.showModal(childFragmentManager)
      }
      is RentalFlowAction.ShowFinishRegistrationSteps -> {
        navigator.navigateTo(
          FinishRegistrationStepsFragment.create(
            this,
            effect.provider,
            effect.vehicleType,
            R.string.VEHICLE_SHARING_LINK_ACCOUNT_SUCCESS_RESERVE_MESSAGE,
          )
        ).transition().slideInFromBottom().execute()
      }
      is RentalFlowAction.OpenFaq -> {
        navigator.navToUrl(effect.faqUrl)
      }
      is RentalFlowAction.OpenSupportInfo -> {
        navigator.navToPath(effect.phoneNumber)
      }
      is RentalFlowAction.ShowStatus -> {
        ErrorModal.showForStatus(
          fragmentManager = childFragmentManager,
          context = context,
          effect.status,
        )
      }
      is RentalFlowAction.ShowRentalStationInfoModal -> {
        RentalStationInfoModal.create(
          provider = effect.provider,
          rentalStation = effect.station
        ).showModal(childFragmentManager)
      }
      is RentalFlowAction.FulfillRequirements -> {
        // The requirements screen reports back through onRequirementsFulfilled.
        requirementsController.showProviderRequirements(
          context,
          this,
          effect.providerWithRequirements,
          when (effect.vehicleType) {
            VehicleType.UNKNOWN -> R.string.ACCOUNTS_COMPLETE_PROFILE_TITLE
            VehicleType.CAR -> R.string.REQUIREMENT_SUMMARY_CAR_SHARING_HEADER
            VehicleType.BIKE -> R.string.REQUIREMENT_SUMMARY_BIKE_SHARING_HEADER
            VehicleType.SCOOTER -> R.string.REQUIREMENT_SUMMARY_SCOOTER_SHARING_HEADER
            VehicleType.KICK_SCOOTER -> R.string.REQUIREMENT_SUMMARY_KICK_SCOOTER_SHARING_HEADER
          },
        )
      }
      is RentalFlowAction.ShowChangeTripPurposeSelectModal -> {
        // The selection comes back through onTripPurposeSelected as TripPurposeChanged.
        router.handleExternalCall(
          ExternalCall.SelectTripPurpose(
            targetFragment = this,
            selectedTripPurposeId = effect.selectedTripPurpose,
            tripPurposeList = effect.purposeList
          )
        )
      }
      is RentalFlowAction.Dismiss -> {
        router.handleExternalCall(
          ExternalCall.Dismiss(
            targetFragment = this,
          )
        )
      }
      is RentalFlowAction.OpenBookingNotifyBookingCreated -> {
        // Hands the new booking to the target fragment given to create, through the lazily checked
        // parentCallback.
        parentCallback.onRentalBookingSelected(
          effect.booking
        )
      }
      is RentalFlowAction.Reset -> {
        router.handleDestination(
          NavigationScreenKeys.Home(
            targetFragment = this, dismissAction = DismissAction.CLOSE
          )
        )?.transition()?.execute()
      }
      is RentalFlowAction.StartBooking -> {
        // Runs in the view lifecycle scope, so the coroutine is cancelled when the view is
        // destroyed. The device data is collected when the coroutine runs, and the created booking
        // comes back through the callback as BookingCreated.
        viewLifecycleOwner.lifecycleScope.launch {
          with(bookingManager) {
            createBooking(
              false,
              effect.stationAvailabilityId,
              effect.tripMode,
              effect.bookingStatus,
              effect.fromStationId,
              effect.startTime,
              effect.endTime,
              effect.toStationId,
              null,
              null,
              effect.userLocation,
              {
                viewModel.dispatch(RentalEvent.BookingCreated(it))
              },
              deviceDataCollector.collect(this@RentalVehicleFragment),
              effect.tripPurposeId,
              effect.paymentMethodId
            )
          }
        }
      }
    }

    // Dispatched after every effect, including those whose work is still pending.
    viewModel.dispatch(RentalEvent.Retried.INSTANCE)
  }

  /**
   * requestKey() tells whether this screen can still go on with the booking that waited for the
   * requirements.
   */
  override fun onRequirementsFulfilled(requirements: List<Requirement>) {
    // The location is read at the moment the requirements are reported, not when the reservation
    // was first tapped.
    viewModel.dispatch(
      RentalEvent.UserRequirementsFulfilled(
        requestKey(),
        requirements,
        locationProvider.latLng
      )
    )
  }

  /**
   * Called by the reservation confirmation modal; the confirmed reservation carries the current
   * location into the machine.
   */
  override fun dismiss() {
    viewModel.dispatch(
      RentalEvent.ReserveActionConfirmed(
        locationProvider.latLng
      )
    )
  }

  override fun onTripPurposeSelected(tripPurpose: TripPurpose) {
    viewModel.dispatch(
      RentalEvent.TripPurposeChanged(tripPurpose)
    )
  }

  override fun onLinkCancelled() {
    // popTo closes the screens stacked above this fragment and shows it again.
    navigator.popTo(RentalVehicleFragment::class)
  }

  /** Leaving the provider's onboarding manual, done or back from its first page, returns here. */
  override fun onExit() {
    navigator.popTo(RentalVehicleFragment::class)
  }

  /**
   * Going back from the onboarding manual is handled the same way as leaving it.
   */
  override fun onBack() = onExit()

  /**
   * Reset is dispatched before popping back, so the machine starts over once registration is done.
   */
  override fun onRegistrationFinished() {
    viewModel.dispatch(RentalEvent.Reset.INSTANCE)
    navigator.popTo(RentalVehicleFragment::class)
  }

  /**
   * A missing station id or category name is sent as an empty string.
   */
  override fun trackingData(): Analytics.Event {
    return AnalyticsEventFactory.rentalVehicleScreen(
      tripMode = tripMode.value,
      stationId = stationAvailability.vehicle.stationId ?: "",
      categoryName = stationAvailability.vehicle.categoryName ?: "",
      providerId = provider.id,
    )
  }

  /**
   * As after registration, the machine is reset before the linking screen is closed.
   */
  override fun onAccountLinked() {
    viewModel.dispatch(RentalEvent.Reset.INSTANCE)
    navigator.popTo(RentalVehicleFragment::class)
  }

  /**
   * After sign-in the machine gets the current user, and the screens above this one are closed.
   */
  override fun onLoggedIn() {
    viewModel.dispatch(RentalEvent.UserUpdated(userStore.user))
    navigator.popTo(RentalVehicleFragment::class)
  }

  /**
   * Unlike onLoggedIn, this only refreshes the user and leaves navigation alone.
   */
  override fun onDismiss() {
    viewModel.dispatch(RentalEvent.UserUpdated(userStore.user))
  }

  override fun onSupportInfoClick(supportInfo: SupportInfo) {
    viewModel.dispatch(RentalEvent.CallSupportTapped(supportInfo))
  }

  override fun onFaqClick(faq: Faq) {
    viewModel.dispatch(RentalEvent.ProviderFaqTapped(faq))
  }

  /**
   * On every pause, if no intro is pending for the first state's vehicle (the lookup returns
   * null), that vehicle is handed to addRentalVehicle. Otherwise nothing is recorded.
   */
  override fun onPause() {
    super.onPause()
    stateMachine.vehicle.let { vehicle ->
      val isCurrentManualSeenByUser = manualStore.pendingProviderGroupIntro(
        providerVehicle = vehicle,
        type = ProviderGroupType.RENTAL
      ) == null
      if (isCurrentManualSeenByUser) {
        newIntegrationsController.addRentalVehicle(vehicle)
      }
    }
  }

  /**
   * Sent on every start, including a return from the background, with the current user, the
   * location and the pending intro, which is null when none is pending.
   */
  override fun onStart() {
    super.onStart()
    viewModel.dispatch(
      RentalEvent.ScreenOpened(
        userStore.user,
        locationProvider.latLng,
        manualStore.pendingProviderGroupIntro(
          providerVehicle = stationAvailability.vehicle,
          type = ProviderGroupType.RENTAL
        )
      )
    )
  }

  /**
   * Sets up the list, the bottom sheet, the vehicle header, the map and the store observers, and
   * only then observes the machine. The adapter has to exist before the state observer runs,
   * because renderMapState uses it.
   */
  override fun onViewCreated(view: View, bundle: Bundle?) {
    super.onViewCreated(view, bundle)

    // Read once per view creation; the guideline and back-button adjustments below apply only at
    // normal font scale.
    val isNormalFontScale = getTextSizeScale(context) == FontScale.NORMAL

    // The callbacks are passed by position; their order has to match the adapter's constructor, or
    // taps dispatch the wrong events.
    adapter = TitleDetailsAdapter(
      appImageLoader.toTypedImageLoader(),
      appInfo,
      context,
      localeProvider.currentLocale,
      {
        Analytics.track(AnalyticsEventFactory.rentalVehicleDismissed())
        viewModel.dispatch(RentalEvent.Dismissed.INSTANCE)
      },
      {
        viewModel.dispatch(RentalEvent.Closed.INSTANCE)
      },
      {
        Analytics.track(AnalyticsEventFactory.rentalVehicleRefreshed())
        viewModel.dispatch(RentalEvent.Refreshed.INSTANCE)
      },
      {
        Analytics.track(AnalyticsEventFactory.rentalVehicleCancelled(
          stationAvailability.vehicle.providerId,
          stationAvailability.vehicle.name ?: "",
          stationAvailability.vehicle.id))
        viewModel.dispatch(RentalEvent.Cancelled.INSTANCE)
      },
      {
        Analytics.track(AnalyticsEventFactory.howItWorksTapped(
          stationAvailability.vehicle.providerId,
          stationAvailability.vehicle.id,
          stationAvailability.vehicle.name ?: ""))
        viewModel.dispatch(RentalEvent.HowItWorksTapped(it))
      },
      {
        viewModel.dispatch(
          RentalEvent.ReserveButtonTapped(
            locationProvider.latLng
          )
        )
      },
      { station ->
        AnalyticsEventFactory.rentalStationInfoTapped(station.providerId, station.id)
        viewModel.dispatch(RentalEvent.RentalStationInfoTapped(station))
      },
      { title ->
        val providerId = stationAvailability.vehicle.providerId
        val vehicleId = stationAvailability.vehicle.id
        val vehicleName = stationAvailability.vehicle.name
        // The event is chosen by title state; StartingBooking and StartBooking build the same
        // event, and a missing vehicle name becomes an empty string.
        when (title) {
          is TitleState.Login -> {
            AnalyticsEventFactory.loginTapped()
          }
          is TitleState.LinkAccount -> {
            AnalyticsEventFactory.linkAccountTapped(providerId, vehicleId, vehicleName ?: "")
          }
          is TitleState.StartingBooking -> {
            AnalyticsEventFactory.startBookingTapped("", providerId, vehicleId, vehicleName ?: "")
          }
          is TitleState.StartBooking -> {
            AnalyticsEventFactory.startBookingTapped("", providerId, vehicleId, vehicleName ?: "")
          }
        }
      },
    ).also {
      binding.navigationBack.setOnClickListener { clickedView -> onLocateClicked(clickedView) }
      binding.recyclerView.apply {
        addSpacingDecoration(
          context,
          dpToPx(3)
        )
        (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        layoutManager = object : LinearLayoutManager(context) {
          override fun supportsPredictiveItemAnimations(): Boolean {
            return false
          }
        }
        adapter = it
      }
    }

    // Binds the vehicle item views inside the root, used both for the header below and for the
    // guidelines in the slide callback.
    val container = VehicleItemBinding.bind(binding.root)
    // On each slide, at normal font scale, the navigation guideline starts at the start
    // guideline's begin or at the scaled back-button inset, whichever is larger. Example: with
    // contentInsetStart 32 and slideOffset 0.5 the inset is 16, so a start begin of 24 wins. The
    // back button background and the drag handle fade as 1 - slideOffset, reaching alpha 0 at
    // offset 1.
    bindBottomSheetToMap(
      binding.bottomSheet,
      mapBinding,
      { map?.recenter() },
      { slideOffset, _ ->
        if (isNormalFontScale) {
          val contentGuidelineParams =
            container.startGuideline.layoutParams as ConstraintLayout.LayoutParams
          container.navigationGuideline.setGuidelineBegin(
            contentGuidelineParams.guideBegin.coerceAtLeast(
              (binding.navigationBack.contentInsetStart * slideOffset).toInt()
            )
          )
          binding.navigationBack.setBackgroundAlpha(1 - slideOffset)
        }
        binding.dragHandle.alpha = 1 - slideOffset
      },
    ).disposeOnOwnerEvent(viewLifecycleOwner)

    // The header is bound once from the first state, not on later state changes; onPause may later
    // mark this vehicle through newIntegrationsController.
    VehicleItemDelegate.VehicleViewHolder(container).bind(
      VehicleItemDelegate.Item(
        provider = stateMachine.provider,
        vehicle = stateMachine.vehicle,
        isNewIntegration = newIntegrationsController.isUnseenRentalVehicle(stateMachine.vehicle),
        showCategoryBadge = true,
        sustainabilitySourceDetails = sustainabilityStore.sourceDetails(
          stateMachine.vehicle.sustainability.informationId
        ),
        onSustainabilityDetailsClick = {
          Analytics.track(
            AnalyticsEventFactory.sustainabilityInfoTapped()
          )
          viewModel.dispatch(RentalEvent.SustainabilityInfoTapped(it))
        }
      ),
      appImageLoader = appImageLoader,
    )

    // On attach, a camera is created and shows the route points of the first state's uiState;
    // existing annotations are cleared until renderMapState fills them. The legal padding is 16
    // while the map is attached and is set to 4 once when it is disposed.
    mapBinding.addMap { mapView ->
      map = add(MapCamera(mapView))
      map?.setContent(stateMachine.uiState.routePoints(locationProvider.latLng))
      doOnDispose {
        map = null
      }
      add(
        bearingAnnotationBinding.bind(mapView)
      )

      annotationManager.setAnnotations(emptyList())
      mapView.legalPaddingLeft = toPx(context, 16)
      add(onceDisposable { mapView.legalPaddingLeft = toPx(context, 4) })
    }.disposeOnOwnerEvent(viewLifecycleOwner)
      .navigatedBy(navigator)

    // Every user change from the store reaches the machine as UserUpdated.
    userStore.observeUser {
      viewModel.dispatch(
        RentalEvent.UserUpdated(
          it
        )
      )
    }.disposeOnOwnerEvent(viewLifecycleOwner)

    // On any manual update the latest intro for the argument vehicle is looked up again and passed
    // on.
    manualStore.observeManualUpdates {
      viewModel.dispatch(
        RentalEvent.ProviderManualUpdated(
          manualStore.latestProviderGroupIntro(
            providerVehicle = stationAvailability.vehicle,
            type = ProviderGroupType.RENTAL
          )
        )
      )
    }.disposeOnOwnerEvent(viewLifecycleOwner)

    // For each walk-path trigger taken from the state, the walking path between its start and end
    // is requested, and the result comes back as WalkPathFetched.
    viewModel.observeMapped(RentalVehicleState::getWalkPathTrigger) { trigger ->
      service.getWalkingPath(
        trigger.startLocation.lat,
        trigger.startLocation.lng,
        trigger.endLocation.lat,
        trigger.endLocation.lng
      ).subscribeResult {
        viewModel.dispatch(RentalEvent.WalkPathFetched(it))
      }
    }.disposeOnOwnerEvent(viewLifecycleOwner)

    // On the first emission oldState is null, so the map and list are drawn. After that they are
    // redrawn only when uiState changes by equals, and any non-null effect is handled on every
    // emission that carries it.
    viewModel.observeWithOwner(viewLifecycleOwner) { oldState, newState ->
      if (oldState?.uiState != newState.uiState) {
        renderMapState(newState.uiState)
      }
      newState.effect?.let { handleEffect(it) }
    }
  }

  // Stores the trip mode's ordinal in the fragment arguments.
  private class EnumArgument(private val key: String? = null) {
    /**
     * Reads the stored int under the given key or the property name and maps it back by ordinal. A
     * missing key or an out-of-range ordinal, for example 7 when fewer constants exist, gives null
     * and ends in missingArgument. A read never creates the arguments bundle.
     */
    operator fun getValue(
      thisRef: Fragment,
      property: KProperty<*>,
    ): RentalTripMode {
      return (thisRef.arguments ?: Bundle())
        .getIntOrNull(key ?: property.name)
        ?.let { RentalTripMode.values().getOrNull(it) }
        ?: missingArgument(property)
    }

    operator fun setValue(
      thisRef: Fragment,
      property: KProperty<*>,
      value: RentalTripMode?,
    ) {
      // The arguments bundle is created on first write, and a null value removes the key.
      // Reordering RentalTripMode constants changes what stored ordinals map to.
      val arguments = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
      val name = key ?: property.name
      if (value == null) {
        arguments.remove(name)
      } else {
        arguments.putInt(name, value.ordinal)
      }
    }
  }

  companion object {
    /**
     * Builds the fragment and writes every argument through its property delegate; the secondary
     * station becomes endStation and may be null.
     */
    fun create(
      listener: Fragment,
      stationAvailability: StationAvailability,
      tripMode: RentalTripMode,
      startStation: RentalStationWithAvailabilities,
      secondaryStation: RentalStationWithAvailabilities?,
      startDateMillis: Long,
      endDateMillis: Long,
      provider: Provider,
    ): RentalVehicleFragment {
      return RentalVehicleFragment().apply {
        // The listener becomes the target fragment that parentCallback later casts to
        // RentalBookingListener; the request code 0 is not read.
        setTargetFragmentWithRequest(listener, 0)
        this.provider = provider
        this.tripMode = tripMode
        this.stationAvailability = stationAvailability
        this.startStation = startStation
        this.endStation = secondaryStation
        this.rentalStartDateMillis = startDateMillis
        this.rentalEndDateMillis = endDateMillis
      }
    }
  }
}
