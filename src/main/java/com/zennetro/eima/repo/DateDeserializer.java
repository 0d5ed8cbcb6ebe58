/*
 * Gson deserializer that turns a JSON string into a Date. It tries each pattern in DATE_FORMATS in
 * order with US locale and returns the first successful parse. If no pattern fits, it throws
 * JsonParseException naming the raw text.
 */
package com.zennetro.eima.repo;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateDeserializer implements JsonDeserializer<Date> {
    public final String[] DATE_FORMATS = new String[]{
            "yyyy-MM-dd HH:mm",
            "dd MMM yyyy, HH:mm",
            "yyyy-MM-dd",
    };

    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        for (String format : DATE_FORMATS) {
            try {
                // parse(String) only needs a leading part of the text to match. Putting yyyy-MM-dd
                // first would therefore silently drop the time from text that has one. A new
                // formatter is built for each attempt, so no formatter state is shared between
                // calls.
                return new SimpleDateFormat(format, Locale.US).parse(json.getAsString());
            } catch (ParseException ignored) {
                // the next pattern is tried
            }
        }
        throw new JsonParseException("Unparseable date: " + json.getAsString());
    }
}
