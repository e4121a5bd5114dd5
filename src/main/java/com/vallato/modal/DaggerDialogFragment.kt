/*
 * A DialogFragment base that optionally runs Dagger Android injection on attach and offers
 * androidInjector to child fragments through HasFragmentInjector.
 */
package com.vallato.modal

import android.content.Context
import androidx.fragment.app.DialogFragment
import dagger.android.DispatchingAndroidInjector
import dagger.android.AndroidInjector
import de.rendavia.mticket.response.HasFragmentInjector
import dagger.android.support.AndroidSupportInjection

abstract class DaggerDialogFragment(
    private val inject: Boolean = false
) : DialogFragment(), HasFragmentInjector {

    /**
     * fragmentInjector throws if this was never assigned.
     */
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun fragmentInjector(): AndroidInjector<Any> = androidInjector

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so injected members are set before any attach
        // logic that follows.
        if (inject) {
            AndroidSupportInjection.inject(this)
        }
        super.onAttach(context)
    }
}
