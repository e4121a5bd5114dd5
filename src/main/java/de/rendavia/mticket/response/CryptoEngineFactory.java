/*
 * Creates JCA engines such as Cipher and Mac by trying an ordered list of preferred security
 * providers, then the platform default. The static initializer builds that list once: on Android
 * it holds whichever of two named providers are registered, and elsewhere it is empty. Each
 * factory pairs the shared list with a wrapper that knows how to call getInstance for one engine
 * type. createEngine walks the list and returns the first engine created.
 */
package de.rendavia.mticket.response;

import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import javax.crypto.Cipher;
import javax.crypto.Mac;

public final class CryptoEngineFactory<T_WRAPPER extends CryptoEngineWrapper<T_ENGINE>, T_ENGINE> {
    public static final CryptoEngineFactory<CryptoEngineWrapper.CipherWrapper, Cipher> CIPHER_FACTORY;
    private static List<Provider> availableProviders;
    public static final CryptoEngineFactory<CryptoEngineWrapper.MacWrapper, Mac> MAC_FACTORY;
    private T_WRAPPER wrapper;
    private  List<Provider> preferredProviders;
    private  boolean allowFallback;
    private static final Logger LOGGER = Logger.getLogger(CryptoEngineFactory.class.getName());

    static {
        // Provider lookup happens once at class load, so providers registered later are not seen.
        if (PlatformUtil.isAndroid()) {
            availableProviders = lookupProviders("GmsCore_OpenSSL", "AndroidOpenSSL");
        } else {
            availableProviders = new ArrayList<Provider>();
        }

        CIPHER_FACTORY = new CryptoEngineFactory<>(new CryptoEngineWrapper.CipherWrapper());
        MAC_FACTORY = new CryptoEngineFactory<>(new CryptoEngineWrapper.MacWrapper());
        new CryptoEngineFactory<>(new CryptoEngineWrapper.SignatureWrapper());
        new CryptoEngineFactory<>(new CryptoEngineWrapper.MessageDigestWrapper());
        new CryptoEngineFactory<>(new CryptoEngineWrapper.KeyAgreementWrapper());
        new CryptoEngineFactory<>(new CryptoEngineWrapper.KeyPairGeneratorWrapper());
        new CryptoEngineFactory<>(new CryptoEngineWrapper.KeyFactoryWrapper());

    }

    public CryptoEngineFactory(T_WRAPPER engineEngineWrapper) {
        this.wrapper = engineEngineWrapper;
        // Every factory refers to the same static provider list instead of its own copy.
        this.preferredProviders = availableProviders;
        this.allowFallback = true;
    }

    /**
     * Keeps the order of the given names and skips, with a log line, any name that is not
     * registered.
     */
    public static List<Provider> lookupProviders(String... providerNames) {
        List<Provider> listOfProviders = new ArrayList<>();

        for (String providerName : providerNames) {
            Provider provider = Security.getProvider(providerName);
            if (provider != null) {
                listOfProviders.add(provider);
            } else {
                LOGGER.info(String.format("Provider %s not available", new Object[]{providerName}));
            }
        }
        return listOfProviders;
    }

    // Tries the preferred providers in order, then falls back to the default provider
    public T_ENGINE createEngine(String algorithm) throws GeneralSecurityException {
        Throwable firstError = null;
        // Any exception from a provider moves on to the next one; only the first is kept as the
        // cause.
        for (Provider provider : this.preferredProviders) {
            try {
                return this.wrapper.getInstance(algorithm, provider);
            } catch (Exception e) {
                if (firstError == null) {
                    firstError = e;
                }
            }
        }
        if (!this.allowFallback) {
            throw new GeneralSecurityException("No good Provider found.", firstError);
        }
        // Passing a null provider lets the wrapper fall back to the default provider lookup, since
        // allowFallback is always true from the constructor.
        return this.wrapper.getInstance(algorithm, null);
    }
}
