package de.rendavia.mticket.response

/**
 * Target of the property onboarding outcome screen.
 */
interface OutcomeListener {
    /** The got-it button was tapped. */
    fun onCancel()

    /** A link of the outcome was tapped; [url] is the page it opens. */
    fun onError(url: String)
}
