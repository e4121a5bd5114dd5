package de.rendavia.mticket.response

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Shows the dialog unless the fragment manager has already saved its state (then nothing is
 * shown); the dialog is returned.
 */
fun <T : DialogFragment> T.showSafely(fragmentManager: FragmentManager, tag: String? = null): T =
    DialogExtensionsKt.showIfSafe(this, fragmentManager, tag)

/**
 * Shows the dialog at once (the transaction is executed immediately); the dialog is returned.
 */
fun <T : DialogFragment> T.showNow(fragmentManager: FragmentManager): T = apply { showNow(fragmentManager, null) }
