/*
 * Shows the delete-account confirmation dialog as a Compose modal. It reports its own display
 * through trackingData and each button tap as an analytics event, and cancel also dismisses it.
 */
package com.vallato.account.profile.delete

import androidx.compose.runtime.Composable
import com.vallato.analytics.Analytics
import com.vallato.modal.ComposeModalFragment
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.ConfirmationButtons
import de.rendavia.mticket.response.ModalContent
import de.rendavia.mticket.response.dismissIfAdded

class DeleteAccountConfirmationModal : ComposeModalFragment() {

   override fun trackingData() = AnalyticsEventFactory.createDeleteAccountModalShow()

   @Composable
   override fun Content() {
      ModalContent {
         // Tracking runs before dismissIfAdded, so the cancel tap is recorded whatever that call
         // then does.
         ConfirmationButtons(
            onConfirm = {
               Analytics.track(AnalyticsEventFactory.createDeleteAccountConfirmationDeleteTap())
            },
            onCancel = {
               Analytics.track(AnalyticsEventFactory.createDeleteAccountConfirmationCancelTap())
               dismissIfAdded()
            }
         )
      }
   }
}
