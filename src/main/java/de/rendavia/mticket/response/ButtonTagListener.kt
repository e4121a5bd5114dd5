package de.rendavia.mticket.response

/**
 * Told which modal button was tapped, by the button's tag (PhoneVerificationFragment).
 */
interface ButtonTagListener {
    fun onButtonClicked(buttonTag: String)
}
