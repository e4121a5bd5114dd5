/*
 * Declares the injector that supplies a WebViewAuthFragment's dependencies, created through its
 * nested Builder.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.auth.webview.WebViewAuthFragment;

/**
 * Injection subcomponent for WebViewAuthFragment.
 */
public interface WebViewAuthFragmentSubcomponent extends AndroidInjector<WebViewAuthFragment> {

    /**
     * A factory that creates the subcomponent for one fragment instance.
     */
    interface Builder extends AndroidInjector.Factory<WebViewAuthFragment> { }
}
