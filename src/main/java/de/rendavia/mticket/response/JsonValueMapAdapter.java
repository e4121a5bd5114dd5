package de.rendavia.mticket.response;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import de.rendavia.mobileshop.ticketkauf.mticket.model.JsonValueMap;

import java.lang.reflect.Type;

/**
 * Reads a JSON object into a JsonValueMap of plain values (strings, booleans, numbers, nested maps
 * and lists); anything that is not an object reads as null.
 */
public final class JsonValueMapAdapter implements JsonDeserializer<JsonValueMap> {
    @Override
    public JsonValueMap deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
        if (!json.isJsonObject()) {
            return null;
        }
        return JsonMapper.populateMap(json.getAsJsonObject(), new JsonValueMap());
    }
}
