/*
 * Registers the Tink key managers and the AEAD wrapper as soon as the class is initialized. The
 * static block creates each key manager, stores RegistryConfig.O() in the deprecated field and
 * then runs the registration. A GeneralSecurityException there becomes
 * ExceptionInInitializerError, so the class fails to initialize.
 */
package de.rendavia.mticket.response;

import java.security.GeneralSecurityException;
import com.google.crypto.tink.proto.RegistryConfig;

public final class SecurityInitializer {

    @Deprecated
    public static final RegistryConfig sslContext;

    static {
        new AesCtrHmacAeadKeyManager().c();
        new AesGcmKeyManager().c();
        new AesGcmSivKeyManager().c();
        new AesEaxKeyManager().c();
        new KmsAeadKeyManager().c();
        new KmsEnvelopeAeadKeyManager().c();
        new ChaCha20Poly1305KeyManager().c();
        new XChaCha20Poly1305KeyManager().c();
        sslContext = RegistryConfig.O();
        try {
            initSecurity();
        } catch (GeneralSecurityException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * Same as {@link #initSecurityProviders()}.
     */
    @Deprecated
    public static void initSecurity() throws GeneralSecurityException {
        initSecurityProviders();
    }

    /**
     * Registers the key managers and the wrapper.
     */
    public static void initSecurityProviders() throws GeneralSecurityException {
        // MacConfig is registered first, then the eight AEAD key managers, and the wrapper last.
        MacConfig.register();

        AesCtrHmacAeadKeyManager.register(true);
        AesEaxKeyManager.register(true);
        AesGcmKeyManager.register(true);
        AesGcmSivKeyManager.register(true);
        ChaCha20Poly1305KeyManager.register(true);
        KmsAeadKeyManager.register(true);
        KmsEnvelopeAeadKeyManager.register(true);
        XChaCha20Poly1305KeyManager.register(true);

        AeadWrapper.register();
    }
}
