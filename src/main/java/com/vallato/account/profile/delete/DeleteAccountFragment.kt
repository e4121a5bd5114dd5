/*
 * Account-deletion screen. onViewCreated wires the toolbar back arrow and the close button to
 * navigator.goBack, and the delete button to a confirmation modal. An analytics event is logged
 * before the close and delete actions run. newInstance registers the caller as the target
 * fragment.
 */
package com.vallato.account.profile.delete

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.vallato.account.R
import com.vallato.account.databinding.AccountDeleteFragmentBinding
import com.vallato.analytics.Analytics
import com.vallato.navigator.BaseScreenFragment
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.bindNestedScrollElevationTo
import de.rendavia.mticket.response.showIfSafe
import de.rendavia.mticket.response.viewBinding

class DeleteAccountFragment : BaseScreenFragment(layoutId = R.layout.account_delete_fragment) {
   private val binding by viewBinding(AccountDeleteFragmentBinding::bind)

   override fun trackingData() = AnalyticsEventFactory.trackDeleteAccountScreenOpen()

   override fun onViewCreated(
      view: View,
      savedInstanceState: Bundle?,
   ) {
      super.onViewCreated(view, savedInstanceState)
      with(binding) {
         toolbar.setNavigationOnClickListener {
            navigator.goBack()
         }
         scrollView.bindNestedScrollElevationTo(
            toolbar,
            bottomBar,
         )
         deleteButton.setOnClickListener(::onDeleteClicked)
         closeButton.setOnClickListener(::onCloseClicked)
      }
   }

   private fun onCloseClicked(view: View) {
      Analytics.track(AnalyticsEventFactory.deleteAccountCancelTap())
      navigator.goBack()
   }

   private fun onDeleteClicked(view: View) {
      Analytics.track(AnalyticsEventFactory.trackDeleteAccountDeleteTap())

      // The modal is added to childFragmentManager, so this fragment owns it and it goes away with
      // this fragment. The null tag means no tag is set for finding it again.
      DeleteAccountConfirmationModal().showIfSafe(childFragmentManager, null)
   }

   companion object {
      fun newInstance(listener: Fragment): DeleteAccountFragment = DeleteAccountFragment().apply {
         // The request code is fixed at 0, so the listener gets the same code from every instance.
         setTargetFragmentWithRequest(listener, requestCode = 0)
      }
   }
}
