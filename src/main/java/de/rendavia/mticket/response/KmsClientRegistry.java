/*
 * Static registry of SecureKeyStore clients. getClient returns the first registered client whose
 * hasKey accepts the URI and throws GeneralSecurityException if none does.
 */
package de.rendavia.mticket.response;

import androidx.annotation.NonNull;

import java.security.GeneralSecurityException;
import java.util.concurrent.CopyOnWriteArrayList;

public final class KmsClientRegistry {
    /**
     * Copy-on-write lets getClient iterate while add runs on another thread. Insertion order
     * decides which client wins when several accept a URI.
     */
    private static final CopyOnWriteArrayList<SecureKeyStore> clients = new CopyOnWriteArrayList<>();

    public static void add(@NonNull SecureKeyStore client) {
        // Duplicates are not filtered; adding the same client twice keeps both entries.
        clients.add(client);
    }

    @NonNull
    public static SecureKeyStore getClient(@NonNull String keyUri) throws GeneralSecurityException {
        for (SecureKeyStore client : clients) {
            if (client.hasKey(keyUri)) {
                return client;
            }
        }
        throw new GeneralSecurityException("No KMS client does support: " + keyUri);
    }
}
