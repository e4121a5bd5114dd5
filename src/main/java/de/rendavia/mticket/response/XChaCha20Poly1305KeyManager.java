/*
 * Handles XChaCha20-Poly1305 keys for a Tink-style registry. It parses serialized key protos,
 * checks their version and 32-byte length, and turns the key bytes into a SecretKeyCipher
 * primitive. Its key factory creates new keys of 32 random bytes at version 0, so they pass
 * validateKey. register hands a new instance to PrimitiveRegistry together with the newKeyAllowed
 * flag. The keys are symmetric and identified by the Tink type URL.
 */
package de.rendavia.mticket.response;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.security.GeneralSecurityException;

public class XChaCha20Poly1305KeyManager extends KeyTypeHandler<XChaCha20Poly1305KeyProto> {
    XChaCha20Poly1305KeyManager() {
        super(
                        XChaCha20Poly1305KeyProto.class,
                        new PrimitiveFactory<CryptoKey, XChaCha20Poly1305KeyProto>(CryptoKey.class) {
                            @Override
                            public CryptoKey createPrimitive(XChaCha20Poly1305KeyProto key) throws GeneralSecurityException {
                                // The factory does not check the key length itself; validateKey
                                // enforces it.
                                return new SecretKeyCipher(key.getKeyValue().toByteArray());
                            }
                        });
    }

    public static void register(boolean newKeyAllowed) throws GeneralSecurityException {
        PrimitiveRegistry.registerKeyManager(
                new XChaCha20Poly1305KeyManager(), newKeyAllowed);
    }

    @Override
    public String getTypeUrl() {
        return "type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key";
    }

    @Override
    public Primitive.KeyKind keyMaterialType() {
        return Primitive.KeyKind.SYMMETRIC;
    }

    @Override
    public XChaCha20Poly1305KeyProto parseKey(ByteString byteString) throws InvalidProtocolBufferException {
        return XChaCha20Poly1305KeyProto.parseFrom(byteString, ExtensionRegistryLite.getEmptyRegistry());
    }

    @Override
    public void validateKey(XChaCha20Poly1305KeyProto key) throws GeneralSecurityException {
        // Compares the key's version against this manager's version, which is 0.
        KeyValidation.validateVersion(key.getVersion(), getVersion());
        // XChaCha20-Poly1305 uses a 256-bit key, so any length other than 32 bytes is rejected.
        if (key.getKeyValue().size() != 32) {
            throw new GeneralSecurityException("invalid XChaCha20Poly1305Key: incorrect key length");
        }
    }

    public int getVersion() {
        return 0;
    }

    @Override
    public KeyFactory<KeysetMessage, XChaCha20Poly1305KeyProto> keyFactory() {
        // The key format is a KeysetMessage. validateKeyFormat has an empty body, so every format
        // is accepted.
        return new KeyFactory<KeysetMessage, XChaCha20Poly1305KeyProto>(KeysetMessage.class) {
            @Override
            public void validateKeyFormat(KeysetMessage keyFormat) throws GeneralSecurityException {
            }

            @Override
            public KeysetMessage parseKeyProto(ByteString byteString) throws InvalidProtocolBufferException {
                return KeysetMessage.parseFrom(byteString, ExtensionRegistryLite.getEmptyRegistry());
            }

            @Override
            public XChaCha20Poly1305KeyProto createKey(KeysetMessage format) throws GeneralSecurityException {
                // The format is ignored. Each call draws 32 fresh random bytes and stamps the
                // version from getVersion.
                return XChaCha20Poly1305KeyProto.newBuilder()
                        .setVersion(XChaCha20Poly1305KeyManager.this.getVersion())
                        .setKeyValue(ByteString.copyFrom(ByteUtils.randomBytes(32)))
                        .build();
            }
        };
    }
}
