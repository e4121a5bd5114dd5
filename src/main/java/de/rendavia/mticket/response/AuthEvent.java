/*
 * Defines a family of authentication events as nested subclasses of one abstract base, each
 * reaching the private constructor through the public marker constructor with super(null). Events
 * that carry data (redirect codes, foreground and login flags, generated credentials, an
 * authenticate result) compare, hash and print by value, folding their fields in declaration order
 * with the multiplier 31. IdleEvent and ResetEvent carry nothing and each exposes a single
 * INSTANCE, so a reference comparison is enough to recognise them.
 */
package de.rendavia.mticket.response;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AuthEvent {
    private AuthEvent() {
    }

    /**
     * The marker argument is ignored, and control passes on to the private no-argument
     * constructor.
     */
    public AuthEvent(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class AuthenticateResultReturned extends AuthEvent {
        private final boolean isForeground;

        private final Result<Unit> result;

        /**
         * The result is checked for null right after the super call, so a missing result fails when
         * the event is built.
         */
        public AuthenticateResultReturned(boolean isForeground, Result<Unit> result) {
            super(null);
            Intrinsics.f(result, "result");
            this.isForeground = isForeground;
            this.result = result;
        }

        public final Result<Unit> getResult() {
            return this.result;
        }

        public final boolean getIsForeground() {
            return this.isForeground;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof AuthenticateResultReturned)) return false;
            AuthenticateResultReturned authenticateResultReturned = (AuthenticateResultReturned) other;
            // The boolean flag is compared first, then the result, and the first mismatch ends the
            // check.
            if (this.isForeground != authenticateResultReturned.isForeground) return false;
            if (!Intrinsics.b(this.result, authenticateResultReturned.result)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // The flag becomes 0 or 1 and is weighted by 31 before the result's hash is added; for
            // example isForeground true with a result hashing to 7 gives 31 + 7 = 38.
            int i = this.isForeground ? 1 : 0;
            if (i != 0) {
                i = 1;
            }
            return this.result.hashCode() + (i * 31);
        }

        @Override
        public String toString() {
            return "AuthenticateResultReturned(isForeground=" + this.isForeground + ", result=" + this.result + ")";
        }
    }

    public static final class CustomTabsRedirectReceived extends AuthEvent {

        private String code;

        protected CustomTabsRedirectReceived() {
            super(null);
        }

        public final String getCode() {
            return this.code;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof CustomTabsRedirectReceived)) return false;
            // Equality rests on the code alone.
            if (!Intrinsics.b(this.code, ((CustomTabsRedirectReceived) other).code)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return this.code.hashCode();
        }

        @Override
        public String toString() {
            return "CustomTabsRedirectReceived(code=" + this.code + ")";
        }
    }

    public static final class DidEnterForeground extends AuthEvent {
        private final boolean isLoggedIn;

        private final String code;

        public DidEnterForeground(boolean isLoggedIn, String code) {
            super(null);
            this.isLoggedIn = isLoggedIn;
            this.code = code;
        }

        public final String getCode() {
            return this.code;
        }

        public final boolean getIsLoggedIn() {
            return this.isLoggedIn;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof AuthEvent.DidEnterForeground)) return false;
            AuthEvent.DidEnterForeground didEnterForeground = (AuthEvent.DidEnterForeground) other;
            if (this.isLoggedIn != didEnterForeground.isLoggedIn) return false;
            if (!Intrinsics.b(this.code, didEnterForeground.code)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Same scheme as the other flagged events: isLoggedIn gives 0 or 1, times 31, plus the
            // code's hash, or 0 when code is null; isLoggedIn true with a null code hashes to 31.
            int i = this.isLoggedIn ? 1 : 0;
            if (i != 0) {
                i = 1;
            }
            int i2 = i * 31;
            String code = this.code;
            return i2 + (code == null ? 0 : code.hashCode());
        }

        @Override
        public String toString() {
            return "DidEnterForeground(isLoggedIn=" + this.isLoggedIn + ", code=" + this.code + ")";
        }
    }

    public static final class IdleEvent extends AuthEvent {
        /**
         * The only instance, since the constructor is private; equals is not overridden, so
         * equality falls back to identity, which is enough because no second instance exists.
         */
        public static final IdleEvent INSTANCE = new IdleEvent();

        private IdleEvent() {
            super(null);
        }
    }

    /**
     * All three values are required, and the null checks run right after the super call.
     */
    public static final class OauthCredentialsGenerated extends AuthEvent {

        private final String secret;

        private final String verifier;

        private final String challenge;

        public OauthCredentialsGenerated(String secret, String verifier, String challenge) {
            super(null);
            Intrinsics.f(secret, "secret");
            Intrinsics.f(verifier, "verifier");
            Intrinsics.f(challenge, "challenge");
            this.secret = secret;
            this.verifier = verifier;
            this.challenge = challenge;
        }

        public final String getChallenge() {
            return this.challenge;
        }

        public final String getSecret() {
            return this.secret;
        }

        public final String getVerifier() {
            return this.verifier;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof AuthEvent.OauthCredentialsGenerated)) return false;
            AuthEvent.OauthCredentialsGenerated oauthCredentialsGenerated = (AuthEvent.OauthCredentialsGenerated) other;
            if (!Intrinsics.b(this.secret, oauthCredentialsGenerated.secret)) return false;
            if (!Intrinsics.b(this.verifier, oauthCredentialsGenerated.verifier)) return false;
            if (!Intrinsics.b(this.challenge, oauthCredentialsGenerated.challenge)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // No null guards are applied here: with field hashes s, v and c the result is (s*31 +
            // v)*31 + c, so hashes 1, 2 and 3 give (31 + 2)*31 + 3 = 1026.
            return (this.secret.hashCode() * 31 + this.verifier.hashCode()) * 31 + this.challenge.hashCode();
        }

        @Override
        public String toString() {
            return "OauthCredentialsGenerated(secret=" + this.secret + ", verifier=" + this.verifier + ", challenge=" + this.challenge + ")";
        }
    }

    public static final class ResetEvent extends AuthEvent {
        /**
         * Single shared instance, recognised by identity like IdleEvent.
         */
        public static final ResetEvent INSTANCE = new ResetEvent();

        private ResetEvent() {
            super(null);
        }
    }

    public static final class WebViewRedirectReceived extends AuthEvent {
        private final boolean isForeground;

        private final String secret;

        private final String code;

        /**
         * All three values are stored as given; secret and code may be null, and equals and
         * hashCode both allow for that.
         */
        public WebViewRedirectReceived(boolean isForeground, String secret, String code) {
            super(null);
            this.isForeground = isForeground;
            this.secret = secret;
            this.code = code;
        }

        public final String getCode() {
            return this.code;
        }

        public final String getSecret() {
            return this.secret;
        }

        public final boolean getIsForeground() {
            return this.isForeground;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof AuthEvent.WebViewRedirectReceived)) return false;
            AuthEvent.WebViewRedirectReceived webViewRedirectReceived = (AuthEvent.WebViewRedirectReceived) other;
            if (this.isForeground != webViewRedirectReceived.isForeground) return false;
            if (!Intrinsics.b(this.secret, webViewRedirectReceived.secret)) return false;
            if (!Intrinsics.b(this.code, webViewRedirectReceived.code)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // With isForeground false and both strings null the hash is 0; with isForeground true,
            // a secret hashing to 2 and a null code it is (31 + 2) * 31 = 1023.
            int i = this.isForeground ? 1 : 0;
            if (i != 0) {
                i = 1;
            }
            int i2 = i * 31;
            String secret = this.secret;
            int i3 = (i2 + (secret == null ? 0 : secret.hashCode())) * 31;
            String code = this.code;
            return i3 + (code != null ? code.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "WebViewRedirectReceived(isForeground=" + this.isForeground + ", secret=" + this.secret + ", code=" + this.code + ")";
        }
    }

    public static final class WillEnterForeground extends AuthEvent {
        private final boolean isLoggedIn;

        public WillEnterForeground(boolean isLoggedIn) {
            super(null);
            this.isLoggedIn = isLoggedIn;
        }

        public final boolean getIsLoggedIn() {
            return this.isLoggedIn;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof AuthEvent.WillEnterForeground)) return false;
            return this.isLoggedIn == ((AuthEvent.WillEnterForeground) other).isLoggedIn;
        }

        @Override
        public int hashCode() {
            // The hash is the flag itself as 0 or 1, so equal events hash alike and the two
            // possible values hash differently.
            int i = this.isLoggedIn ? 1 : 0;
            if (i != 0) {
                i = 1;
            }
            return i;
        }

        @Override
        public String toString() {
            return "WillEnterForeground(isLoggedIn=" + this.isLoggedIn + ")";
        }
    }
}
