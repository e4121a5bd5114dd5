/*
 * Registers a Tink key type that pairs an AES-CTR key with an HMAC key and turns it into one
 * combined cipher primitive. Validation, key creation and primitive building each hand the two
 * halves to AesCtrKeyManager and HmacKeyManager in turn, then combine the results. register adds a
 * fresh instance to the Registry, which files it under the type URL from getTypeUrl.
 */
package de.rendavia.mticket.response;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.security.GeneralSecurityException;
import com.google.crypto.tink.KeyTypeManager;
import com.google.crypto.tink.subtle.Validators;

public final class AesCtrHmacAeadKeyManager extends KeyTypeManager<AesCtrHmacAeadKeyProto> {
  /**
   * The primitive factory builds the AES-CTR and HMAC primitives from the two sub-keys and wraps
   * them in AesCtrHmacAeadCipher. The tag size is always taken from the HMAC key's params.
   */
  AesCtrHmacAeadKeyManager() {
    super(
        AesCtrHmacAeadKeyProto.class,
        new KeyTypeManager.PrimitiveFactory<CryptoKey, AesCtrHmacAeadKeyProto>(CryptoKey.class) {
          @Override
          public CryptoKey createPrimitive(AesCtrHmacAeadKeyProto key) throws GeneralSecurityException {
            return new AesCtrHmacAeadCipher(
                new AesCtrKeyManager()
                    .getPrimitive(key.getAesCtrKey(), CipherPrimitive.class),
                new HmacKeyManager()
                    .getPrimitive(key.getHmacKey(), MacPrimitive.class),
                key.getHmacKey().getParams().getTagSize());
          }
        });
  }

  /**
   * newKeyAllowed is passed straight to the Registry and controls whether this manager may also
   * generate new keys there, not only load existing ones.
   */
  public static void register(boolean newKeyAllowed) throws GeneralSecurityException {
    Registry.registerKeyManager(new AesCtrHmacAeadKeyManager(), newKeyAllowed);
  }

  /**
   * Version stamped into keys made by the key factory and checked again in validateKey.
   */
  public int getVersion() {
    return 0;
  }

  @Override
  public Primitive.KeyKind keyMaterialType() {
    return Primitive.KeyKind.SYMMETRIC;
  }

  @Override
  public AesCtrHmacAeadKeyProto parseKey(ByteString byteString)
      throws InvalidProtocolBufferException {
    // Parses with an empty extension registry, so protobuf extensions in the bytes are not
    // resolved.
    return AesCtrHmacAeadKeyProto.parseFrom(byteString, ExtensionRegistryLite.getEmptyRegistry());
  }

  @Override
  public void validateKey(AesCtrHmacAeadKeyProto key) throws GeneralSecurityException {
    // The version is checked first, then each sub-key by its own manager. The first failure throws
    // GeneralSecurityException and skips the remaining checks.
    Validators.validateVersion(key.getVersion(), getVersion());
    new AesCtrKeyManager().validateKey(key.getAesCtrKey());
    new HmacKeyManager().validateKey(key.getHmacKey());
  }

  @Override
  public KeyFactory<AesCtrHmacAeadKeyFormatProto, AesCtrHmacAeadKeyProto> keyFactory() {
    return new KeyFactory<AesCtrHmacAeadKeyFormatProto, AesCtrHmacAeadKeyProto>(
        AesCtrHmacAeadKeyFormatProto.class) {
      @Override
      public void validateKeyFormat(AesCtrHmacAeadKeyFormatProto format)
          throws GeneralSecurityException {
        // Each sub-format is checked by its own factory, then the AES-CTR key size is checked once
        // more through Validators.
        new AesCtrKeyManager().keyFactory().validateKeyFormat(format.getAesCtrKeyFormat());
        new HmacKeyManager().keyFactory().validateKeyFormat(format.getHmacKeyFormat());
        Validators.validateAesCtrKeySize(format.getAesCtrKeyFormat().getKeySize());
      }

      @Override
      public AesCtrHmacAeadKeyFormatProto parseKeyFormat(ByteString byteString)
          throws InvalidProtocolBufferException {
        return AesCtrHmacAeadKeyFormatProto.parseFrom(byteString, ExtensionRegistryLite.getEmptyRegistry());
      }

      @Override
      public AesCtrHmacAeadKeyProto createKey(AesCtrHmacAeadKeyFormatProto keyFormat)
          throws GeneralSecurityException {
        // Each sub-key is generated by its own factory from its half of the format. The composite
        // key only bundles the two with this manager's version.
        AesCtrKeyProto aesCtrKey =
            new AesCtrKeyManager().keyFactory().createKey(keyFormat.getAesCtrKeyFormat());
        HmacKeyProto hmacKey =
            new HmacKeyManager().keyFactory().createKey(keyFormat.getHmacKeyFormat());
        return AesCtrHmacAeadKeyProto.newBuilder()
            .setAesCtrKey(aesCtrKey)
            .setHmacKey(hmacKey)
            .setVersion(AesCtrHmacAeadKeyManager.this.getVersion())
            .build();
      }
    };
  }

  @Override
  public String getTypeUrl() {
    // Type URL under which the Registry routes keys to this manager.
    return "type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey";
  }
}
