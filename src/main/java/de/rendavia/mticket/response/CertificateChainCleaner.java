/*
 * Declares the contract for cleaning a peer's certificate chain for a hostname. Its companion's
 * buildCleaner asks OkHttp's current Platform for a platform-specific okhttp3 cleaner bound to the
 * given trust manager, and rejects a null trust manager.
 */
package de.rendavia.mticket.response;

import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class CertificateChainCleaner {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final okhttp3.internal.tls.CertificateChainCleaner buildCleaner(X509TrustManager trustManager) {
            Intrinsics.checkNotNullParameter(trustManager, "trustManager");
            return okhttp3.internal.platform.Platform.Companion.get().buildCertificateChainCleaner(trustManager);
        }
    }

    /**
     * Implementations return the cleaned chain or throw SSLPeerUnverifiedException when the chain
     * cannot be accepted.
     */
    public abstract List<Certificate> clean(List<? extends Certificate> chain, String hostname) throws SSLPeerUnverifiedException;
}
