/*
 * View binding for a LinearLayout root that holds an empty state, a Navigation view, a web view
 * and its container. bind looks the children up by id one after another. It either builds the
 * binding or throws, naming the first id it could not find.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallato.ondemand.account.R;
import com.vallato.ui.molecule.EmptyState;
import com.vallato.ui.molecule.Navigation;

public final class WebViewEmptyStateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final EmptyState emptyState;
    @NonNull
    public final Navigation navigation;
    @NonNull
    public final WebView webView;


    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private WebViewEmptyStateBinding(@NonNull LinearLayout rootView, @NonNull EmptyState emptyState, @NonNull Navigation navigation, @NonNull WebView webView, @NonNull FrameLayout webViewContainer) {
        this.rootView = rootView;
        this.emptyState = emptyState;
        this.navigation = navigation;
        this.webView = webView;
    }

    @NonNull
    public static WebViewEmptyStateBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so on failure it holds the id that was not found.
        // For example, a missing web_view reports that name even though empty_state and navigation
        // were found.
        int id = R.id.empty_state;
        EmptyState emptyState = ViewBindings.findChildViewById(rootView, id);
        if (emptyState != null) {
            id = R.id.navigation;
            Navigation navigation = ViewBindings.findChildViewById(rootView, id);
            if (navigation != null) {
                id = R.id.web_view;
                WebView webView = ViewBindings.findChildViewById(rootView, id);
                if (webView != null) {
                    id = R.id.web_view_container;
                    FrameLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
                    if (webViewContainer != null) {
                        // The root is cast to LinearLayout, and any other root type throws
                        // ClassCastException.
                        return new WebViewEmptyStateBinding((LinearLayout)rootView, emptyState, navigation, webView, webViewContainer);
                    }
                }
            }
        }

        // Reached only when one of the lookups returned null.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
