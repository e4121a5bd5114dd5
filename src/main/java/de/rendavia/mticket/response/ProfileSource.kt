package de.rendavia.mticket.response

/**
 * Remembers the identity or driving licence screen that is showing, so the verification it starts
 * is completed by that screen; each screen sets itself when its view is created and clears itself
 * when the view goes.
 */
class ProfileSource : FeedbackScreen {

    private var state: ReloadCallback? = null

    override fun getState(): ReloadCallback? = state

    override fun setState(feedbackState: ReloadCallback?) {
        state = feedbackState
    }
}
