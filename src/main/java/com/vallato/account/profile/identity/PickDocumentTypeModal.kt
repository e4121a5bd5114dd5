/*
 * Shows a single-choice modal for picking either an ID card or a passport, and reports the pick to
 * its parent fragment. create stores two lists in the fragment arguments: display data with one
 * item per type, and typeOptions in the same order. It then shows the modal in the target's
 * childFragmentManager, so the target becomes parentFragment. On a tap, the position indexes
 * typeOptions, the matching event is tracked, the modal is dismissed and the parent's callback is
 * invoked.
 */
package com.vallato.account.profile.identity

import android.os.Bundle
import android.view.View
import com.vallato.account.R
import com.vallato.analytics.Analytics
import com.vallato.core.model.VerificationDocumentType
import com.vallato.modal.ModalFragment
import com.vallato.modal.SingleChoiceModalData
import com.vallato.modal.SingleChoiceModalItem
import com.vallato.navigator.BaseScreenFragment
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.bindSingleChoiceModal
import de.rendavia.mticket.response.PickDocumentTypeCallback
import de.rendavia.mticket.response.SingleChoiceModalAdapter
import de.rendavia.mticket.response.argumentDelegate
import de.rendavia.mticket.response.dismissIfAdded
import de.rendavia.mticket.response.showIfSafe

class PickDocumentTypeModal : ModalFragment() {
    /**
     * Holds the title and items the modal renders. Because it lives in the arguments, it stays
     * with the fragment when the framework recreates it.
     */
    private var data by argumentDelegate<SingleChoiceModalData>()
    /**
     * Parallel to data.items: index i in both describes the same option.
     */
    private var typeOptions by ArgumentListDelegate()

    override fun createAdapter(): SingleChoiceModalAdapter {
        // For example, with options [PASSPORT, ID_CARD], tapping position 1 tracks
        // idCardOptionSelected and calls onIdCardSelected.
        return SingleChoiceModalAdapter(data, { position ->
            when (typeOptions[position]) {
                VerificationDocumentType.PASSPORT -> {
                    Analytics.track(AnalyticsEventFactory.passportOptionSelected())
                    dismissIfAdded()
                    requireCallback().onPassportSelected()
                }
                VerificationDocumentType.ID_CARD -> {
                    Analytics.track(AnalyticsEventFactory.idCardOptionSelected())
                    dismissIfAdded()
                    requireCallback().onIdCardSelected()
                }
                else -> throw IllegalArgumentException("This screen only handles id and passport!")
            }
        })
    }

    override fun trackingData(): Analytics.Event {
        return AnalyticsEventFactory.createTrackingData()
    }

    private fun requireCallback(): PickDocumentTypeCallback {
        // The parent is looked up on each selection, not stored. An IllegalStateException is
        // thrown if the modal was not shown under a fragment that implements the callback.
        val parent = parentFragment
        val message = "Must implement ${PickDocumentTypeCallback::class}."
        if (parent !is PickDocumentTypeCallback) {
            throw IllegalStateException(message)
        }
        return parent
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindSingleChoiceModal(this, data)
    }

    companion object {

        /**
         * The bounds require the target to implement the callback, which is what requireCallback
         * checks on parentFragment once the modal sits in the target's childFragmentManager.
         */
        fun <T> create(typeOptions: List<VerificationDocumentType>, target: T): PickDocumentTypeModal
                where T : BaseScreenFragment, T : PickDocumentTypeCallback {
            return PickDocumentTypeModal().apply {
                data = SingleChoiceModalData(
                    title = target.getString(R.string.ACCOUNTS_COMPLETE_PROFILE_PERSONAL_ID_TYPE_PICKER_MODAL_TITLE),
                    items = typeOptions.map {
                        // Maps each type to one item in the same order, which keeps positions
                        // aligned with typeOptions. Any other type throws before the modal is
                        // shown.
                        when (it) {
                            VerificationDocumentType.ID_CARD -> {
                                SingleChoiceModalItem(target.getString(R.string.ACCOUNTS_COMPLETE_PROFILE_PERSONAL_ID_TYPE_PICKER_MODAL_OPTION_ID_CARD))
                            }
                            VerificationDocumentType.PASSPORT -> {
                                SingleChoiceModalItem(target.getString(R.string.ACCOUNTS_COMPLETE_PROFILE_PERSONAL_ID_TYPE_PICKER_MODAL_OPTION_PASSPORT))
                            }
                            else -> throw IllegalArgumentException("This screen only handles id and passport!")
                        }
                    },
                    dismissOnSelect = true
                )
                // Must be set alongside data, since the click handler indexes this list with
                // positions from data.items.
                this.typeOptions = typeOptions
                isCancelButtonEnabled = true
            }.showIfSafe(target.childFragmentManager)
        }
    }

}
