package com.vallato.routesearch.feedback

import androidx.fragment.app.Fragment
import com.vallato.navigator.BaseScreenFragment

/** The screen that opened this feedback screen and hears when the flow is left: its target fragment. */
internal fun BaseScreenFragment.getListenerFragment(): Fragment? = targetFragmentCompat

/** Makes [listener] the screen that hears this feedback screen ([getListenerFragment]). */
internal fun BaseScreenFragment.setListenerFragment(listener: Fragment, requestCode: Int) =
    setTargetFragmentWithRequest(listener, requestCode)
