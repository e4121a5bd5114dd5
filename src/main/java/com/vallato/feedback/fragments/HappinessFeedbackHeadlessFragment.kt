/*
 * Decides whether to ask for a happiness rating and then runs a rating-then-comment flow.
 * initContent shows the rating modal straight away for debug calls. Otherwise it checks the
 * environment, a remote flag, the stored config, the excluded providers and a cooldown, then
 * counts the attempt, lets HappinessFeedbackUtils suppress it and records the show date. A GOOD
 * rating is posted at once, followed by thanks and a review prompt. MEH or BAD is kept in the
 * fragment arguments until the follow-up comment modal submits, and then it is posted together
 * with the comment. The AppFeedbackStore extensions at the bottom share the cooldown clock and
 * counters.
 */
package com.vallato.feedback.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.vallato.core.model.AppInfo
import com.vallato.core.model.Environment
import com.vallato.core.model.HappinessFeedbackRateRequest
import com.vallato.core.model.HappinessFeedbackRating
import com.vallato.feedback.CommentFeedbackModal
import com.vallato.feedback.R
import com.vallato.feedback.RateSelectionModal
import com.vallato.navigator.HeadlessFragment
import com.vallato.remoteconfig.flag.No_HappinessFeedback
import de.rendavia.mticket.response.CommentFeedbackListener as CommentSubmitListener
import de.rendavia.mticket.response.CompositeNavigator
import de.rendavia.mticket.response.AppFeedbackStore
import de.rendavia.mticket.response.ModalDismissListener as DismissListener
import de.rendavia.mticket.response.FeedbackService
import de.rendavia.mticket.response.HappinessFeedbackListener
import de.rendavia.mticket.response.HappinessFeedbackUtils
import de.rendavia.mticket.response.MessageToaster
import de.rendavia.mticket.response.PlayStoreReviewLauncher
import de.rendavia.mticket.response.booleanArgument
import de.rendavia.mticket.response.getIntOrNull
import de.rendavia.mticket.response.isSafe
import de.rendavia.mticket.response.observeResult
import de.rendavia.mticket.response.showIfSafe
import de.rendavia.mticket.response.stringArgument
import de.rendavia.mticket.response.nullableStringArgument
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class HappinessFeedbackHeadlessFragment : HeadlessFragment(), HappinessFeedbackListener, CommentSubmitListener, DismissListener {

  lateinit var appInfo: AppInfo

  lateinit var noHappinessFeedback: No_HappinessFeedback

  lateinit var feedbackService: FeedbackService

  lateinit var feedbackStore: AppFeedbackStore

  lateinit var inAppNotificationPresenter: MessageToaster

  lateinit var playStoreReviewLauncher: PlayStoreReviewLauncher

  /**
   * Backed by the fragment arguments under the key "selectedRating" rather than a plain field, so
   * the value lives in the arguments Bundle with the other arguments.
   */
  private var selectedRating: HappinessFeedbackRating? by BundleEnumDelegate(null)

  private var providerId by nullableStringArgument()

  private var isDebugCall by booleanArgument(defaultValue = false)

  /**
   * Both branches call resetFeedbackState only once feedback has actually been given, which
   * restarts the cooldown and clears the counters that the suppression check reads.
   */
  override fun onRatingSelected(rating: HappinessFeedbackRating) {
    when (rating) {
      HappinessFeedbackRating.GOOD -> {
        feedbackStore.resetFeedbackState()
        sendRating(HappinessFeedbackRating.GOOD)
        showThanksNotification()
        // The store review is offered only on the GOOD path; MEH and BAD never reach it.
        playStoreReviewLauncher.maybeLaunchReview()
        closeHeadless()
      }
      HappinessFeedbackRating.MEH, HappinessFeedbackRating.BAD -> {
        // Stored before the comment modal opens so that onCommentSubmitted can pair the rating
        // with the text.
        selectedRating = rating
        CommentFeedbackModal.create(
          context = context,
          title = context.getString(R.string.FEEDBACK_HAPPINESS_TITLE_SORRY_TO_DISAPPOINT_YOU),
          hint = context.getString(R.string.FEEDBACK_HAPPINESS_COMMENT_HINT),
          false
        ).showIfSafe(childFragmentManager)
      }
    }
  }

  /**
   * The observer is empty, so the result of the post is ignored and callers carry on immediately.
   */
  private fun sendRating(rating: HappinessFeedbackRating, comment: String? = null) {
    val request = HappinessFeedbackRateRequest(rating, false, comment)
    feedbackService.postRating(request).observeResult { }
  }

  private fun showThanksNotification() {
    if (isSafe) {
      inAppNotificationPresenter.show(
        getString(R.string.FEEDBACK_THANKS_FOR_YOUR_FEEDBACK)
      )
    }
  }

  override fun onCommentSubmitted(inputText: String, isAnonymous: Boolean) {
    feedbackStore.resetFeedbackState()
    // A local copy is needed because a delegated property cannot be smart-cast to non-null.
    val selectedRating = selectedRating
    if (selectedRating != null) {
      sendRating(selectedRating, inputText)
      showThanksNotification()
      closeHeadless()
    } else {
      closeHeadless()
    }
  }

  override fun initContent() {
    // Debug calls bypass every gate and leave feedbackCount and feedbackDates untouched.
    if (isDebugCall) {
      RateSelectionModal.create(
        title = context.getString(R.string.FEEDBACK_HAPPINESS_TITLE_HOW_DOES_MAKE_YOU_FEEL, appInfo.appName),
        providerId
      ).showIfSafe(childFragmentManager)
      return
    }
    val now = System.currentTimeMillis()
    val config = feedbackStore.getFeedbackConfig()

    // Any single condition ends the flow silently; for example a last feedback 100 days ago makes
    // isWithinCooldown true and the fragment closes.
    if (
      appInfo.environment == Environment.Espresso ||
      noHappinessFeedback.enabled() ||
      config == null ||
      providerId in config.excludedProvidersIds ||
      feedbackStore.isWithinCooldown(now)
    ) {
      closeHeadless()
      return
    }

    // The count goes up before the suppression check, so suppressed attempts are counted too.
    feedbackStore.feedbackCount++

    if (HappinessFeedbackUtils.isFeedbackSuppressed(feedbackStore, config, now)) {
      closeHeadless()
      return
    }
    // The date is appended only when the modal is actually about to be shown.
    feedbackStore.feedbackDates = feedbackStore.feedbackDates.plus(now)

    RateSelectionModal.create(
      title = context.getString(R.string.FEEDBACK_HAPPINESS_TITLE_HOW_DOES_MAKE_YOU_FEEL, appInfo.appName),
      providerId
    ).showIfSafe(childFragmentManager)
  }

  override fun onModalDismissed(tag: String) {
    closeHeadless()
  }

  companion object {

    /**
     * Both values are written into the arguments before the fragment is handed to the navigator.
     */
    fun show(navigator: CompositeNavigator, providerId: String? = null, isDebugCall: Boolean = false) {
      navigator.addHeadless(
        HappinessFeedbackHeadlessFragment().apply {
          this.providerId = providerId
          this.isDebugCall = isDebugCall
        }
      )
    }
  }
}

/** Whether the last feedback was given less than 122 days before [now]. */
private fun AppFeedbackStore.isWithinCooldown(now: Long): Boolean {
  // The read goes into a local so it can be smart-cast and read once. Example: 130 days since the
  // last feedback gives 130 < 122 = false, so the prompt may proceed.
  val lastTime = lastFeedbackTime
  return lastTime != null && HappinessFeedbackUtils.daysBetween(now, lastTime) < 122
}

private fun AppFeedbackStore.resetFeedbackState() {
  // This reads the clock again rather than reusing the now from initContent, so the cooldown
  // starts at the moment feedback is given.
  lastFeedbackTime = System.currentTimeMillis()
  feedbackCount = 0
  feedbackDates = emptyList()
}

/** Stores the rating's ordinal in the fragment arguments. */
private class BundleEnumDelegate(private val name: String?) : ReadWriteProperty<Fragment, HappinessFeedbackRating?> {

  override fun getValue(thisRef: Fragment, property: KProperty<*>): HappinessFeedbackRating? {
    // When there are no arguments, a throwaway Bundle is read, which yields null without attaching
    // anything to the fragment.
    val bundle = thisRef.arguments ?: Bundle()
    val key = name ?: property.name
    val value = bundle.getIntOrNull(key = key) ?: return null
    // An ordinal outside values() gives null instead of throwing. Stored ordinals map back by
    // position, so reordering the enum changes which rating they decode to.
    return HappinessFeedbackRating.values().getOrNull(value)
  }

  override fun setValue(thisRef: Fragment, property: KProperty<*>, value: HappinessFeedbackRating?) {
    // Arguments are created and attached on first write so that the value is actually kept.
    val bundle = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
    val key = name ?: property.name
    // Setting null removes the key, which makes getValue return null again.
    if (value == null) {
      bundle.remove(key)
    } else {
      bundle.putInt(key, value.ordinal)
    }
  }
}
