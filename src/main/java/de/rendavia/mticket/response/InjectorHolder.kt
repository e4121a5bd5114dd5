package de.rendavia.mticket.response

import dagger.android.HasAndroidInjector

/** Another name of Dagger's [HasAndroidInjector]: the application and activities that inject. */
typealias InjectorHolder = HasAndroidInjector
