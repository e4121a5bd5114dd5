/*
 * Defines how cookies are loaded for a URL and saved against it, and offers a shared noOp instance
 * that keeps nothing. The no-op store returns an empty list from loadCookies and drops whatever
 * saveCookies receives, so code using it never gets stored cookies back. Both of its methods still
 * reject null arguments through Checks.checkNotNullParameter.
 */
package de.rendavia.mticket.response;

import java.util.List;
import okhttp3.Cookie;
import okhttp3.HttpUrl;
import kotlin.jvm.internal.DefaultConstructorMarker;

public interface CookieStore {
    public static final CookieStore noOp = createNoOp();

    static CookieStore createNoOp() {
        new Companion(null);
        return new Companion.NoOpCookieStore();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private static final class NoOpCookieStore implements CookieStore {
            public NoOpCookieStore() {
            }

            @Override
            public List<Cookie> loadCookies(HttpUrl url) {
                Checks.checkNotNullParameter(url, "url");
                return CollectionUtils.emptyList();
            }

            @Override
            public void saveCookies(HttpUrl url, List<Cookie> cookies) {
                Checks.checkNotNullParameter(url, "url");
                Checks.checkNotNullParameter(cookies, "cookies");
            }
        }
    }

    List<Cookie> loadCookies(HttpUrl url);

    void saveCookies(HttpUrl url, List<Cookie> cookies);
}
