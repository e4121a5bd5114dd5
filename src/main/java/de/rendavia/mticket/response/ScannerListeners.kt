package de.rendavia.mticket.response

import com.vallato.core.model.ManualSection

/*
 * Callbacks of the QR scanner screen (VehicleScannerFragment) under its own names: the modals and
 * account screens it opens call the shared listener names, and each default hands on to the
 * scanner's name.
 */

/**
 * The scanner as parent of its modals: the unlock confirmation, the trip purpose picker and the
 * error modal, whose button tag arrives as [onModalButtonClicked].
 */
interface ScannerPresenter : UnlockConfirmationListener, TripPurposeSelectListener, StringResultListener {
    fun onModalButtonClicked(buttonTag: String)

    override fun onResult(result: String) = onModalButtonClicked(result)
}

/**
 * The scanner as host of the provider-account screens (link account, finish registration) and of
 * the requirements summary: a linked account is [onAccountUpdated], finished registration steps
 * are [onRegistrationCompleted] and a closed flow leads back to the scanner ([onReturnToScanner]).
 */
interface ScannerNavigation : ProviderAccountListener, RequirementSummaryListener {
    fun onReturnToScanner()

    fun onAccountUpdated()

    fun onRegistrationCompleted()

    override fun onAccountLinked() = onAccountUpdated()

    override fun onRetry() = onRegistrationCompleted()

    override fun onDismiss() = onReturnToScanner()
}

/** The manual section that explains unlocking a vehicle with the QR scanner, when there is one. */
fun ProviderManualsStore.vehicleScannerSection(): ManualSection? = providerManuals?.instantUnlock
