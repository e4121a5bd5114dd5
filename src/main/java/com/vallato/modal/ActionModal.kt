/*
 * A modal fragment that renders an ActionModalData through an ActionModalAdapter and reacts when
 * the adapter reports a string result. On a result it dismisses itself and passes the string to
 * the parent fragment, but only if that parent implements StringResultListener. The two factories
 * differ only in how they fill the analytics fields. Both store the data before reading
 * autoCancelEnabled back from it.
 */
package com.vallato.modal

import com.vallato.analytics.Analytics
import de.rendavia.mticket.response.ActionModalAdapter
import de.rendavia.mticket.response.StringResultListener
import de.rendavia.mticket.response.dismissIfAdded
import de.rendavia.mticket.response.parcelableArgument

class ActionModal : ModalFragment() {
    private var data by parcelableArgument<ActionModalData>()

    /**
     * The parent is looked up once, on the first result. If it is not a StringResultListener, the
     * value stays null and every result is dropped without error.
     */
    private val parentCallbackLazy = lazy {
        val fragment = parentFragment
        fragment as? StringResultListener
    }

    /**
     * The modal is dismissed before the parent hears the result, so the listener runs against a
     * modal that is already on its way out.
     */
    override fun createAdapter() = ActionModalAdapter(data) {
        dismissIfAdded()
        parentCallbackLazy.value?.onResult(it)
    }

    companion object {
        fun createFromInfo(
            data: ActionModalData,
            analyticsInfo: Analytics.Info,
            cancelButtonEnabled: Boolean = false,
            cancelGestureEnabled: Boolean = true
        ): ActionModal {
            return ActionModal().apply {
                isCancelButtonEnabled = cancelButtonEnabled
                analyticsId = analyticsInfo.id
                // Info attributes may be null, and an empty list is stored in their place so the
                // field is never null from this path.
                analyticsAttributes = analyticsInfo.attributes ?: emptyList()
                this.data = data
                // This reads through the data delegate, so the assignment on the line above must
                // come first.
                autoCancelEnabled = this.data.autoCancelEnabled
                isCancelGestureEnabled = cancelGestureEnabled
            }
        }

        /**
         * Same as createFromInfo, but only the id is set. The analytics attributes keep whatever
         * default the base fragment gives them.
         */
        fun createFromId(
            data: ActionModalData,
            analyticsId: String,
            cancelButtonEnabled: Boolean = false,
            cancelGestureEnabled: Boolean = true
        ): ActionModal {
            return ActionModal().apply {
                isCancelButtonEnabled = cancelButtonEnabled
                this.analyticsId = analyticsId
                this.data = data
                autoCancelEnabled = this.data.autoCancelEnabled
                isCancelGestureEnabled = cancelGestureEnabled
            }
        }
    }
}
