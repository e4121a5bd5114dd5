package de.rendavia.mticket.response

import com.vallato.core.model.ManualSection
import com.vallato.core.model.Provider
import com.vallato.core.model.ProviderGroupType
import com.vallato.core.model.RentalVehicle
import com.vallato.core.model.SharedVehicle
import com.vallato.core.model.VehicleType
import com.vallato.navigator.BaseScreenFragment
import com.vallato.networking.Status

/*
 * The manual lookups of VehicleManualSectionsKt and the labels of VehicleSharingKt in the form
 * the vehicle screens call them. An intro (onboarding) section is pending until the user has
 * completed it.
 */

/** The "how it works" sections of a shared vehicle, or null when its provider has none. */
fun findSections(store: ProviderManualsStore, vehicle: SharedVehicle, type: ProviderGroupType): List<ManualSection>? =
    VehicleManualSectionsKt.getSharedSections(store, vehicle, type)

/** The intro section of a shared vehicle while the user has not completed it, else null. */
fun findNextSection(store: ProviderManualsStore, vehicle: SharedVehicle, type: ProviderGroupType): ManualSection? =
    VehicleManualSectionsKt.getActiveSharedSection(store, vehicle, type)

fun markOnboardingCompleted(store: ProviderManualsStore, vehicle: SharedVehicle, type: ProviderGroupType) =
    VehicleManualSectionsKt.refreshSharedSection(store, vehicle, type)

/** Calls [onUpdated] whenever the stored manuals change, until the result is disposed. */
fun observeSections(store: ProviderManualsStore, onUpdated: () -> Unit): Disposable =
    VehicleManualSectionsKt.observeManualUpdates(store, onUpdated)

fun ProviderManualsStore.observeManualUpdates(onUpdated: () -> Unit): Disposable =
    VehicleManualSectionsKt.observeManualUpdates(this, onUpdated)

/** The current "how it works" sections of a rental vehicle's provider group, or null when it has none. */
fun ProviderManualsStore.latestProviderGroupIntro(providerVehicle: RentalVehicle, type: ProviderGroupType): List<ManualSection>? =
    VehicleManualSectionsKt.getRentalSections(this, providerVehicle, type)

/** The intro section of a rental vehicle while the user has not completed it, else null. */
fun ProviderManualsStore.pendingProviderGroupIntro(providerVehicle: RentalVehicle, type: ProviderGroupType): ManualSection? =
    VehicleManualSectionsKt.getActiveRentalSection(this, providerVehicle, type)

fun ProviderManualsStore.markProviderGroupIntroSeen(providerVehicle: RentalVehicle, type: ProviderGroupType) =
    VehicleManualSectionsKt.refreshRentalSection(this, providerVehicle, type)

/** The "how it works" sections of a rental vehicle, or null when its provider has none. */
fun ProviderManualsStore.manualsFor(vehicle: RentalVehicle, type: ProviderGroupType): List<ManualSection>? =
    VehicleManualSectionsKt.getRentalSections(this, vehicle, type)

/** The "how to end" section of a rental vehicle, or null. */
fun ProviderManualsStore.manualSectionFor(vehicle: RentalVehicle, type: ProviderGroupType): ManualSection? =
    getHowToEndSection(vehicle.providerId, type, vehicle.type, vehicle.subtype)

/** The "how to start" section of a rental vehicle, or null. */
fun ProviderManualsStore.faqsFor(vehicle: RentalVehicle, type: ProviderGroupType): ManualSection? =
    getHowToStartSection(vehicle.providerId, type, vehicle.type, vehicle.subtype)

/** Calls [onUpdated] whenever the stored manuals change, until the result is disposed. */
fun ProviderManualsStore.onManualsChanged(onUpdated: () -> Unit): Disposable =
    VehicleManualSectionsKt.observeManualUpdates(this, onUpdated)

/**
 * Shows the error of a failed request in a modal over [fragment] (ErrorModalKt): a vehicle that is
 * gone is "not available", a timeout says so; a cancelled request shows nothing.
 */
fun showStatus(fragment: BaseScreenFragment, status: Status) = ErrorModalKt.showErrorModal(fragment, status)

/** The message shown once the provider account is linked: "you can now unlock" or "reserve". */
fun getLinkSuccessMessageRes(provider: Provider, vehicle: SharedVehicle): Int =
    VehicleSharingKt.getLinkSuccessMessageRes(provider, vehicle)

/** The title of the PIN modal for this kind of vehicle. */
val VehicleType.pinModalTitleRes: Int
    get() = VehicleSharingKt.getPinTitleRes(this)

/** The manuals store under the name the booking and scanner screens inject it by. */
typealias ManualStore = ProviderManualsStore

/** Calls [onUpdated] whenever the stored manuals change, until the result is disposed. */
fun ProviderManualsStore.observeManuals(onUpdated: () -> Unit): Disposable =
    VehicleManualSectionsKt.observeManualUpdates(this, onUpdated)
