/*
 * Wraps a Volley ServerError as the cause of an IOException, so it can be thrown where only
 * IOException is declared. The class also carries its own decode routine with a separate key
 * table.
 */
package com.netflix.mediaclient.net;

import com.android.volley.ServerError;

import java.io.IOException;

public class WrappedVolleyIOException extends IOException {
    public static char[] keyTable;

    public WrappedVolleyIOException(ServerError cause) {
        super(cause);
    }

    // Builds the key table on first use, then XORs each char of the input with it.
    public static String decode(String s) {
        char[] table = WrappedVolleyIOException.keyTable;
        int i = 0;
        if (table == null) {
            WrappedVolleyIOException.keyTable = new char[32767];
            int i1 = 3;
            for (int i2 = 0; i2 < 32767; i2++) {
                // Uses the same recurrence as SocialDatabaseCallback but adds 13 instead of 86, so
                // the two classes build different tables.
                i1 = (i1 + (i1 ^ i2) + 13) % 63;
                WrappedVolleyIOException.keyTable[i2] = (char) i1;
            }
        }
        char[] result = new char[s.length()];
        char[] chars = s.toCharArray();
        for (; i < s.length(); i++) {
            result[i] += (char) (chars[i] ^ WrappedVolleyIOException.keyTable[i]);
        }
        return new String(result);
    }
}
