package com.vallato.modal

import android.content.Context
import androidx.fragment.app.DialogFragment
import dagger.android.DispatchingAndroidInjector as ComponentProvider2
import dagger.android.AndroidInjector as Fragment2
import de.rendavia.mticket.response.HasFragmentInjector
import dagger.android.support.AndroidSupportInjection as InjectionHelper

/**
 * Base dialog fragment that injects itself on attach only when constructed with inject = true.
 */
abstract class DaggerDialogFragment(
    private val inject: Boolean = false
) : DialogFragment(), HasFragmentInjector {

    lateinit var androidInjector: ComponentProvider2<Any>

    override fun fragmentInjector(): Fragment2<Any> = androidInjector

    /**
     * Injection happens before super.onAttach so injected members exist during later lifecycle
     * calls.
     */
    override fun onAttach(context: Context) {
        if (inject) {
            InjectionHelper.inject(this)
        }
        super.onAttach(context)
    }
}
