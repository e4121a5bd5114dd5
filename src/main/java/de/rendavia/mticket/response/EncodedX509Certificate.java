/*
 * Certificate wrapper that answers getEncoded with the byte array given at construction, returned
 * as is, instead of the wrapped certificate's own encoding.
 */
package de.rendavia.mticket.response;

import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;

final class EncodedX509Certificate extends WrappedX509Certificate {
    private final byte[] encodedBytes;

    public EncodedX509Certificate(X509Certificate x509Certificate, byte[] encodedBytes) {
        super(x509Certificate);
        this.encodedBytes = encodedBytes;
    }

    @Override
    public final byte[] getEncoded() throws CertificateEncodingException {
        return this.encodedBytes;
    }
}
