package com.vallato.core.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;

import de.rendavia.mticket.response.JsonTypeAdapterFactory;

import org.junit.Test;

/** A provider account from a server response, read with the app's Moshi set-up. */
public class ProviderAccountJsonTest {

    private final JsonAdapter<ProviderAccount> adapter =
            new Moshi.Builder().add(new JsonTypeAdapterFactory()).build().adapter(ProviderAccount.class);

    @Test
    public void readsNamedFieldsAndDefaultsAndRejectsMissingRequiredOnes() throws Exception {
        ProviderAccount account = adapter.fromJson("{\"id\":\"a1\",\"type\":\"CONNECTED\",\"isLevel3\":true}");
        assertEquals("a1", account.getId());
        assertEquals(ProviderAccountType.CONNECTED, account.getType());
        assertEquals(Boolean.TRUE, account.isLevel3());
        assertNull(account.getProfile());

        assertThrows(JsonDataException.class, () -> adapter.fromJson("{\"type\":\"REGISTERED\"}"));
        assertThrows(JsonDataException.class, () -> adapter.fromJson("{\"id\":\"a2\",\"type\":\"UNLINKED\"}"));
    }
}
