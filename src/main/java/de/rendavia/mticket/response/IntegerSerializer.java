/*
 * Gson serializer that writes an Integer as a JSON number primitive. The cast means it should be
 * registered only for Integer; any other object throws ClassCastException.
 */
package de.rendavia.mticket.response;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public final class IntegerSerializer implements JsonSerializer {
    @Override
    public final JsonElement serialize(Object obj, Type type, JsonSerializationContext context) {
        Integer integer = (Integer) obj;
        return new JsonPrimitive(integer);
    }
}
