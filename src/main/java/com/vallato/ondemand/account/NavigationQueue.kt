package com.vallato.ondemand.account

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runs [block] after the current callback has returned, once the screen is resumed, so that a
 * navigation started from a state callback runs when a fragment transaction is allowed; the block
 * is dropped when the screen is destroyed first.
 */
internal fun Fragment.queueNavigation(block: () -> Unit) {
    lifecycleScope.launch(Dispatchers.Main) {
        // The screen may resume inside a fragment transaction (a pop that shows it again): the
        // block runs after it, from the main looper, not from the resume callback.
        whenResumed { }
        block()
    }
}
