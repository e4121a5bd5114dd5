package de.rendavia.mticket.response

/**
 * Target of the requirement outro screen (RequirementOutroFragment): told of the back tap and of
 * the button taps, with the tag of the tapped button.
 */
interface RequirementOutroListener {
    fun onBackTapped()
    fun onPrimaryButtonTapped(tag: String?)
    fun onSecondaryButtonTapped(tag: String?)
}
