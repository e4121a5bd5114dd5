package de.rendavia.mticket.response

import dagger.android.support.AndroidSupportInjection

/** Dagger's member injection for fragments, under the name the departure list screens use. */
typealias Injector = AndroidSupportInjection
