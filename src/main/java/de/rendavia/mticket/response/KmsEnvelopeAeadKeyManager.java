package de.rendavia.mticket.response;

import java.security.GeneralSecurityException;
import com.google.crypto.tink.KeyTypeManager;
import com.google.crypto.tink.proto.KmsEnvelopeAeadKey;
import com.google.crypto.tink.proto.KmsEnvelopeAeadKeyFormat;
import com.google.crypto.tink.subtle.Validators;

public class KmsEnvelopeAeadKeyManager extends KeyTypeManager<KmsEnvelopeAeadKey> {
    KmsEnvelopeAeadKeyManager() {
        // For each primitive, the same kekUri selects the client from KmsClientRegistry and is
        // also passed to that client. The result is wrapped in KeyWrappingAead.
        super(KmsEnvelopeAeadKey.class, new KeyTypeManager.PrimitiveFactory<CryptoKey, KmsEnvelopeAeadKey>(CryptoKey.class) {
            @Override
            public CryptoKey getPrimitive(KmsEnvelopeAeadKey key) throws GeneralSecurityException {
                String kekUri = key.Q().Q();
                CryptoKey kms = KmsClientRegistry.getClient(kekUri).b(kekUri);
                return new KeyWrappingAead(key.Q().P(), kms);
            }
        });
    }

    /**
     * The constructor is package-private, so this method is how the manager gets registered.
     * newKeyAllowed is passed through unchanged.
     */
    public static void register(boolean newKeyAllowed) throws GeneralSecurityException {
        PrimitiveRegistry.q(new KmsEnvelopeAeadKeyManager(), newKeyAllowed);
    }

    @Override
    public KeyTypeManager.KeyFactory<KmsEnvelopeAeadKeyFormat, KmsEnvelopeAeadKey> e() {
        return new KeyTypeManager.KeyFactory<KmsEnvelopeAeadKeyFormat, KmsEnvelopeAeadKey>(KmsEnvelopeAeadKeyFormat.class) {
            @Override
            public KmsEnvelopeAeadKey a(KmsEnvelopeAeadKeyFormat keyFormat) throws GeneralSecurityException {
                // New keys carry this manager's getVersion() value, which is 0.
                return KmsEnvelopeAeadKey.S().F(keyFormat).G(KmsEnvelopeAeadKeyManager.this.getVersion()).B();
            }

            @Override
            public KmsEnvelopeAeadKeyFormat c(com.google.crypto.tink.shaded.protobuf.i byteString) throws com.google.crypto.tink.shaded.protobuf.c0 {
                return KmsEnvelopeAeadKeyFormat.R(byteString, com.google.crypto.tink.shaded.protobuf.q.b());
            }

            @Override
            public void d(KmsEnvelopeAeadKeyFormat format) throws GeneralSecurityException {
            }
        };
    }

    /**
     * REMOTE: the key refers to material held by the KMS behind kekUri.
     */
    @Override
    public Primitive.KeyKind f() {
        return Primitive.KeyKind.REMOTE;
    }

    @Override
    public KmsEnvelopeAeadKey g(com.google.crypto.tink.shaded.protobuf.i byteString) throws com.google.crypto.tink.shaded.protobuf.c0 {
        return KmsEnvelopeAeadKey.T(byteString, com.google.crypto.tink.shaded.protobuf.q.b());
    }

    @Override
    public void i(KmsEnvelopeAeadKey key) throws GeneralSecurityException {
        Validators.c(key.R(), getVersion());
    }

    /**
     * Type URL stored in keysets. Changing it stops existing serialized keys from matching this
     * manager.
     */
    @Override
    public String c() {
        return "type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey";
    }

    public int getVersion() {
        return 0;
    }
}
