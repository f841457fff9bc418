/*
 * Converts a JSON object to the requested type with a fresh default Gson rather than the calling
 * context.
 */
package com.welmelio.nohsadonozda.webservice;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.internal.bind.JsonTreeReader;

import java.lang.reflect.Type;

public class Deserializer<T> implements JsonDeserializer<T> {
    @Override
    public T deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
        final JsonObject node = json.getAsJsonObject();
        // A new Gson has no adapters registered, so this deserializer is not re-entered for the
        // same type.
        final Gson gson = new Gson();

        return gson.fromJson(new JsonTreeReader(node), type);
    }
}
