/*
 * Runs an NPS survey as a chain of modals. initContent shows score selection. accept receives an
 * Int and opens the comment modal with it and the login state. onNpsSubmitted posts the score and
 * comment, then creates the summary modal. The score is not stored in this class; it reaches
 * onNpsSubmitted only through its parameters. Closing the summary or dismissing any modal closes
 * the headless fragment.
 */
package com.vallato.feedback.fragments

import com.vallato.core.model.AppInfo
import com.vallato.core.model.NpsFeedbackRateRequest
import com.vallato.feedback.NpsCommentModal
import com.vallato.feedback.NpsSelectionModal
import com.vallato.feedback.NpsSummaryModal
import com.vallato.navigator.HeadlessFragment
import de.rendavia.mticket.response.CompositeNavigator
import de.rendavia.mticket.response.AppFeedbackStore
import de.rendavia.mticket.response.ModalDismissListener as DismissListener
import de.rendavia.mticket.response.FeedbackService
import de.rendavia.mticket.response.IntCallback
import de.rendavia.mticket.response.SummaryListener as NpsCloseListener
import de.rendavia.mticket.response.NpsSubmitListener
import de.rendavia.mticket.response.UserSession
import de.rendavia.mticket.response.observeResult
import de.rendavia.mticket.response.showIfSafe

class NpsHeadlessFragment : HeadlessFragment(), IntCallback, NpsCloseListener, DismissListener, NpsSubmitListener {

  lateinit var appInfo: AppInfo

  lateinit var feedbackService: FeedbackService

  lateinit var feedbackStore: AppFeedbackStore

  lateinit var userStore: UserSession

  override fun initContent() {
    NpsSelectionModal.create(appInfo.appName)
      .showIfSafe(childFragmentManager)
  }

  /**
   * The Int is passed on unchanged as the comment modal's score; userStore must be set by this
   * point.
   */
  override fun accept(value: Int) {
    NpsCommentModal.create(
      score = value,
      isUserLoggedIn = userStore.isLoggedIn
    ).showIfSafe(childFragmentManager)
  }

  override fun onSummaryClosed() {
    closeHeadless()
  }

  override fun onModalDismissed(tag: String) {
    // The tag is ignored, so any child modal's dismissal ends the survey.
    closeHeadless()
  }

  override fun onNpsSubmitted(rating: Int, comment: String, isAnonymous: Boolean) {
    val request = NpsFeedbackRateRequest(rating = rating, comment = comment, contactMe = isAnonymous)
    // The post is not awaited; the summary is created right after it starts, whatever its outcome.
    feedbackService.postNps(request).observeResult { }
    NpsSummaryModal.create(this@NpsHeadlessFragment, rating)
  }

  companion object {

    fun show(navigator: CompositeNavigator) {
      navigator.addHeadless(NpsHeadlessFragment())
    }
  }
}
