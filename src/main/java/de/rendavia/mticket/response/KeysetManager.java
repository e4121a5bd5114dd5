package de.rendavia.mticket.response;

import com.google.crypto.tink.proto.KeyStatusType;
import com.google.crypto.tink.proto.OutputPrefixType;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import com.google.crypto.tink.KeysetHandle;
import com.google.crypto.tink.KeyTemplate;

/**
 * Manages a keyset: adds new keys and selects the primary key.
 */
public final class KeysetManager {
    /**
     * Builder holding the keys; every change goes through synchronized methods, so one manager can
     * be shared across threads.
     */
    private final RentalStationsResponse.Builder keyset;

    private KeysetManager(RentalStationsResponse.Builder keyset) {
        this.keyset = keyset;
    }

    /**
     * @return true if there is a key with the given {@code keyId}
     */
    private synchronized boolean hasKeyId(int keyId) {
        for (RentalStationsResponse.Key key : keyset.getKeyList()) {
            if (key.getKeyId() == keyId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Creates a new enabled {@link RentalStationsResponse.Key} from {@link KeyTemplateProto}.
     */
    private synchronized RentalStationsResponse.Key createKey(KeyTemplateProto keyTemplate) throws GeneralSecurityException {
        Primitive primitive = KeyRegistry.newKeyData(keyTemplate);
        int newKeyId = nextUniqueKeyId();
        OutputPrefixType prefixType = keyTemplate.getOutputPrefixType();
        // A template without a known prefix type gets the TINK prefix, so every created key has a
        // concrete prefix type.
        if (prefixType == OutputPrefixType.UNKNOWN_PREFIX) {
            prefixType = OutputPrefixType.TINK;
        }
        return RentalStationsResponse.Key.newBuilder().setKeyData(primitive).setKeyId(newKeyId).setStatus(KeyStatusType.ENABLED).setOutputPrefixType(prefixType).build();
    }

    /**
     * Redraws until the id is not used by any existing key, so key ids stay unique within the
     * keyset.
     */
    private synchronized int nextUniqueKeyId() {
        int newId = generateKeyId();
        while (hasKeyId(newId)) {
            newId = generateKeyId();
        }
        return newId;
    }

    // Random non-zero id with the sign bit cleared.
    private static int generateKeyId() {
        // Masking the top byte with 0x7f keeps ids positive; zero is redrawn, so ids always fall
        // between 1 and 2^31 - 1.
        SecureRandom random = new SecureRandom();
        int newId = 0;
        byte[] idBytes = new byte[4];
        while (newId == 0) {
            random.nextBytes(idBytes);
            newId = ((idBytes[0] & 0x7f) << 24) | ((idBytes[1] & 0xff) << 16) | ((idBytes[2] & 0xff) << 8) | (idBytes[3] & 0xff);
        }
        return newId;
    }

    /**
     * Creates a new KeysetManager that does not contain any key.
     */
    public static KeysetManager newInstance() {
        return new KeysetManager(RentalStationsResponse.newBuilder());
    }

    /**
     * Constructs a KeysetManager with the keyset represented by the KeysetHandle {@code handle}.
     */
    public static KeysetManager fromKeysetHandle(KeysetHandle handle) {
        return new KeysetManager(handle.getKeyset().toBuilder());
    }

    /**
     * Adds {@code keyTemplate} to the keyset.
     *
     * @param keyTemplate {@link KeyTemplate} that specifies what kind of key to add.
     * @return The KeysetManager itself.
     */
    public synchronized KeysetManager addNewKey(KeyTemplate keyTemplate) throws GeneralSecurityException {
        // The new key is added but the primary key is not changed.
        addKey(keyTemplate.getProto(), false);
        return this;
    }

    /**
     * Adds {@code keyTemplate} to the keyset. If asPrimary is true, then the newly added
     * key becomes the primary key of the keyset.
     *
     * @param keyTemplate specifies what kind of key to add
     * @param asPrimary true if the new key should become primary key.
     * @return The id of the added key.
     */
    @Deprecated
    public synchronized int addKey(KeyTemplateProto keyTemplate, boolean asPrimary)
            throws GeneralSecurityException {
        RentalStationsResponse.Key key = createKey(keyTemplate);
        keyset.addKey(key);
        if (asPrimary) {
            keyset.setPrimaryKeyId(key.getKeyId());
        }
        return key.getKeyId();
    }

    /**
     * @return a KeysetHandle of the Keyset that this KeysetManager manages.
     */
    public synchronized KeysetHandle getKeysetHandle() throws GeneralSecurityException {
        // Builds a snapshot; later changes to this manager do not affect the returned handle.
        return KeysetHandle.fromKeyset(keyset.build());
    }

    /**
     * Changes the primary key of the keyset.
     *
     * @param keyId id of the key to set as primary. It must be one of the enabled keys in the
     *     keyset.
     * @return The KeysetManager itself.
     */
    public synchronized KeysetManager setPrimary(int keyId) throws GeneralSecurityException {
        for (int i = 0; i < keyset.getKeyCount(); i++) {
            RentalStationsResponse.Key key = keyset.getKey(i);
            if (key.getKeyId() == keyId) {
                // Only enabled keys may become primary; a disabled or destroyed key throws and the
                // primary stays as it was.
                if (!key.getStatus().equals(KeyStatusType.ENABLED)) {
                    throw new GeneralSecurityException(
                            "cannot set key as primary because it's not enabled: " + keyId);
                }
                keyset.setPrimaryKeyId(keyId);
                return this;
            }
        }
        // Reached only when no key has the id, including when the keyset is empty.
        throw new GeneralSecurityException("key not found: " + keyId);
    }
}
