/*
 * A modal that shows a SingleChoiceModalData list. Picking an item closes the modal and reports
 * the index and this fragment's tag to the parent fragment, if the parent implements
 * SingleChoiceCallback. Once the view is created, the list scrolls to the preselected choice.
 */
package com.vallato.modal

import android.os.Bundle
import android.view.View
import de.rendavia.mticket.response.SingleChoiceModalAdapter as SingleChoiceAdapter
import de.rendavia.mticket.response.SingleChoiceCallback
import de.rendavia.mticket.response.dismissIfAdded
import de.rendavia.mticket.response.parcelableArgument

class SingleChoiceModal : ModalFragment() {

    private var data by parcelableArgument<SingleChoiceModalData>()

    /**
     * Resolved once, on first use. If the parent does not implement the callback, a pick only
     * closes the modal.
     */
    private val parentListener: SingleChoiceCallback? by lazy {
        parentFragment as? SingleChoiceCallback
    }

    override fun createAdapter(): SingleChoiceAdapter {
        return SingleChoiceAdapter(data) { index ->
            dismissIfAdded()
            // The fragment's tag is passed along, so a parent that shows several of these modals
            // can tell which one answered.
            parentListener?.onSingleChoiceSelected(index, tag)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val selectedIndex  = data.selectedIndex
        // A null or -1 index means nothing is preselected. For example, index 3 scrolls to
        // position 4.
        if (selectedIndex != null && selectedIndex != -1) {
            // adapter positions are offset by one from the choice index
            scrollToPosition(selectedIndex + 1)
        }
    }

    companion object {
        fun create(
            data: SingleChoiceModalData,
            analyticsId: String,
            cancelButtonEnabled: Boolean = false
        ): SingleChoiceModal {
            return SingleChoiceModal().apply {
                // Besides the data, create sets the analytics id and whether the cancel button is
                // shown.
                this.analyticsId = analyticsId
                this.isCancelButtonEnabled = cancelButtonEnabled
                this.data = data
            }
        }
    }
}
