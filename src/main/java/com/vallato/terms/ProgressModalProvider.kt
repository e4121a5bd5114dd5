/*
 * Creates the progress modal that the terms screen shows during syncs.
 */
package com.vallato.terms

import com.vallato.modal.ProgressModal

internal object ProgressModalProvider : () -> ProgressModal {
    override fun invoke() = ProgressModal.create()
}
