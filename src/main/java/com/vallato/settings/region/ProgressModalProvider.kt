/*
 * Supplies fresh progress modals, used as a lazy initializer.
 */
package com.vallato.settings.region

import com.vallato.modal.ProgressModal

internal object ProgressModalProvider : () -> ProgressModal {
    override fun invoke() = ProgressModal.Factory.create()
}
