package de.rendavia.mticket.response

/**
 * The target of OnboardingFragment: told when the last page is done, or back is pressed on the
 * first page.
 */
interface OnboardingCompleteListener {
    fun onOnboardingComplete()

    fun onOnboardingBackPressed()
}
