/*
 * Models the effects that the web authentication flow emits, as a closed set of nested subclasses
 * of one abstract type. Idle and Reset carry no data and are shared singletons. LoadWebView,
 * Authenticate, ShowGenericError and ShowSecretMismatchError are immutable holders whose equals
 * and hashCode compare their fields, so two effects built from the same inputs count as equal.
 * Consumers branch on the concrete subclass and read its getters.
 */
package de.rendavia.mticket.response;

import com.vallato.networking.Status;

import java.util.Objects;

/**
 * Events of the web authentication flow.
 */
public abstract class AuthWebViewEffect {

    /**
     * The private constructor means only classes nested in this file can extend the type, so no
     * other effect kinds can be added elsewhere.
     */
    private AuthWebViewEffect() {
    }

    public static final class Idle extends AuthWebViewEffect {

        /**
         * The only Idle object, since its constructor is private, so a reference comparison is
         * enough to recognise it.
         */
        public static final Idle instance = new Idle();

        private Idle() {
        }
    }

    public static final class Reset extends AuthWebViewEffect {

        /**
         * The only Reset object, created once when the class loads, just like Idle's instance.
         */
        public static final Reset instance = new Reset();

        private Reset() {
        }
    }

    /**
     * Loads the web login with the given secret and challenge.
     */
    public static final class LoadWebView extends AuthWebViewEffect {
        /**
         * Both strings are set once in the constructor and never change, which keeps equals and
         * hashCode stable for the object's lifetime.
         */
        private final String secret;
        private final String challenge;

        public LoadWebView(String secret, String challenge) {
            this.secret = secret;
            this.challenge = challenge;
        }

        public final String getChallenge() {
            return challenge;
        }

        public final String getSecret() {
            return secret;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // The instanceof check also returns false for a null argument, so null never reaches
            // the field comparisons below.
            if (!(o instanceof LoadWebView)) {
                return false;
            }
            LoadWebView other = (LoadWebView) o;
            if (!Objects.equals(secret, other.secret)) {
                return false;
            }
            if (!Objects.equals(challenge, other.challenge)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Equal secret and challenge give equal hashes, matching equals; multiplying the first
            // hash by 31 makes the result depend on which string sits in which field.
            return secret.hashCode() * 31 + challenge.hashCode();
        }

        @Override
        public String toString() {
            return "LoadWebView(secret=" + secret + ", challenge=" + challenge + ")";
        }
    }

    /**
     * Uses authorization code and verifier to initiate backend authentication.
     */
    public static final class Authenticate extends AuthWebViewEffect {
        /**
         * Both values are final and are returned unchanged by the getters; equals compares code
         * first, then verifier.
         */
        private final String code;
        private final String verifier;

        public Authenticate(String code, String verifier) {
            this.code = code;
            this.verifier = verifier;
        }

        public final String getCode() {
            return code;
        }

        public final String getVerifier() {
            return verifier;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Authenticate)) {
                return false;
            }
            Authenticate other = (Authenticate) o;
            if (!Objects.equals(code, other.code)) {
                return false;
            }
            if (!Objects.equals(verifier, other.verifier)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Uses the same 31-based combination as LoadWebView, with code in the leading
            // position.
            return code.hashCode() * 31 + verifier.hashCode();
        }

        @Override
        public String toString() {
            return "Authenticate(code=" + code + ", verifier=" + verifier + ")";
        }
    }

    /**
     * The generic error screen for the given status.
     */
    public static final class ShowGenericError extends AuthWebViewEffect {
        /**
         * The single field decides equality, through Status's own equals.
         */
        private final Status status;

        public ShowGenericError(Status status) {
            this.status = status;
        }

        public final Status getStatus() {
            return status;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ShowGenericError)) {
                return false;
            }
            ShowGenericError other = (ShowGenericError) o;
            if (!Objects.equals(status, other.status)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Delegates to Status.hashCode, which matches equals comparing only this field.
            return status.hashCode();
        }

        @Override
        public String toString() {
            return "ShowGenericError(status=" + status + ")";
        }
    }

    /**
     * The error screen shown when the secret does not match.
     */
    public static final class ShowSecretMismatchError extends AuthWebViewEffect {
        /**
         * The single field decides equality, through ErrorMessage's own equals.
         */
        private final ErrorMessage errorMessage;

        public ShowSecretMismatchError(ErrorMessage errorMessage) {
            this.errorMessage = errorMessage;
        }

        public final ErrorMessage getErrorMessage() {
            return errorMessage;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ShowSecretMismatchError)) {
                return false;
            }
            ShowSecretMismatchError other = (ShowSecretMismatchError) o;
            if (!Objects.equals(errorMessage, other.errorMessage)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Delegates to ErrorMessage.hashCode, consistent with equals comparing only this
            // field.
            return errorMessage.hashCode();
        }

        @Override
        public String toString() {
            return "ShowSecretMismatchError(errorMessage=" + errorMessage + ")";
        }
    }

}
