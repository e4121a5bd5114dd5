package com.vallato.ondemand.account

import androidx.fragment.app.Fragment
import com.vallato.navigator.BaseScreenFragment

/** The target fragment the screen was created for; throws when it has none. */
internal fun BaseScreenFragment.requireTargetFragment(): Fragment =
    checkNotNull(targetFragmentCompat) { "Fragment $this has no target fragment." }
