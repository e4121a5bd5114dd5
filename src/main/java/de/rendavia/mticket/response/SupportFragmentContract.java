/*
 * Dagger injector declaration for SupportFragment, with a nested factory interface that creates
 * the injector.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.settings.support.SupportFragment;

public interface SupportFragmentContract extends AndroidInjector<SupportFragment> {
    interface SupportFragmentCallbacks extends AndroidInjector.Factory<SupportFragment> { }
}
