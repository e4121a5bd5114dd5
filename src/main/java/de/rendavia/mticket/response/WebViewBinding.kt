package de.rendavia.mticket.response

import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.vallato.ui.molecule.EmptyState

/**
 * Sets up a web page shown inside a screen: urlHandler may take over a URL (true when it did),
 * errors and lost connections show in emptyState.
 */
fun WebView.bind(
    fragment: Fragment,
    emptyState: EmptyState,
    urlHandler: (String) -> Boolean,
    networkMonitor: NetworkMonitor,
): LoginWebViewClient = attach(fragment, emptyState, urlHandler, networkMonitor, null)
