@file:JvmName("DialogFragmentsKt")

package de.rendavia.mticket.response

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** Kotlin forms of the dialog helpers in [DialogExtensionsKt]. */

fun <T : DialogFragment> T.dismissIfAdded() = DialogExtensionsKt.dismissIfAdded(this)

fun <T : DialogFragment> T.showIfSafe(childFragmentManager: FragmentManager, tag: String? = null): T =
    DialogExtensionsKt.showIfSafe(this, childFragmentManager, tag)

@JvmName("showDialogIfSafe")
fun <T : DialogFragment> showIfSafe(dialog: T, childFragmentManager: FragmentManager, tag: String? = null): T =
    DialogExtensionsKt.showIfSafe(dialog, childFragmentManager, tag)

fun <T : DialogFragment> T.showNowIfSafe(childFragmentManager: FragmentManager, tag: String? = null): T =
    DialogExtensionsKt.showNowIfSafe(this, childFragmentManager, tag)

/** Shows a modal unless the state is already saved; the modal is returned for later dismissal. */
fun <T : DialogFragment> T.showModal(childFragmentManager: FragmentManager, tag: String? = null): DialogFragment =
    showIfSafe(childFragmentManager, tag)

fun DialogFragment.dismissModal() = dismissIfAdded()

/** Dismisses the dialog shown under [tag], if any. */
fun FragmentManager.dismissModal(tag: String, allowStateLoss: Boolean = true) {
    val dialog = findFragmentByTag(tag) as? DialogFragment ?: return
    if (allowStateLoss) dialog.dismissAllowingStateLoss() else if (!isStateSaved) dialog.dismiss()
}

fun <T : View> DialogFragment.setupBottomSheet(view: T): BottomSheetBehavior<T> =
    DialogExtensionsKt.setupBottomSheet(this, view)
