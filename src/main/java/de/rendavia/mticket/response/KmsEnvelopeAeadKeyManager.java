/*
 * Plugs KMS envelope AEAD keys into the Tink registry. A key stores only parameters. The primitive
 * factory reads the key-encryption-key URI and asks KmsClientRegistry for the client matching it.
 * It obtains a CryptoKey from that client and wraps it, with the key's DEK template, in a
 * KeyWrappingAead. The key factory builds new keys by copying the requested format into the params
 * and stamping the version returned by getVersion.
 */
package de.rendavia.mticket.response;

import java.security.GeneralSecurityException;
import com.google.crypto.tink.KeyTypeManager;
import com.google.crypto.tink.proto.KmsEnvelopeAeadKey;
import com.google.crypto.tink.proto.KmsEnvelopeAeadKeyFormat;
import com.google.crypto.tink.subtle.Validators;
import com.google.crypto.tink.Registry;
import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public class KmsEnvelopeAeadKeyManager extends KeyTypeManager<KmsEnvelopeAeadKey> {
    KmsEnvelopeAeadKeyManager() {
        super(KmsEnvelopeAeadKey.class, new KeyTypeManager.PrimitiveFactory<CryptoKey, KmsEnvelopeAeadKey>(CryptoKey.class) {
            @Override
            public CryptoKey getPrimitive(KmsEnvelopeAeadKey key) throws GeneralSecurityException {
                String kekUri = key.getParams().getKekUri();
                CryptoKey kms = KmsClientRegistry.getClient(kekUri).b(kekUri);
                return new KeyWrappingAead(key.getParams().getDekTemplate(), kms);
            }
        });
    }

    /**
     * The constructor is package-private, so this is the outside entry point; newKeyAllowed tells
     * the registry whether it may create fresh keys of this type.
     */
    public static void register(boolean newKeyAllowed) throws GeneralSecurityException {
        Registry.registerKeyManager(new KmsEnvelopeAeadKeyManager(), newKeyAllowed);
    }

    @Override
    public KeyTypeManager.KeyFactory<KmsEnvelopeAeadKeyFormat, KmsEnvelopeAeadKey> keyFactory() {
        return new KeyTypeManager.KeyFactory<KmsEnvelopeAeadKeyFormat, KmsEnvelopeAeadKey>(KmsEnvelopeAeadKeyFormat.class) {
            @Override
            public KmsEnvelopeAeadKey createKey(KmsEnvelopeAeadKeyFormat keyFormat) throws GeneralSecurityException {
                return KmsEnvelopeAeadKey.newBuilder().setParams(keyFormat).setVersion(KmsEnvelopeAeadKeyManager.this.getVersion()).build();
            }

            @Override
            public KmsEnvelopeAeadKeyFormat parseKeyFormat(ByteString byteString) throws InvalidProtocolBufferException {
                return KmsEnvelopeAeadKeyFormat.parseFrom(byteString, ExtensionRegistryLite.getEmptyRegistry());
            }

            @Override
            public void validateKeyFormat(KmsEnvelopeAeadKeyFormat format) throws GeneralSecurityException {
            }
        };
    }

    @Override
    public KeyData.KeyMaterialType keyMaterialType() {
        // REMOTE because the key holds a URI and a template, not secret bytes; the wrapping key
        // stays with the KMS.
        return KeyData.KeyMaterialType.REMOTE;
    }

    @Override
    public KmsEnvelopeAeadKey parseKey(ByteString byteString) throws InvalidProtocolBufferException {
        return KmsEnvelopeAeadKey.parseFrom(byteString, ExtensionRegistryLite.getEmptyRegistry());
    }

    @Override
    public void validateKey(KmsEnvelopeAeadKey key) throws GeneralSecurityException {
        // Rejects keys whose version is newer than getVersion(), which is 0, so only version 0
        // keys pass.
        Validators.validateVersion(key.getVersion(), getVersion());
    }

    @Override
    public String getKeyType() {
        return "type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey";
    }

    public int getVersion() {
        return 0;
    }
}
