/*
 * Collects a free-text comment for a feedback entry, sends it, and hands control back to the
 * listener. newInstance stores the listener and the two ids. The send button tracks the tap, sends
 * the comment only when it has non-blank text, and always asks the listener to navigate back. The
 * keyboard is shown on each resume and hidden on each pause.
 */
package com.vallato.routesearch.feedback

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.vallato.analytics.Analytics
import com.vallato.core.model.RoutesFeedbackAddCommentRequest
import com.vallato.navigator.BaseScreenFragment
import com.vallato.routesearch.R
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.Availability
import de.rendavia.mticket.response.FeedbackCallback
import de.rendavia.mticket.response.FeedbackService
import de.rendavia.mticket.response.FeedbackFormBinding as RouteSearchFragmentFeedbackCommentBinding
import de.rendavia.mticket.response.args
import de.rendavia.mticket.response.bindNestedScrollElevationTo
import de.rendavia.mticket.response.enqueue
import de.rendavia.mticket.response.hideKeyboard
import de.rendavia.mticket.response.showKeyboard
import de.rendavia.mticket.response.viewBinding

class FeedbackCommentFragment :
    BaseScreenFragment(layoutId = R.layout.route_search_fragment_feedback_comment),
    Availability {

    private val binding: RouteSearchFragmentFeedbackCommentBinding by viewBinding(RouteSearchFragmentFeedbackCommentBinding::bind)

    private var routesResultId: String by args()
    private var feedbackEntryId: String by args()

    /**
     * Must be assigned before a non-blank comment is sent, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var feedbackService: FeedbackService

    override fun onPause() {
        super.onPause()

        binding.commentInput.hideKeyboard()
    }

    override fun onResume() {
        super.onResume()

        // Showing the keyboard waits until the view is ready instead of running directly in
        // onResume.
        postBlockWhenViewReady {
            binding.commentInput.showKeyboard()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            navigation.setNavigationOnClickListener { requireListener().onNavigateBack() }

            scrollView.bindNestedScrollElevationTo(
                navigation,
                sendFeedbackButtonContainer
            )

            // The input's action clears any typed text and shows the keyboard again.
            commentInput.setOnActionListener {
                commentInput.text = null
                commentInput.showKeyboard()
            }

            sendFeedbackButton.setOnClickListener {
                Analytics.track(AnalyticsEventFactory.commentSendTap())

                // Blank or whitespace-only text, such as "   ", fails takeIf, so no request is
                // sent, but the screen still navigates back below.
                commentInput.text
                    ?.toString()
                    ?.takeIf { it.isNotBlank() }
                    ?.let {
                        feedbackService.addComment(
                            RoutesFeedbackAddCommentRequest(
                                routesResultId,
                                feedbackEntryId,
                                it
                            )
                        ).enqueue {
                            // the result of the request is ignored
                        }
                    }

                // Runs whether or not a comment was sent and does not wait for the request; when
                // opened from the categories screen, that screen forwards this call to its own
                // listener.
                requireListener().onNavigateBack()
            }
        }
    }

    override fun trackingData(): Analytics.Event =
        AnalyticsEventFactory.feedbackCommentScreen()

    // The listener fragment has to implement FeedbackCallback
    private fun requireListener(): FeedbackCallback {
        val fragment = getListenerFragment()
        val message = "Must implement ${FeedbackCallback::class}."
        // A null listener fails this check too and throws the same IllegalStateException.
        if (fragment !is FeedbackCallback) {
            throw IllegalStateException(message)
        }
        return fragment
    }

    /**
     * Checking availability also sends the listener back, and the result is always true.
     */
    override fun isAvailable(): Boolean {
        requireListener().onNavigateBack()
        return true
    }

    companion object {
        fun <T> newInstance(
            listener: T,
            routesResultId: String,
            feedbackEntryId: String
        ): Fragment where T : Fragment, T : FeedbackCallback = FeedbackCommentFragment().apply {
            setListenerFragment(listener, 0)
            this.routesResultId = routesResultId
            this.feedbackEntryId = feedbackEntryId
        }
    }
}
