package de.rendavia.mticket.response;

import com.vallato.webview.WebViewFragment;

/**
 * Injector contract for WebViewFragment, with a nested factory type for it.
 */
public interface WebViewFragmentContract extends Injector<WebViewFragment> {

    interface WebViewFragmentListener extends Injector.Factory<WebViewFragment> {
    }

}
