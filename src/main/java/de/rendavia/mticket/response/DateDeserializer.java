/*
 * Gson deserializer that turns a JSON value into a java.util.Date. A string is parsed with the
 * pattern "yyyy-MM-dd HH:mm:ss" in the English locale, and a number is read as epoch milliseconds.
 * Any other JSON shape, and any string that fails to parse, gives null instead of an exception;
 * parse failures are logged.
 */
package de.rendavia.mticket.response;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import de.rendavia.mobileshop.ticketkauf.mticket.common.LogCat;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateDeserializer implements JsonDeserializer {
    private static final String LOG_TAG = "r75";

    /**
     * One SimpleDateFormat per deserializer with no time zone set, so strings are read in the
     * JVM's default time zone.
     */
    private DateFormat dateFormat;

    public DateDeserializer() {
        this("yyyy-MM-dd HH:mm:ss");
    }

    private DateDeserializer(final String dateFormatPattern) {
        dateFormat = new SimpleDateFormat(dateFormatPattern, Locale.ENGLISH);
    }

    private Date parseDate(final JsonElement jsonElement) throws JsonParseException {
        try {
            if (jsonElement.isJsonPrimitive()) {
                JsonPrimitive primitive = jsonElement.getAsJsonPrimitive();
                if (primitive.isString()) {
                    return dateFormat.parse(primitive.getAsString());
                } else if (primitive.isNumber()) {
                    // Example: 1000 becomes one second after the epoch.
                    return new Date(primitive.getAsLong());
                }
            }
        } catch (final ParseException e) {
            // The error is logged and swallowed, and control falls through to return null.
            LogCat.e(LOG_TAG, "deserialize " + e.getClass().getSimpleName() + ": " + e.getMessage());
        }
        return null;
    }

    @Override
    public Object deserialize(final JsonElement jsonElement,
                              final Type type,
                              final JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        // type and context are ignored, so every target type gets a Date or null.
        return this.parseDate(jsonElement);
    }

}
