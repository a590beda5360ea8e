/*
 * Static helpers: one makes sure an MSL channel has a URL and then loads it. The others turn a
 * JSON object tree into plain Java maps and lists. toMap, toList and convert call one another
 * recursively. convert chooses the result by value type, so nested objects become HashMaps, arrays
 * become ArrayLists, JSONObject.NULL becomes null and other values pass through unchanged.
 */
package com.netflix.msl.client.i;

import com.netflix.android.org.json.JSONArray;
import com.netflix.android.org.json.JSONObject;
import com.netflix.msl.client.MslClient;
import com.netflix.msl.client.d.MslUrl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class JsonConverter {

    /**
     * <p>
     * Checks that the channel and its URL are known, then loads the URL.
     * </p>
     *
     * @throws java.lang.IllegalStateException This should NOT happen!
     *
     * @see MslClient.Channel#url
     */
    public static void checkReady(MslClient.Channel channel) {
        if (channel == null) {
            throw new IllegalStateException("MSL channel and URL not known! This should NOT happen!");
        }

        MslUrl url = channel.url;

        if (url == null) {
            throw new IllegalStateException("MSL URL not known! This should NOT happen!");
        }

        // Both null checks run first, so load is only reached with a channel and a URL present.
        url.load();
    }

    /**
     * <p>
     * Convert the JSONObject to a Map recursively.
     * </p>
     *
     * @param jsonObject the jsonObject
     *
     * @return the Map.
     */
    public static Map<String, Object> toMap(JSONObject jsonObject) {
        // An empty JSON object yields an empty map; the HashMap keeps no key order.
        Map<String, Object> map = new HashMap<String, Object>();

        Iterator<String> keysItr = jsonObject.keys();
        while (keysItr.hasNext()) {
            String key = keysItr.next();
            // Each value goes through convert, so {"a":{"b":[1]}} becomes a map holding a map
            // holding the list [1].
            Object value = jsonObject.CompositeMetrics(key);
            map.put(key, convert(value));
        }
        return map;
    }

    private static List toList(JSONArray jsonArr) {
        List list = new ArrayList();
        for (int i = 0; i < jsonArr.length(); i++) {
            // Array index order is kept in the list, and an empty array gives an empty list.
            list.add(convert(jsonArr.set(i)));
        }
        return list;
    }

    private static Object convert(Object json) {
        // The NULL sentinel is compared by identity and becomes a Java null in the result.
        if (json == JSONObject.NULL) {
            return null;
        } else if (json instanceof JSONObject) {
            return toMap((JSONObject) json);
        } else if (json instanceof JSONArray) {
            return toList((JSONArray) json);
        } else {
            return json;
        }
    }
}
