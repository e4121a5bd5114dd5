package de.rendavia.mticket.response;

import de.rendavia.gson.JsonElement;
import de.rendavia.gson.JsonPrimitive;
import de.rendavia.gson.JsonSerializationContext;
import de.rendavia.gson.JsonSerializer;

import java.lang.reflect.Type;

public final class IntegerSerializer implements JsonSerializer {
    @Override
    public final JsonElement serialize(Object obj, Type type, JsonSerializationContext context) {
        Integer integer = (Integer) obj;
        return new JsonPrimitive(integer);
    }
}
