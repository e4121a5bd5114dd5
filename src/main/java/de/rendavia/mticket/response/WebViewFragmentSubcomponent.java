/*
 * Declares the injector that supplies a WebViewFragment's dependencies, created through its nested
 * Builder.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.webview.WebViewFragment;

/**
 * Injection subcomponent for WebViewFragment.
 */
public interface WebViewFragmentSubcomponent extends AndroidInjector<WebViewFragment> {

    /**
     * A factory that creates the subcomponent for one fragment instance.
     */
    interface Builder extends AndroidInjector.Factory<WebViewFragment> { }
}
