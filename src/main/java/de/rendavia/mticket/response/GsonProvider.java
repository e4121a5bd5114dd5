/*
 * Holds one shared Gson instance, built once when the class loads, with custom adapters for
 * JsonValueMap, Integer and TicketHeaderContent. Every getGson call returns that same instance.
 */
package de.rendavia.mticket.response;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import de.rendavia.mobileshop.ticketkauf.mticket.model.JsonValueMap;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketHeaderContent;

public final class GsonProvider {

    private static Gson gson = new GsonBuilder().registerTypeAdapter(JsonValueMap.class, new JsonValueMapAdapter())
            .registerTypeAdapter(Integer.class, new IntegerSerializer())
            .registerTypeAdapter(TicketHeaderContent.class, new TicketHeaderContentDeserializer()).create();

    public static Gson getGson() {
        return gson;
    }
}
