package de.rendavia.mticket.response

import android.view.View

/**
 * An activity that holds the screens' content; its content view is where snackbars are shown.
 */
interface ContentHost {
    val contentView: View

    fun snackbarTarget(): View = contentView
}
