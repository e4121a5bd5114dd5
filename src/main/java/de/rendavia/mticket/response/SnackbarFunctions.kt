package de.rendavia.mticket.response

import android.view.View
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar

/** Shows the app's snackbar with the message on this view, long unless another duration is given. */
fun View.showSnackbar(
    @StringRes messageResId: Int,
    duration: Int = Snackbar.LENGTH_LONG,
    onDismissed: (() -> Unit)? = null,
) = ViewVisibility.showSnackbar(this, messageResId, duration, onDismissed)
