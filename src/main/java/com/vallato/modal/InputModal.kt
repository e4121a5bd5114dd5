/*
 * Shows an input modal for an InputModalData and hands the submitted input to its parent fragment.
 * create stores the data, cancel settings and analytics id on a new instance. createAdapter passes
 * the data to InputModalPresenter, whose submit callback dismisses the modal and then notifies the
 * parent.
 */
package com.vallato.modal

import androidx.recyclerview.widget.RecyclerView
import de.rendavia.mticket.response.InputModalListener
import de.rendavia.mticket.response.InputModalPresenter
import de.rendavia.mticket.response.nullableData

/**
 * Modal showing an input field with an action button.
 */
internal class InputModal : ModalFragment() {

    companion object {
        fun create(
            data: InputModalData,
            analyticsId: String,
            isCancelButtonEnabled: Boolean = true,
            isCancelGestureEnabled: Boolean = true
        ): InputModal = InputModal().apply {
            this.data = data
            this.isCancelButtonEnabled = isCancelButtonEnabled
            this.isCancelGestureEnabled = isCancelGestureEnabled
            this.analyticsId = analyticsId
        }
    }

    private var data by nullableData<InputModalData>()

    /**
     * Looked up on each access; it throws IllegalStateException when the parent does not implement
     * InputModalListener, which shows only once input is submitted.
     */
    private val listener: InputModalListener
        get() {
            return parentFragment as? InputModalListener
                    ?: throw IllegalStateException("Must implement ${InputModalListener::class}.")
        }

    override fun createAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder> = InputModalPresenter(data) {
        dismiss()
        listener.onInputSubmit(it)
    }
}
