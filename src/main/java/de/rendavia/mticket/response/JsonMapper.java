/*
 * Turns a Gson JsonObject into a caller-supplied map of plain Java values. Strings stay String,
 * booleans become Boolean and numbers stay as the Number Gson holds. Nested objects are
 * deserialized by the Gson from GsonProvider into JsonValueMap, and arrays become List<Object>
 * built recursively by parseJsonArray. JSON null values match none of the branches and are
 * dropped.
 */
package de.rendavia.mticket.response;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import de.rendavia.mobileshop.ticketkauf.mticket.model.JsonValueMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class JsonMapper {
    /**
     * Recursive helper for arrays. A null element is skipped, so [1, null, 2] yields the
     * two-element list [1, 2] and later indices shift down.
     */
    private static List<Object> parseJsonArray(JsonArray json) {
        List<Object> list = new ArrayList<>();
        for (JsonElement element : json) {
            if (element.isJsonPrimitive()) {
                JsonPrimitive primitive = element.getAsJsonPrimitive();
                if (primitive.isString()) {
                    list.add(element.getAsString());
                } else if (primitive.isBoolean()) {
                    list.add(Boolean.valueOf(element.getAsBoolean()));
                } else if (primitive.isNumber()) {
                    list.add(element.getAsNumber());
                }
            } else if (element.isJsonObject()) {
                list.add(GsonProvider.getGson().fromJson(element, JsonValueMap.class));
            } else if (element.isJsonArray()) {
                list.add(parseJsonArray(element.getAsJsonArray()));
            }
        }
        return list;
    }

    /**
     * Fills and returns the same map the caller passed in. Entries with other keys remain, and a
     * repeated key is overwritten; for {"a":true,"b":null} only a mapped to Boolean.TRUE is added.
     */
    public static <T extends Map<String, Object>> T populateMap(JsonObject json, T map) {
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            if (entry.getValue().isJsonPrimitive()) {
                JsonPrimitive primitive = entry.getValue().getAsJsonPrimitive();
                if (primitive.isString()) {
                    map.put(entry.getKey(), primitive.getAsString());
                } else if (primitive.isBoolean()) {
                    map.put(entry.getKey(), primitive.getAsBoolean());
                } else if (primitive.isNumber()) {
                    map.put(entry.getKey(), primitive.getAsNumber());
                }
            } else if (entry.getValue().isJsonObject()) {
                map.put(entry.getKey(), GsonProvider.getGson().fromJson(entry.getValue(), JsonValueMap.class));
            } else if (entry.getValue().isJsonArray()) {
                map.put(entry.getKey(), parseJsonArray(entry.getValue().getAsJsonArray()));
            }
        }
        return map;
    }
}
