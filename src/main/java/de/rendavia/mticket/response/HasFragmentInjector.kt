package de.rendavia.mticket.response

import dagger.android.AndroidInjector

/** A fragment that holds the injector for the fragments it shows. */
interface HasFragmentInjector {
    fun fragmentInjector(): AndroidInjector<Any>
}
