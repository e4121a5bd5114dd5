/*
 * Runs a post-ride feedback flow as a headless fragment that shows a chain of modals and then
 * submits one request. Launcher.show writes the ids and provider group into the fragment arguments
 * and hands the fragment to the navigator. initContent then shows the rating modal, or finishes
 * when the flag is on or no config entry matches. Each modal callback writes its answer back into
 * an argument-backed property, and submitFeedback reads them all into one
 * PostRideFeedbackSubmitRequest. A GOOD rating submits at once and later asks Play for an in-app
 * review; other ratings pass through the category picker, when categories are configured, and the
 * comment modal before submitting.
 */
package com.vallato.feedback.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.android.play.core.review.ReviewManagerFactory
import com.vallato.core.model.AppInfo
import com.vallato.core.model.HappinessFeedbackRating
import com.vallato.core.model.PostRideFeedbackSubmitRequest
import com.vallato.core.model.ProviderGroupType
import com.vallato.core.util.disposeOnLifecycleEvent as disposeOn
import com.vallato.feedback.CommentFeedbackModal
import com.vallato.feedback.R
import com.vallato.feedback.RateSelectionModal
import com.vallato.feedback.ThanksModal
import com.vallato.feedback.TripFeedbackCategoriesPickerModal
import com.vallato.navigator.HeadlessFragment
import com.vallato.remoteconfig.flag.No_PostRideFeedback
import de.rendavia.mticket.response.CategoriesSelectedListener as CategoriesPickerListener
import de.rendavia.mticket.response.CommentFeedbackListener
import de.rendavia.mticket.response.FeedbackService
import de.rendavia.mticket.response.AppFeedbackStore as FeedbackStore
import de.rendavia.mticket.response.HappinessFeedbackListener
import de.rendavia.mticket.response.ModalDismissListener
import de.rendavia.mticket.response.HeadlessNavigator as Navigator
import de.rendavia.mticket.response.argumentOrDefault
import de.rendavia.mticket.response.booleanArgument
import de.rendavia.mticket.response.getIntOrNull
import de.rendavia.mticket.response.nullableArgument
import de.rendavia.mticket.response.showIfSafe as present
import de.rendavia.mticket.response.requiredArgument
import de.rendavia.mticket.response.sub
import de.rendavia.mticket.response.argThrow as throwMissingArgument
import javax.inject.Inject
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Receives the callbacks of every modal it opens through childFragmentManager, so all flow state
 * stays in this fragment.
 */
class PostRideFeedbackHeadlessFragment : HeadlessFragment(), HappinessFeedbackListener, CommentFeedbackListener,
    CategoriesPickerListener, ModalDismissListener {

    @Inject
    lateinit var appInfo: AppInfo
    @Inject
    lateinit var noPostRideFeedback: No_PostRideFeedback
    @Inject
    lateinit var feedbackService: FeedbackService
    @Inject
    lateinit var feedbackStore: FeedbackStore

    /**
     * feedbackId selects the rating config entry in both initContent and onRatingSelected.
     */
    private var feedbackId by requiredArgument<String>()
    private var providerId by requiredArgument<String>()
    private var bookingId by requiredArgument<String>()
    /**
     * Kept as the enum ordinal in the arguments; reading it before Launcher.show sets it throws a
     * missing-argument error.
     */
    private var providerGroupType by ProviderGroupTypeArgumentDelegate<ProviderGroupType>()
    /**
     * Null until the user picks a rating; submitFeedback sends nothing while it is null.
     */
    private var selectedRating by RatingArgumentDelegate<HappinessFeedbackRating>()
    private var selectedCategories by argumentOrDefault<List<String>>()
    private var needsSupport by booleanArgument(defaultValue = false)
    private var comment by nullableArgument<String>()

    /**
     * Created on first use, which is only after the thanks modal is dismissed with a GOOD rating.
     */
    private val reviewManager by lazy { ReviewManagerFactory.create(context) }

    /**
     * Only dismissal of the thanks modal with a GOOD rating leads to the Play review; any other
     * tag or rating ends the fragment here.
     */
    override fun onModalDismissed(tag: String) {
        if (tag == "thanks_modal_tag") {
            val rating = selectedRating
            if (rating == HappinessFeedbackRating.GOOD) {
                presentGooglePlayReviewModal()
            } else {
                finish()
            }
        } else {
            finish()
        }
    }

    override fun onRatingSelected(rating: HappinessFeedbackRating) {
        selectedRating = rating

        // Needs both the feedback id and the chosen rating to match; a missing config or no match
        // gives null, which leads to the comment modal.
        val categories = feedbackStore.postRideFeedbackConfig
            ?.ratings
            ?.find { it.id == feedbackId && it.rating == rating }
            ?.categories

        // GOOD is tested first, so a good rating never shows categories or the comment modal, even
        // when they are configured.
        when {
            rating == HappinessFeedbackRating.GOOD -> {
                // Submits before the thanks modal opens, with the comment, categories and
                // needsSupport still at their defaults.
                submitFeedback()
                ThanksModal.create(childFragmentManager)
            }

            categories.isNullOrEmpty() -> {
                showCommentModal()
            }

            else -> {
                val title = getString(R.string.FEEDBACK_POST_RIDE_TELL_US_WHAT_WAS_THE_PROBLEM)
                TripFeedbackCategoriesPickerModal.create(
                    fragmentManager = childFragmentManager,
                    title = title,
                    providerId = providerId,
                    feedbackId = feedbackId,
                    categories = categories
                )
            }
        }
    }

    /**
     * Last step of the non-GOOD path: the comment and checkbox state are stored first so that
     * submitFeedback reads them from the arguments.
     */
    override fun onCommentSubmitted(inputText: String, needsSupport: Boolean) {
        this.comment = inputText
        this.needsSupport = needsSupport
        submitFeedback()
        ThanksModal.create(childFragmentManager)
    }

    /**
     * Submission waits for the comment modal; picking categories alone sends nothing.
     */
    override fun onCategoriesSelected(categoryIds: List<String>) {
        selectedCategories = categoryIds
        showCommentModal()
    }

    /**
     * The when yields finish()'s result when the flag is on, or the result of the config lookup
     * chain otherwise.
     */
    override fun initContent() {
        val start = noPostRideFeedback.enabled()
        val modalOnCorrectConfig = when {
            start -> {
                finish()
            }
            else -> {
                feedbackStore
                    .postRideFeedbackConfig
                    ?.ratings
                    ?.find { it.id == feedbackId }
                    ?.let {
                        val message = getString(R.string.FEEDBACK_POST_RIDE_HOW_WAS_YOUR_RIDE)
                        RateSelectionModal.create(message, providerId)
                            .present(childFragmentManager)
                    }

            }
        }

        // Null means the config, its ratings or an entry for feedbackId is missing, so no modal
        // was shown and the fragment ends.
        if (modalOnCorrectConfig == null) {
            finish()
        }
    }

    /**
     * Builds the request entirely from argument-backed properties, so every callback must store
     * its values before calling this.
     */
    private fun submitFeedback() {
        val rating = selectedRating
        when {
            rating != null -> {
                // The result callback is empty and the subscription is disposed by lifecycle, so
                // the outcome never reaches the user.
                feedbackService.submitPostRideFeedback(
                    PostRideFeedbackSubmitRequest(
                        providerId = providerId,
                        bookingId = bookingId,
                        rating = rating,
                        needsSupport = needsSupport,
                        categories = selectedCategories,
                        comment = comment,
                        groupType = providerGroupType
                    )
                ).sub { }
                    .disposeOn(lifecycle)
            }
        }
    }

    /**
     * The WHAT_WENT_WRONG_OPTIONAL string is passed as the hint and the COMMENT_SUBMIT string as
     * the button text; the support checkbox starts checked and a comment is required.
     */
    private fun showCommentModal() {
        val message = getString(R.string.FEEDBACK_HELP_US_IMPROVE)
        val ending = getString(R.string.FEEDBACK_POST_RIDE_WHAT_WENT_WRONG_OPTIONAL)
        val hint = getString(R.string.FEEDBACK_POST_RIDE_COMMENT_SUBMIT)
        val needsSupportText = getString(R.string.FEEDBACK_POST_RIDE_SHARE_MY_CONTACT_INFO_WITH_SUPPORT_TEAM)
        CommentFeedbackModal.create(
            context = context,
            title = message,
            hint = ending,
            requiresComment = true,
            checkboxEnabled = true,
            checkboxDefaultStatus = true,
            buttonText = hint,
            checkboxText = needsSupportText
        ).present(childFragmentManager)
    }

    /**
     * finish runs inside the request listener right after launchReviewFlow is called, without
     * waiting for the launch task to complete.
     */
    private fun presentGooglePlayReviewModal() {
        reviewManager.requestReviewFlow().addOnCompleteListener { task ->
            reviewManager
                .launchReviewFlow(requireActivity(), task.result)
            finish()

        }
    }

    /**
     * Sets all required arguments before addHeadless, so initContent and later callbacks can read
     * them.
     */
    companion object Launcher {
        fun show(
            feedbackId: String,
            providerId: String,
            bookingId: String,
            navigator: Navigator,
            providerGroup: ProviderGroupType
        ) {
            PostRideFeedbackHeadlessFragment()
                .apply {
                    this.feedbackId = feedbackId
                    this.providerId = providerId
                    this.bookingId = bookingId
                    this.providerGroupType = providerGroup
                }
                .let { navigator.addHeadless(it) }
        }
    }

    // Stores the enum as its ordinal in the fragment arguments; a missing value is an error.
    private class ProviderGroupTypeArgumentDelegate<T : Enum<T>>(
        private val key: String? = null
    ) : ReadWriteProperty<Fragment, T> {
        /**
         * With no arguments an empty Bundle stands in, so the key is absent and the read throws. A
         * stored 1 decodes to ProviderGroupType.values()[1]; an out-of-range ordinal also throws.
         * The cast is unchecked, so values always decode as ProviderGroupType whatever T is.
         */
        override operator fun getValue(thisRef: Fragment, property: KProperty<*>): T {
            val arguments = thisRef.arguments ?: Bundle()
            val key = key ?: property.name
            val index = arguments.getIntOrNull(key)
            @Suppress("UNCHECKED_CAST")
            return (index?.let { ProviderGroupType.values().getOrNull(it) } as T?) ?: throwMissingArgument(property)
        }

        override operator fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
            // Creates and attaches a Bundle when the fragment has none, so the first write is not
            // lost.
            val arguments = thisRef.arguments ?: Bundle().also(thisRef::setArguments)
            val key = key ?: property.name
            arguments.putInt(key, value.ordinal)
        }
    }

    // Stores the enum as its ordinal in the fragment arguments; null removes it.
    private class RatingArgumentDelegate<T : Enum<T>>(
        private val key: String? = null
    ) : ReadWriteProperty<Fragment, T?> {
        /**
         * A missing key or an out-of-range ordinal gives null instead of throwing; decoding always
         * uses HappinessFeedbackRating whatever T is.
         */
        override operator fun getValue(thisRef: Fragment, property: KProperty<*>): T? {
            val arguments = thisRef.arguments ?: Bundle()
            val key = key ?: property.name
            val index = arguments.getIntOrNull(key)
            @Suppress("UNCHECKED_CAST")
            return (index?.let { HappinessFeedbackRating.values().getOrNull(it) } as T?)
        }

        override operator fun setValue(thisRef: Fragment, property: KProperty<*>, value: T?) {
            val arguments = thisRef.arguments ?: Bundle().also(thisRef::setArguments)
            val key = key ?: property.name

            // Removing the key on null makes the next read return null rather than a stale rating.
            when (value) {
                null -> arguments.remove(key)
                else -> arguments.putInt(key, (value).ordinal)
            }
        }
    }
}
