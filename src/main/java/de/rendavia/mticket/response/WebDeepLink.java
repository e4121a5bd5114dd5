package de.rendavia.mticket.response;

/**
 * Deep link "go/web?url=...": the page to open in the browser.
 */
public final class WebDeepLink extends ConstructorGuard {
    private final String url;

    public WebDeepLink(String url) {
        super(null);
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
    }

    public final String getUrl() {
        return this.url;
    }
}
