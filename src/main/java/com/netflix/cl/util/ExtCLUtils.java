/*
 * Turns client-logging field values into JSON entries. addObjectToJson converts a value with
 * toJsonValue and passes it to put, which drops nulls and wraps JSON failures as
 * IllegalArgumentException. The string and JSON variants skip the conversion step. toError builds
 * a private Data subclass that, when serialized, records a throwable's message, class name, stack
 * trace and a bounded list of causes.
 */
package com.netflix.cl.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.Data;
import com.netflix.cl.model.TrackingInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collection;

/**
 * Writes the fields of client-logging data into JSON. A null value leaves its key out.
 */
public final class ExtCLUtils {

    private ExtCLUtils() {
    }

    public static void addStringToJson(@NonNull JSONObject json, @NonNull String key, @Nullable String value) {
        put(json, key, value);
    }

    public static void addJsonToJson(@NonNull JSONObject json, @NonNull String key, @Nullable JSONObject value) {
        put(json, key, value);
    }

    public static void addObjectToJson(@NonNull JSONObject json, @NonNull String key, @Nullable Object value) {
        put(json, key, toJsonValue(value));
    }

    /**
     * An error record of the given type for a throwable: its class, message, stack trace and causes.
     */
    @NonNull
    public static Data toError(@NonNull String type, @Nullable String message, @NonNull Throwable throwable) {
        return new ErrorData(type, message, throwable);
    }

    @NonNull
    public static Data toError(@NonNull String type, @NonNull Throwable throwable) {
        // Passing null as the message makes the record fall back to throwable.getMessage().
        return toError(type, null, throwable);
    }

    /**
     * Converts by runtime type, in the order of the checks. Anything else, such as a String,
     * Number or Boolean, is returned unchanged for JSONObject.put to store.
     */
    @Nullable
    private static Object toJsonValue(@Nullable Object value) {
        try {
            if (value instanceof Data) {
                return ((Data) value).toJSONObject();
            } else if (value instanceof TrackingInfo) {
                return ((TrackingInfo) value).toJSONObject();
            } else if (value instanceof Enum) {
                return ((Enum<?>) value).name();
            } else if (value instanceof Object[]) {
                JSONArray array = new JSONArray();
                for (Object item : (Object[]) value) {
                    array.put(toJsonValue(item));
                }
                return array;
            } else if (value instanceof Collection) {
                JSONArray array = new JSONArray();
                for (Object item : (Collection<?>) value) {
                    array.put(toJsonValue(item));
                }
                return array;
            }
            return value;
        } catch (JSONException e) {
            // Catches a nested toJSONObject that throws JSONException. Runtime exceptions, such as
            // Session's IllegalStateException, pass straight through.
            throw new IllegalArgumentException(e);
        }
    }

    private static void put(JSONObject json, String key, Object value) {
        // Returning before json is touched keeps the key absent. A non-null value replaces any
        // entry already under that key.
        if (value == null) {
            return;
        }
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static final class ErrorData extends Data {
        private final String message;
        private final Throwable throwable;

        ErrorData(String type, String message, Throwable throwable) {
            addContextType(type);
            this.message = message;
            this.throwable = throwable;
        }

        @NonNull
        @Override
        public JSONObject toJSONObject() throws JSONException {
            JSONObject json = super.toJSONObject();
            // An explicit message wins. When both it and throwable.getMessage() are null,
            // addStringToJson leaves "message" out.
            addStringToJson(json, "message", message != null ? message : throwable.getMessage());
            addStringToJson(json, "exception", throwable.getClass().getName());
            addStringToJson(json, "stack", android.util.Log.getStackTraceString(throwable));
            JSONArray causes = new JSONArray();
            // Walks the cause chain from the first cause. It stops at the end of the chain or when
            // a cause points back to the top throwable.
            for (Throwable cause = throwable.getCause(); cause != null && cause != throwable; cause = cause.getCause()) {
                causes.put(cause.getClass().getName() + ": " + cause.getMessage());
                // This is checked after each add, so the list holds at most 11 entries: a chain of
                // 15 causes logs only the first 11. A null cause message is written as "null".
                if (causes.length() > 10) {
                    break;
                }
            }
            // With no causes there is no "causes" key at all, rather than an empty array.
            if (causes.length() > 0) {
                json.put("causes", causes);
            }
            return json;
        }
    }
}
