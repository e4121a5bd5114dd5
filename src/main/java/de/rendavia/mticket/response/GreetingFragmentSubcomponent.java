/*
 * Dagger subcomponent that injects members into a GreetingFragment; dagger.android obtains it
 * through the nested Builder, an AndroidInjector.Factory.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.auth.webview.GreetingFragment;

/**
 * Injection subcomponent for GreetingFragment.
 */
public interface GreetingFragmentSubcomponent extends AndroidInjector<GreetingFragment> {

    interface Builder extends AndroidInjector.Factory<GreetingFragment> { }
}
