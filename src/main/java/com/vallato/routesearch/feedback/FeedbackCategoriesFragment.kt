/*
 * Shows the feedback categories from the given config, and on a tap records the choice and opens
 * the comment screen. newInstance sets the two ids and the config before the fragment is shown. A
 * tap tracks the choice, sends an addCategory request without waiting for it, and pushes a
 * FeedbackCommentFragment whose listener is this fragment. Back navigation from both screens goes
 * through requireListener, so the comment screen's back call reaches this fragment's own listener.
 */
package com.vallato.routesearch.feedback

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.vallato.analytics.Analytics
import com.vallato.core.model.RoutesFeedbackAddCategoryRequest
import com.vallato.core.model.RoutesFeedbackConfig
import com.vallato.navigator.BaseScreenFragment
import com.vallato.routesearch.R
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.Availability
import de.rendavia.mticket.response.RoutesFeedbackAdapter as CategoriesAdapter
import de.rendavia.mticket.response.FeedbackCallback
import de.rendavia.mticket.response.NavigationRecyclerBinding as FeedbackCategoriesBinding
import de.rendavia.mticket.response.FeedbackService
import de.rendavia.mticket.response.ScreenTransaction
import de.rendavia.mticket.response.args
import de.rendavia.mticket.response.bindRecyclerElevation
import de.rendavia.mticket.response.enqueue
import de.rendavia.mticket.response.parcelableArgs
import de.rendavia.mticket.response.slideInFromBottom

class FeedbackCategoriesFragment :
    BaseScreenFragment(layoutId = R.layout.route_search_fragment_feedback_categories),
    FeedbackCallback,
    Availability {

    /**
     * Both ids go into every category request and are handed on to the comment screen, so
     * newInstance must set them before any tap.
     */
    private var routesResultId: String by args()
    private var feedbackEntryId: String by args()
    private var config: RoutesFeedbackConfig by parcelableArgs()

    /**
     * Must be assigned before the first category tap, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var feedbackService: FeedbackService

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = FeedbackCategoriesBinding.bind(view)

        binding.navigation.setNavigationOnClickListener { requireListener().onNavigateBack() }

        binding.recyclerView.bindRecyclerElevation(binding.navigation)

        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
        // Each tap tracks, then sends, then navigates; the push does not wait for the request, so
        // the comment screen opens even if adding the category fails.
        binding.recyclerView.adapter = CategoriesAdapter {
            Analytics.track(AnalyticsEventFactory.categorySelectTap(categoryId = it.id))

            feedbackService.addCategory(
                RoutesFeedbackAddCategoryRequest(
                    routesResultId,
                    feedbackEntryId,
                    it.id
                )
            ).enqueue {
                // the result of the request is ignored
            }

            ScreenTransaction.push(
                navigator,
                FeedbackCommentFragment.newInstance(
                    this,
                    routesResultId,
                    feedbackEntryId
                )
            ).slideInFromBottom()
                .addToBackStack()
                .allowingStateLoss()
                .execute()
        }.apply {
            // The list is fed from the config passed to newInstance.
            submitCategories(config.categories)
        }
    }

    override fun trackingData(): Analytics.Event =
        AnalyticsEventFactory.feedbackCategoriesScreen()

    // The listener fragment has to implement FeedbackCallback
    private fun requireListener(): FeedbackCallback {
        val fragment = getListenerFragment()
        val message = "Must implement ${FeedbackCallback::class}."
        // A null listener also fails this check, so a missing listener ends in the same
        // IllegalStateException.
        if (fragment !is FeedbackCallback) {
            throw IllegalStateException(message)
        }
        return fragment
    }

    /**
     * Asking this screen whether it is available also sends the listener back, and the answer is
     * always true.
     */
    override fun isAvailable(): Boolean {
        requireListener().onNavigateBack()
        return true
    }

    /**
     * The comment screen's listener is this fragment, so its back call lands here and is passed on
     * to this fragment's own listener.
     */
    override fun onNavigateBack() {
        requireListener().onNavigateBack()
    }

    companion object {
        fun <T> newInstance(
            listener: T,
            routesResultId: String,
            feedbackEntryId: String,
            config: RoutesFeedbackConfig
        ): Fragment where T : Fragment, T : FeedbackCallback = FeedbackCategoriesFragment().apply {
            // The bounds on T check at compile time that the listener is a FeedbackCallback, and
            // requireListener checks this again at run time.
            setListenerFragment(listener, 0)
            this.routesResultId = routesResultId
            this.feedbackEntryId = feedbackEntryId
            this.config = config
        }
    }
}
