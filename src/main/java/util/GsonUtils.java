/*
 * Wraps Gson for serializing objects and parsing JSON into a given class. The parse methods fall
 * back to a default instance instead of failing. The shared instance from getGson, replaceable
 * through setGson, drives parseElement, parseString and parseList, while toJson always builds a
 * fresh Gson.
 */
package util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.Arrays;
import java.util.List;

public abstract class GsonUtils {
    /**
     * Created lazily on the first getGson call unless setGson ran first.
     */
    private static Gson gson;

    public static String toJson(Object object) {
        return new Gson().toJson(object);
    }

    public static Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    public static Object parseElement(JsonElement element, Class clazz) {
        return parseElementWith(element, clazz, getGson());
    }

    /**
     * Only a JSON object is parsed. Null, arrays, primitives or a Gson failure fall back to
     * clazz.newInstance(), which needs an accessible no-arg constructor, and null is returned only
     * if that also fails.
     */
    public static Object parseElementWith(JsonElement element, Class clazz, Gson customGson) {
        Object res = null;
        if (element != null && element.isJsonObject()) {
            try {
                res = customGson.fromJson(element.getAsJsonObject(), clazz);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (res != null) {
            return res;
        }
        try {
            return clazz.newInstance();
        } catch (Exception e2) {
            e2.printStackTrace();
            return res;
        }
    }


    public static Object parseString(String jsonStr, Class clazz) {
        return parseStringWith(jsonStr, clazz, getGson());
    }

    public static Object parseStringWith(String jsonStr, Class clazz, Gson customGson) {
        Object res = null;
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                // getAsJsonObject throws for valid JSON that is not an object, such as "[1]"; the
                // catch turns that into the default-instance fallback.
                res = customGson.fromJson(new JsonParser().parse(jsonStr).getAsJsonObject(), clazz);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (res != null) {
            return res;
        }
        try {
            return clazz.newInstance();
        } catch (Exception e2) {
            e2.printStackTrace();
            return res;
        }
    }

    /**
     * clazz must be an array type such as Foo[].class, and the returned list is fixed-size. Null
     * or empty input, which Gson parses to null, ends in a caught exception and returns null.
     */
    public static List parseList(String jsonStr, Class clazz) {
        try {
            return Arrays.asList((Object[]) getGson().fromJson(jsonStr, clazz));
        } catch (Throwable th) {
            th.printStackTrace();
            return null;
        }
    }

    public static void setGson(Gson newGson) {
        gson = newGson;
    }
}
