/*
 * Dagger Android subcomponent that injects a LinkAccountWebFragment; its nested Factory creates
 * the injector for a given fragment.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.ondemand.account.LinkAccountWebFragment;

/**
 * Injection subcomponent for LinkAccountWebFragment.
 */
public interface LinkAccountWebFragmentComponent extends AndroidInjector<LinkAccountWebFragment> {

    interface Factory extends AndroidInjector.Factory<LinkAccountWebFragment> { }
}
