/*
 * Gson deserializer for the abstract animation params. It reads the JSON object's "type" and hands
 * the same element back to Gson as the circular or the linear concrete class, and Gson then maps
 * the fields.
 */
package de.rendavia.mticket.response;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketHeaderAnimationParams;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketHeaderAnimationParamsCircular;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketHeaderAnimationParamsLinear;

import java.lang.reflect.Type;

/**
 * Picks the animation parameter class from the "type" field: "circular" turns, anything else moves
 * linearly.
 */
public final class TicketHeaderAnimationParamsAdapter implements JsonDeserializer<TicketHeaderAnimationParams> {
    @Override
    public TicketHeaderAnimationParams deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
        // Any element that is not an object yields null instead of an exception.
        if (!json.isJsonObject()) {
            return null;
        }
        JsonObject object = json.getAsJsonObject();
        // isJsonPrimitive keeps getAsString from throwing on an object or array. The match is
        // case-sensitive, so "Circular" or a missing type falls through to linear.
        if (object.has("type") && object.get("type").isJsonPrimitive() && "circular".equals(object.get("type").getAsString())) {
            return context.deserialize(json, TicketHeaderAnimationParamsCircular.class);
        }
        return context.deserialize(json, TicketHeaderAnimationParamsLinear.class);
    }
}
