/*
 * Tink key manager for AES-EAX keys: it parses serialized key messages, validates them, and turns
 * a valid key into an AesEaxCipher primitive. Through keyFormatFactory it also validates key
 * formats and generates new keys from them with random key bytes. registerAesEaxKeyManager passes
 * a fresh instance to PrimitiveRegistry along with the caller's newKeyAllowed flag. Key and format
 * validation apply the same IV rule, which accepts only 12 or 16 bytes.
 */
package de.rendavia.mticket.response;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.security.GeneralSecurityException;
import com.google.crypto.tink.proto.AesEaxKeyFormat;
import com.google.crypto.tink.subtle.Validators;

public final class AesEaxKeyManager extends KeyManagerBase<KeyMessage> {
    AesEaxKeyManager() {
        // The anonymous factory is the only route from a parsed KeyMessage to a usable CryptoKey
        // primitive.
        super(KeyMessage.class, new KeyManagerBase.PrimitiveFactory<CryptoKey, KeyMessage>(CryptoKey.class) {
            @Override
            public CryptoKey createPrimitive(KeyMessage key) throws GeneralSecurityException {
                // Builds the cipher from a byte copy of the raw key and the IV size stored in the
                // key's params.
                return new AesEaxCipher(key.getKey().toByteArray(), key.getParams().getIvSize());
            }
        });
    }

    public static void registerAesEaxKeyManager(boolean newKeyAllowed) throws GeneralSecurityException {
        PrimitiveRegistry.registerKeyManager(new AesEaxKeyManager(), newKeyAllowed);
    }

    public int getVersion() {
        // validateKey passes this to Validators.validateVersion as the highest accepted key
        // version, and createKey stamps it onto new keys.
        return 0;
    }

    @Override
    public String getTypeUrl() {
        return "type.googleapis.com/google.crypto.tink.AesEaxKey";
    }

    @Override
    public Primitive.KeyKind keyMaterialType() {
        return Primitive.KeyKind.SYMMETRIC;
    }

    @Override
    public KeyMessage parseKey(ByteString byteString) throws InvalidProtocolBufferException {
        // The empty extension registry means that no protobuf extensions are resolved while
        // parsing.
        return KeyMessage.parseFrom(byteString, ExtensionRegistryLite.getEmptyRegistry());
    }

    @Override
    public void validateKey(KeyMessage keyProto)
            throws GeneralSecurityException {
        Validators.validateVersion(keyProto.getVersion(), getVersion());
        Validators.validateKeySize(keyProto.getKey().size());
        // The IV check runs after the version and key-size checks, so a key that fails more than
        // one check reports the earliest failure, for example an IV size of 8.
        if (keyProto.getParams().getIvSize() != 12
                && keyProto.getParams().getIvSize() != 16) {
            throw new GeneralSecurityException("invalid IV size; acceptable values have 12 or 16 bytes");
        }
    }

    @Override
    public KeyManagerBase.KeyFactory<AesEaxKeyFormat, KeyMessage> keyFormatFactory() {
        return new KeyManagerBase.KeyFactory<AesEaxKeyFormat, KeyMessage>(AesEaxKeyFormat.class) {
            @Override
            public void validateKeyFormat(AesEaxKeyFormat format)
                    throws GeneralSecurityException {
                // The same rules are checked here, on the format, so a bad format is rejected
                // before any key bytes are generated.
                Validators.validateKeySize(format.getKeySize());
                if (format.getParams().getIvSize() != 12
                        && format.getParams().getIvSize() != 16) {
                    throw new GeneralSecurityException("invalid IV size; acceptable values have 12 or 16 bytes");
                }
            }

            @Override
            public AesEaxKeyFormat parseKeyFormat(ByteString byteString)
                    throws InvalidProtocolBufferException {
                return AesEaxKeyFormat.parseFrom(byteString, ExtensionRegistryLite.getEmptyRegistry());
            }

            @Override
            public KeyMessage createKey(AesEaxKeyFormat format) throws GeneralSecurityException {
                // The key length equals the format's key size, the params are copied from the
                // format unchanged, and the version comes from the enclosing manager.
                return KeyMessage.newBuilder().setKey(ByteString.copyFrom(ByteUtils
                                .randomBytes(format.getKeySize()))).setParams(format.getParams())
                        .setVersion(AesEaxKeyManager.this.getVersion()).build();
            }
        };
    }
}
