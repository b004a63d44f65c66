/*
 * Reads a User by first normalising its extend field. When extend arrives as a JSON string, the
 * string is parsed into a tree and put back in its place, or the field is dropped when the string
 * is empty. A separate plain Gson then maps the object, and writing uses the same plain Gson.
 */
package json;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.quabefen.app.data.User;

import java.lang.reflect.Type;

/**
 * Reads and writes User. The user's extend may come as an object or as a string holding the
 * object's JSON; both read the same.
 */
public class UserTypeAdapter implements JsonDeserializer<User>, JsonSerializer<User> {
    /**
     * Asking the context for User.class would route back into this adapter, so a Gson without it
     * does the mapping.
     */
    private final Gson plain = new Gson();

    @Override
    public User deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        JsonObject object = json.getAsJsonObject();
        JsonElement extend = object.get("extend");
        if (extend != null && extend.isJsonPrimitive() && extend.getAsJsonPrimitive().isString()) {
            String text = extend.getAsString();
            // Works on a copy so the caller's tree is untouched by the replace or remove below.
            object = object.deepCopy();
            if (text.isEmpty()) {
                object.remove("extend");
            } else {
                // The text "{\"a\":1}" becomes an object member; text that is not JSON makes
                // parseString throw a JsonParseException subtype, which propagates to the caller.
                object.add("extend", JsonParser.parseString(text));
            }
        }
        return plain.fromJson(object, User.class);
    }

    @Override
    public JsonElement serialize(User src, Type typeOfSrc, JsonSerializationContext context) {
        return plain.toJsonTree(src, User.class);
    }
}
