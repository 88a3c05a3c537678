package io.adbrix.sdk.utils;

import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Stand-in for the attribution SDK's io.adbrix.sdk.utils.CommonUtils (the members push/PushReceiver
 * calls); the SDK is not served.
 */
public final class CommonUtils {

    /** How event values are tagged with their data type. */
    public enum FixType {
        PREFIX
    }

    private CommonUtils() {
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static boolean isNullOrEmpty(Bundle bundle) {
        return bundle == null || bundle.isEmpty();
    }

    public static boolean isNull(Object value) {
        return value == null;
    }

    /** The object's top-level entries as a map (nested objects and arrays stay JSON). */
    public static Map<String, Object> getMapFromJSONObject(JSONObject json) {
        Map<String, Object> map = new HashMap<>();
        if (json == null) {
            return map;
        }
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, json.opt(key));
        }
        return map;
    }

    /**
     * A copy of json whose values carry their data type ("string:", "long:", "double:",
     * "boolean:"), as the event's parameters are sent; nested objects and arrays are kept.
     */
    public static JSONObject parseValueWithDataType(JSONObject json, FixType fixType) {
        JSONObject result = new JSONObject();
        if (json == null) {
            return result;
        }
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = json.opt(key);
            try {
                if (value instanceof JSONObject || value instanceof JSONArray || value == null || value == JSONObject.NULL) {
                    result.put(key, value);
                } else {
                    result.put(key, typeOf(value) + ":" + value);
                }
            } catch (JSONException e) {
                // keys come from a JSONObject, so put cannot fail on them
            }
        }
        return result;
    }

    private static String typeOf(Object value) {
        if (value instanceof Boolean) {
            return "boolean";
        }
        if (value instanceof Integer || value instanceof Long) {
            return "long";
        }
        if (value instanceof Number) {
            return "double";
        }
        return "string";
    }
}
