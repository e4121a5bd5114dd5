/*
 * Registers with Tink's Registry a key type manager that turns ChaCha20-Poly1305 key protos into
 * CryptoKey primitives backed by KeyCipherImpl. Stored key bytes go through parseKey, which turns
 * bytes into a proto, and validateKey, which checks the version and the 32-byte length, before the
 * primitive factory given to the superclass constructor copies the raw key out. New keys come from
 * keyFactory, which fills a fresh proto with 32 random bytes at this manager's version. register
 * adds an instance to the Registry and passes newKeyAllowed through, which decides whether the
 * Registry may generate new keys of this type.
 */
package de.rendavia.mticket.response;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.security.GeneralSecurityException;
import com.google.crypto.tink.KeyTypeManager;
import com.google.crypto.tink.proto.ChaCha20Poly1305Key;
import com.google.crypto.tink.proto.ChaCha20Poly1305KeyFormat;
import com.google.crypto.tink.Registry;
import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.subtle.Validators;

public class ChaCha20Poly1305KeyManager extends KeyTypeManager<ChaCha20Poly1305Key> {
    ChaCha20Poly1305KeyManager() {
        // The factory copies the key bytes out of the proto and does no length check of its own;
        // the 32-byte rule lives in validateKey.
        super(ChaCha20Poly1305Key.class, new PrimitiveFactory<CryptoKey, ChaCha20Poly1305Key>(CryptoKey.class) {
            @Override
            public CryptoKey getPrimitive(ChaCha20Poly1305Key keyProto) throws GeneralSecurityException {
                return new KeyCipherImpl(keyProto.getKeyValue().toByteArray());
            }
        });
    }

    public static void register(boolean newKeyAllowed) throws GeneralSecurityException {
        Registry.registerKeyManager(new ChaCha20Poly1305KeyManager(), newKeyAllowed);
    }

    /**
     * Version 0 is both the version stamped on created keys and the highest version validateKey
     * accepts, so a key proto with version 1 is rejected.
     */
    public int getVersion() {
        return 0;
    }

    @Override
    public ChaCha20Poly1305Key parseKey(ByteString byteString) throws InvalidProtocolBufferException {
        // Parsing uses the empty extension registry, so no proto extensions are recognised in the
        // key bytes.
        return ChaCha20Poly1305Key.parseFrom(byteString, ExtensionRegistryLite.getEmptyRegistry());
    }

    @Override
    public String getKeyType() {
        // The Registry routes key data carrying this type URL to this manager.
        return "type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key";
    }

    @Override
    public KeyData.KeyMaterialType keyMaterialType() {
        return KeyData.KeyMaterialType.SYMMETRIC;
    }

    @Override
    public void validateKey(ChaCha20Poly1305Key keyProto) throws GeneralSecurityException {
        Validators.validateVersion(keyProto.getVersion(), getVersion());
        // ChaCha20-Poly1305 takes a 256-bit key, so any other key length is rejected, including an
        // empty key value.
        if (keyProto.getKeyValue().size() != 32) {
            throw new GeneralSecurityException("invalid ChaCha20Poly1305Key: incorrect key length");
        }
    }

    @Override
    public KeyFactory<ChaCha20Poly1305KeyFormat, ChaCha20Poly1305Key> keyFactory() {
        return new KeyFactory<ChaCha20Poly1305KeyFormat, ChaCha20Poly1305Key>(ChaCha20Poly1305KeyFormat.class) {
            @Override
            public ChaCha20Poly1305KeyFormat parseKeyFormat(ByteString byteString) throws InvalidProtocolBufferException {
                return ChaCha20Poly1305KeyFormat.parseFrom(byteString, ExtensionRegistryLite.getEmptyRegistry());
            }

            // The empty body accepts every parsed format, because createKey reads nothing from it.
            @Override
            public void validateKeyFormat(ChaCha20Poly1305KeyFormat keyFormat) throws GeneralSecurityException {
            }

            @Override
            public ChaCha20Poly1305Key createKey(ChaCha20Poly1305KeyFormat keyFormat) throws GeneralSecurityException {
                // Each call draws 32 fresh random bytes and stamps the manager's version, so a
                // created key passes validateKey.
                return ChaCha20Poly1305Key.newBuilder().setVersion(ChaCha20Poly1305KeyManager.this.getVersion())
                        .setKeyValue(ByteString.copyFrom(ByteUtils.randomBytes(32))).build();
            }
        };
    }
}
