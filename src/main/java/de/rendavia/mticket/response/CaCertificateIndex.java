/*
 * Finds the CA certificate that issued a given certificate. The constructor groups the supplied CA
 * certificates by subject name. A lookup takes the candidates whose subject equals the
 * certificate's issuer name and returns the first one whose public key verifies the certificate's
 * signature, or null if none does. Insertion-ordered collections keep the candidates in the order
 * they were passed in.
 */
package de.rendavia.mticket.response;

import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class CaCertificateIndex implements IssuerCertificateLookup {
    private final Map<X500Principal, Set<X509Certificate>> issuersToCertificates;

    public CaCertificateIndex(X509Certificate... caCerts) {
        Intrinsics.checkNotNullParameter(caCerts, "caCerts");
        Map linkedHashMap = new LinkedHashMap();
        int length = caCerts.length;
        int i = 0;
        while (i < length) {
            X509Certificate x509Certificate = caCerts[i];
            i++;
            X500Principal subjectX500Principal = x509Certificate.getSubjectX500Principal();
            Intrinsics.checkNotNullExpressionValue(subjectX500Principal, "caCert.subjectX500Principal");
            Object obj = linkedHashMap.get(subjectX500Principal);
            if (obj == null) {
                // Certificates that share a subject, such as a CA reissued with a new key, share
                // one set, and identical certificates collapse to a single entry.
                obj = new LinkedHashSet();
                linkedHashMap.put(subjectX500Principal, obj);
            }
            ((Set) obj).add(x509Certificate);
        }
        this.issuersToCertificates = linkedHashMap;
    }

    @Override
    public X509Certificate findByIssuerAndSignature(X509Certificate cert) {
        Intrinsics.checkNotNullParameter(cert, "cert");
        X500Principal issuerX500Principal = cert.getIssuerX500Principal();
        Iterable<X509Certificate> iterable = this.issuersToCertificates.get(issuerX500Principal);
        X509Certificate result = null;
        if (iterable != null) {
            for (X509Certificate candidate : iterable) {
                boolean verified = false;
                // Any verification exception, whether from a wrong key, a bad signature or an
                // unsupported algorithm, just moves on to the next candidate.
                try {
                    cert.verify(candidate.getPublicKey());
                    verified = true;
                } catch (Exception unused) {
                }
                if (verified) {
                    result = candidate;
                    break;
                }
            }
        }
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        // Two indexes are equal when they map the same subjects to equal certificate sets.
        if (obj == this || ((obj instanceof CaCertificateIndex) && Intrinsics.areEqual((Object) ((CaCertificateIndex) obj).issuersToCertificates, (Object) this.issuersToCertificates))) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.issuersToCertificates.hashCode();
    }
}
