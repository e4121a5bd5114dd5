package de.rendavia.mticket.response

/**
 * Target of the property onboarding intro screen.
 */
interface OnboardingIntroListener {
    fun onBack()

    fun onSkip()

    fun onDone()

    /** The intro's info link was tapped; [infoModalData] is what the info modal shows. */
    fun onInfoModalDismissed(infoModalData: HalbtaxInfo)
}
