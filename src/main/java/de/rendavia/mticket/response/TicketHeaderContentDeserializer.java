/*
 * Gson deserializer that chooses a concrete TicketHeaderContent class from a JSON object's "type"
 * string. Most types are passed back to the calling context, so that Gson's adapters still apply.
 * "inherit" returns an empty TicketHeaderContentInheritance without reading any other field.
 * "animated_image" is parsed by a separate Gson that registers TicketHeaderAnimationParamsAdapter.
 * Non-objects, objects without a primitive "type" and unknown types all give null rather than an
 * exception.
 */
package de.rendavia.mticket.response;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketHeaderAnimationParams;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketHeaderContent;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketHeaderContentAnalogClock;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketHeaderContentColor;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketHeaderContentCountDown;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketHeaderContentCountUp;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketHeaderContentGradient;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketHeaderContentImage;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketHeaderContentImageAnimated;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketHeaderContentImageGyroscope;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketHeaderContentInheritance;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketHeaderContentSecurityDots;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketHeaderContentText;

import java.lang.reflect.Type;

public final class TicketHeaderContentDeserializer implements JsonDeserializer {
    @Override
    public final Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context) throws JsonParseException {
        // Arrays and primitives return null here, so "[]" gives null.
        if (!jsonElement.isJsonObject()) {
            return null;
        }
        JsonObject asJsonObject = jsonElement.getAsJsonObject();
        // Matching is exact and case-sensitive, so "Text" gives null. getAsString returns a
        // number's text, so "type": 5 is compared as "5" and also ends in null.
        if (asJsonObject.has("type") && asJsonObject.get("type").isJsonPrimitive()) {
            String asString = asJsonObject.get("type").getAsString();
            if (asString.equals("inherit")) {
                return new TicketHeaderContentInheritance();
            }
            if (asString.equals("text")) {
                // The whole object is passed on with the concrete class as target. Whatever
                // adapter the calling Gson has for TicketHeaderContentText binds its fields.
                return (TicketHeaderContent) context.deserialize(jsonElement, TicketHeaderContentText.class);
            }
            if (asString.equals("color")) {
                return (TicketHeaderContent) context.deserialize(jsonElement, TicketHeaderContentColor.class);
            }
            if (asString.equals("gradient_color")) {
                return (TicketHeaderContent) context.deserialize(jsonElement, TicketHeaderContentGradient.class);
            }
            if (asString.equals("analog_clock")) {
                return (TicketHeaderContent) context.deserialize(jsonElement, TicketHeaderContentAnalogClock.class);
            }
            if (asString.equals("image")) {
                return (TicketHeaderContent) context.deserialize(jsonElement, TicketHeaderContentImage.class);
            }
            if (asString.equals("animated_image")) {
                // A new Gson is built on each call and knows only
                // TicketHeaderAnimationParamsAdapter, so adapters registered on the calling Gson
                // are not used for this object.
                GsonBuilder gsonBuilder = new GsonBuilder();
                gsonBuilder.registerTypeAdapter(TicketHeaderAnimationParams.class, new TicketHeaderAnimationParamsAdapter());
                return (TicketHeaderContent) gsonBuilder.create().fromJson(jsonElement, TicketHeaderContentImageAnimated.class);
            }
            if (asString.equals("countdown_security_method")) {
                return (TicketHeaderContent) context.deserialize(jsonElement, TicketHeaderContentCountDown.class);
            }
            if (asString.equals("countup_security_method")) {
                return (TicketHeaderContent) context.deserialize(jsonElement, TicketHeaderContentCountUp.class);
            }
            if (asString.equals("security_dots")) {
                return (TicketHeaderContent) context.deserialize(jsonElement, TicketHeaderContentSecurityDots.class);
            }
            if (asString.equals("gyroscope_image")) {
                return (TicketHeaderContent) context.deserialize(jsonElement, TicketHeaderContentImageGyroscope.class);
            }
            // A primitive "type" matching none of the names above gives null.
            return null;
        }
        // Reached when "type" is missing or is not a primitive, such as an object or array value.
        return null;
    }
}
