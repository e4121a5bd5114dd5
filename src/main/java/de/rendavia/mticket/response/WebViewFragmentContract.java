/*
 * Dagger injector for WebViewFragment, with a nested factory interface that builds such injectors.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.webview.WebViewFragment;

public interface WebViewFragmentContract extends AndroidInjector<WebViewFragment> {

    interface WebViewFragmentListener extends AndroidInjector.Factory<WebViewFragment> {
    }

}
