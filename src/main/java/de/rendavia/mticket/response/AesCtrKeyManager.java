/*
 * Plugs AES-CTR keys into Tink's key-type framework. The key factory builds new keys from a format
 * using random key bytes. parseKey and parseKeyFormat rebuild protos from serialized bytes with an
 * empty extension registry. validateKey and validateKeyFormat check the key size and an IV size
 * from 12 to 16. The primitive factory handed to the superclass turns a key proto into an
 * AesCtrPrimitive from its raw bytes and IV size.
 */
package de.rendavia.mticket.response;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.security.GeneralSecurityException;
import com.google.crypto.tink.KeyTypeManager;
import com.google.crypto.tink.subtle.Validators;

public class AesCtrKeyManager extends KeyTypeManager<AesCtrKeyProto> {
    AesCtrKeyManager() {
        // This factory is the only place here that turns a key into a CipherPrimitive. It copies
        // the key bytes out of the proto and passes them, with the IV size from the params, to
        // AesCtrPrimitive.
        super(AesCtrKeyProto.class, new KeyTypeManager.PrimitiveFactory<CipherPrimitive, AesCtrKeyProto>(CipherPrimitive.class) {
            @Override
            public CipherPrimitive createPrimitive(AesCtrKeyProto aesCtrKeyProto) throws GeneralSecurityException {
                return new AesCtrPrimitive(aesCtrKeyProto.getKeyValue().toByteArray(), aesCtrKeyProto.getParams().getIvSize());
            }
        });
    }

    /**
     * Accepts IV sizes 12 through 16 inclusive, so 11 or 17 throws. validateKey and
     * validateKeyFormat both call it, so stored keys and new formats follow the same range.
     */
    private void validateIvSize(AesCtrParamsProto aesCtrParamsProto) throws GeneralSecurityException {
        if (aesCtrParamsProto.getIvSize() < 12 || aesCtrParamsProto.getIvSize() > 16) {
            throw new GeneralSecurityException("invalid IV size");
        }
    }

    @Override
    public KeyTypeManager.KeyFactory<AesCtrKeyFormatProto, AesCtrKeyProto> keyFactory() {
        return new KeyTypeManager.KeyFactory<AesCtrKeyFormatProto, AesCtrKeyProto>(AesCtrKeyFormatProto.class) {
            @Override
            public AesCtrKeyProto createKey(AesCtrKeyFormatProto aesCtrKeyFormatProto) throws GeneralSecurityException {
                // The params are copied unchanged from the format. The key value is the requested
                // number of random bytes from ByteUtils.randomBytes. The version comes from
                // getVersion.
                return AesCtrKeyProto.newBuilder().setParams(aesCtrKeyFormatProto.getParams()).setKeyValue(ByteString.copyFrom(ByteUtils.randomBytes(aesCtrKeyFormatProto.getKeySize()))).setVersion(AesCtrKeyManager.this.getVersion()).build();
            }

            @Override
            public AesCtrKeyFormatProto parseKeyFormat(ByteString byteString) throws InvalidProtocolBufferException {
                return AesCtrKeyFormatProto.parseFrom(byteString, ExtensionRegistryLite.getEmptyRegistry());
            }

            @Override
            public void validateKeyFormat(AesCtrKeyFormatProto aesCtrKeyFormatProto) throws GeneralSecurityException {
                // The format's declared key size goes through Tink's AES key-size check before the
                // IV range is checked.
                Validators.validateKeySize(aesCtrKeyFormatProto.getKeySize());
                AesCtrKeyManager.this.validateIvSize(aesCtrKeyFormatProto.getParams());
            }
        };
    }

    @Override
    public Primitive.KeyKind keyMaterialType() {
        return Primitive.KeyKind.SYMMETRIC;
    }

    @Override
    public AesCtrKeyProto parseKey(ByteString byteString) throws InvalidProtocolBufferException {
        return AesCtrKeyProto.parseFrom(byteString, ExtensionRegistryLite.getEmptyRegistry());
    }

    @Override
    public void validateKey(AesCtrKeyProto aesCtrKeyProto) throws GeneralSecurityException {
        // Checks run in order: version against getVersion, then the actual byte length of the
        // stored key value, then the IV range. The first one that fails throws.
        Validators.validateVersion(aesCtrKeyProto.getVersion(), getVersion());
        Validators.validateKeySize(aesCtrKeyProto.getKeyValue().size());
        validateIvSize(aesCtrKeyProto.getParams());
    }

    @Override
    public String getKeyType() {
        return "type.googleapis.com/google.crypto.tink.AesCtrKey";
    }

    /**
     * Version 0 is written into every key createKey builds. validateKey also passes it as the
     * version limit.
     */
    public int getVersion() {
        return 0;
    }
}
