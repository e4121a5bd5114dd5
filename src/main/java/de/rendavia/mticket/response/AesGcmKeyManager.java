/*
 * Plugs AES-GCM keys into Tink's key-manager registry through register. The key factory validates
 * a requested key size and fills a VersionedKeyValue with that many random bytes at version 0. The
 * primitive factory wraps the stored key bytes in an AesGcmJce AEAD. aes256GcmTemplate serializes
 * a 32-byte key format under this manager's type URL, so keys generated from that template come
 * back through createKey.
 */
package de.rendavia.mticket.response;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.security.GeneralSecurityException;
import com.google.crypto.tink.KeyTypeManager;
import com.google.crypto.tink.proto.AesGcmKeyFormat;
import com.google.crypto.tink.KeyTemplate;
import com.google.crypto.tink.Aead;
import com.google.crypto.tink.Registry;
import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.subtle.AesGcmJce;
import com.google.crypto.tink.subtle.Random;
import com.google.crypto.tink.subtle.Validators;

/**
 * This key manager generates new {@code AesGcmKey} keys and produces new instances of {@code
 * AesGcmCipher}.
 */
public final class AesGcmKeyManager extends KeyTypeManager<VersionedKeyValue> {

    AesGcmKeyManager() {
        super(
                VersionedKeyValue.class,
                new KeyTypeManager.PrimitiveFactory<Aead, VersionedKeyValue>(Aead.class) {
                    @Override
                    public Aead getPrimitive(VersionedKeyValue keyProto) throws GeneralSecurityException {
                        // The key bytes go to the AEAD as stored, and their size is checked in
                        // validateKey, not here.
                        return new AesGcmJce(keyProto.getKeyValue().toByteArray());
                    }
                });
    }

    @Override
    public String getKeyType() {
        return "type.googleapis.com/google.crypto.tink.AesGcmKey";
    }

    @Override
    public KeyData.KeyMaterialType keyMaterialType() {
        return KeyData.KeyMaterialType.SYMMETRIC;
    }

    /**
     * This is the highest key version accepted; createKey stamps it on every new key.
     */
    public int getVersion() {
        return 0;
    }

    @Override
    public VersionedKeyValue parseKey(ByteString byteString)
            throws InvalidProtocolBufferException {
        return VersionedKeyValue.parseFrom(byteString, ExtensionRegistryLite.getEmptyRegistry());
    }

    @Override
    public void validateKey(VersionedKeyValue keyProto) throws GeneralSecurityException {
        // The version must lie between 0 and getVersion(), so any key marked 1 or higher fails
        // with a GeneralSecurityException.
        Validators.validateVersion(keyProto.getVersion(), getVersion());
        // Only AES sizes accepted by Tink's validator (16 or 32 bytes) pass, and any other length
        // throws.
        Validators.validateAesKeySize(keyProto.getKeyValue().size());
    }

    @Override
    public KeyTypeManager.KeyFactory<AesGcmKeyFormat, VersionedKeyValue> keyFactory() {
        return new KeyTypeManager.KeyFactory<AesGcmKeyFormat, VersionedKeyValue>(
                AesGcmKeyFormat.class) {
            @Override
            public VersionedKeyValue createKey(AesGcmKeyFormat format)
                    throws GeneralSecurityException {
                // Draws getKeySize() random bytes, for example 32 for aes256GcmTemplate.
                // validateKeyFormat checks that same size.
                return VersionedKeyValue.newBuilder()
                        .setKeyValue(ByteString.copyFrom(Random.randBytes(format.getKeySize())))
                        .setVersion(AesGcmKeyManager.this.getVersion())
                        .build();
            }

            @Override
            public AesGcmKeyFormat parseKeyFormat(ByteString byteString)
                    throws InvalidProtocolBufferException {
                return AesGcmKeyFormat.parseFrom(byteString, ExtensionRegistryLite.getEmptyRegistry());
            }

            @Override
            public void validateKeyFormat(AesGcmKeyFormat format) throws GeneralSecurityException {
                Validators.validateAesKeySize(format.getKeySize());
            }
        };
    }

    /**
     * Template for 32-byte keys whose ciphertexts carry Tink's output prefix.
     */
    public static final KeyTemplate aes256GcmTemplate() {
        return createKeyTemplate(32, KeyTemplate.OutputPrefixType.TINK);
    }

    private static KeyTemplate createKeyTemplate(
            int keySize, KeyTemplate.OutputPrefixType outputPrefixType) {
        AesGcmKeyFormat format = AesGcmKeyFormat.newBuilder().setKeySize(keySize).build();
        // A temporary manager supplies the type URL, so templates and registered keys share one
        // string.
        return KeyTemplate.create(
                new AesGcmKeyManager().getKeyType(),
                format.toByteArray(),
                outputPrefixType);
    }

    /**
     * newKeyAllowed decides whether the registry may generate new keys of this type or only use
     * existing ones.
     */
    public static void register(boolean newKeyAllowed) throws GeneralSecurityException {
        Registry.registerKeyManager(new AesGcmKeyManager(), newKeyAllowed);
    }
}
