/*
 * Declares the injector that supplies a WebViewProfileFragment's dependencies, created through its
 * nested Builder.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.account.profile.WebViewProfileFragment;

/**
 * Injection subcomponent for WebViewProfileFragment.
 */
public interface WebViewProfileSubcomponent extends AndroidInjector<WebViewProfileFragment> {

    /**
     * A factory that creates the subcomponent for one fragment instance.
     */
    interface Builder extends AndroidInjector.Factory<WebViewProfileFragment> { }
}
