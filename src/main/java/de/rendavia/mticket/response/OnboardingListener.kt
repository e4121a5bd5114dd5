package de.rendavia.mticket.response

/**
 * The onboarding router as the target of the onboarding pages and of the flows it starts.
 */
interface OnboardingListener : OnboardingCompleteListener {
    fun onFlowCancelled()

    fun onFlowClosed()
}
