package de.rendavia.mticket.response;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Environment;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.vallato.ui.molecule.EmptyState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class WebViewConfig {
    @SuppressLint("SetJavaScriptEnabled")
    public static final LoginWebViewClient configure(WebView webView, Fragment fragment, EmptyState emptyState, Function1<? super String, Boolean> urlInterceptor, NetworkMonitor networkStateReceiver, Function3<? super String, ? super String, ? super HttpAuthHandler, Boolean> loginHandler, Function2<? super SslError, ? super SslErrorHandler, Boolean> sslErrorHandler) {
        Intrinsics.f(webView, "<this>");
        Intrinsics.f(fragment, "fragment");
        Intrinsics.f(emptyState, "emptyState");
        Intrinsics.f(urlInterceptor, "urlInterceptor");
        Intrinsics.f(networkStateReceiver, "networkStateReceiver");
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSaveFormData(false);
        settings.setDomStorageEnabled(true);
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(false);
        settings.setAllowContentAccess(false);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // The client receives the fragment, the empty state, the network monitor and all the
        // handlers; loginHandler and sslErrorHandler may be null here.
        LoginWebViewClient loginWebViewClient = new LoginWebViewClient(fragment, emptyState, urlInterceptor, networkStateReceiver, loginHandler, sslErrorHandler);
        webView.setWebViewClient(loginWebViewClient);
        return loginWebViewClient;
    }

    // Mask bits 0x10 and 0x20 replace the login and SSL error handlers with null.
    public static LoginWebViewClient configure$default(WebView webView, Fragment fragment, EmptyState emptyState, Function1 urlInterceptor, NetworkMonitor networkStateReceiver, Function3 loginHandler, Function2 sslErrorHandler, int mask, Object unused) {
        // For example, configureForTrafiLinks passes mask 48 (0x10 plus 0x20), so both handlers
        // arrive as null whatever was supplied, and any other mask bits have no effect here.
        return configure(webView, fragment, emptyState, urlInterceptor, networkStateReceiver, (mask & 0x10) != 0 ? null : loginHandler, (mask & 0x20) != 0 ? null : sslErrorHandler);
    }

    public static final void configureForDownloading(WebView webView, EmptyState emptyState) {
        Intrinsics.f(webView, "<this>");
        Intrinsics.f(emptyState, "emptyState");
        // The listener captures this webView and emptyState and reuses them for every download
        // start; setting it replaces any download listener already on this WebView.
        webView.setDownloadListener((DownloadListener) (new DownloadListener() {
            public final void onDownloadStart(String str, String str2, String str3, String str4, long j) {
                // The arguments are, in platform callback order, the URL, user agent, content
                // disposition, MIME type and content length.
                WebViewConfig.startDownload(webView, emptyState, str, str2, str3, str4, j);
            }
        }));
    }

    private static final void startDownload(WebView webView, EmptyState emptyState, String str, String str2, String str3, String str4, long j) {
        DownloadManager downloadManager;
        Intrinsics.f(webView, "$this_configureForDownloading");
        Intrinsics.f(emptyState, "$emptyState");
        // Without a context, or for a link that is not http(s), nothing is queued and no message
        // is shown.
        if (webView.getContext() != null && URLUtil.isNetworkUrl(str)) {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(str));
            request.setMimeType(str4);
            // The WebView's cookies for this URL are forwarded, so the download request carries
            // the same session as the page.
            request.addRequestHeader("cookie", CookieManager.getInstance().getCookie(str));
            request.addRequestHeader("User-Agent", str2);
            // The file name is guessed from the URL, content disposition and MIME type, and the
            // same guess serves as the notification title and as the file name under the app's
            // external Downloads directory.
            request.setTitle(URLUtil.guessFileName(str, str3, str4));
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalFilesDir(webView.getContext(), Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(str, str3, str4));
            // If the service lookup does not yield a DownloadManager, nothing is enqueued, but the
            // in-progress message below is still shown.
            Object systemService = webView.getContext().getSystemService("download");
            if (systemService instanceof DownloadManager) {
                downloadManager = (DownloadManager) systemService;
            } else {
                downloadManager = null;
            }
            if (downloadManager != null) {
                downloadManager.enqueue(request);
            }
            emptyState.setContent(new EmptyStateBody(Integer.valueOf(com.vallato.webview.R.string.WEBVIEW_DOWNLOAD_IN_PROGRESS_MESSAGE)));
        }
    }

    public static final void configureForTrafiLinks(WebView webView, Fragment fragment, EmptyState emptyState, CompositeNavigator compositeNavigator, NetworkMonitor networkStateReceiver) {
        Intrinsics.f(webView, "<this>");
        Intrinsics.f(fragment, "fragment");
        Intrinsics.f(emptyState, "emptyState");
        Intrinsics.f(compositeNavigator, "navigator");
        Intrinsics.f(networkStateReceiver, "networkStateReceiver");
        // trafi:// links are handed to the system instead of being loaded in the WebView
        Function1<String, Boolean> urlInterceptor = url -> {
            Intrinsics.f(url, "url");
            boolean handled = false;
            if (url.startsWith("trafi://")) {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                Activity activity = fragment.getActivity();
                // With no activity attached, no intent is started, yet the link still counts as
                // handled.
                if (activity != null) {
                    try {
                        activity.startActivity(intent);
                        // The navigator closes only after the activity has started; if no app can
                        // open the link, the error is logged and the screen stays open.
                        compositeNavigator.close();
                    } catch (ActivityNotFoundException e) {
                        ErrorReporter.logError(e);
                    }
                }
                handled = true;
            }
            return handled;
        };
        // The client that configure$default returns is not kept here.
        configure$default(webView, fragment, emptyState, urlInterceptor, networkStateReceiver, (Function3) null, (Function2) null, 48, (Object) null);
    }
}
