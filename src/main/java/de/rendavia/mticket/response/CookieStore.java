package de.rendavia.mticket.response;

import java.util.List;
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
            public List<StoredCookie> loadCookies(RequestUrl url) {
                Checks.checkNotNullParameter(url, "url");
                return CollectionUtils.emptyList();
            }

            @Override
            public void saveCookies(RequestUrl url, List<StoredCookie> cookies) {
                Checks.checkNotNullParameter(url, "url");
                Checks.checkNotNullParameter(cookies, "cookies");
            }
        }
    }

    List<StoredCookie> loadCookies(RequestUrl url);

    void saveCookies(RequestUrl url, List<StoredCookie> cookies);
}
