package de.rendavia.mticket.response

/**
 * A step screen of a requirement flow (AddressDetailsFragment) that hands its back, finish and
 * visibility events on to its host.
 */
interface TrackingSource {
    fun onBackRequested()
    fun onFinishRequested()
    fun onStepVisibilityChanged(visible: Boolean)
}
