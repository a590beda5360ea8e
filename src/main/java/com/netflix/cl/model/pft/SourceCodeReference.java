/*
 * Holds a branch name, commit hash and repository URL and writes them as string fields into the
 * JSON built by the Data superclass. A separate static helper applies a position-keyed XOR to a
 * string, using a key table it builds on first use.
 */
package com.netflix.cl.model.pft;

import androidx.annotation.NonNull;

import com.netflix.cl.model.Data;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SourceCodeReference extends Data {
    /**
     * Built once by decryptString on its first call and then reused by every later call; holds
     * 32767 entries, each in 0..62.
     */
    public static char[] xorKeyTable = null;
    private String branchName;
    private String commitHash;
    private String repositoryUrl;

    public SourceCodeReference(@NonNull String branchName, @NonNull String commitHash, @NonNull String repositoryUrl) {
        this.branchName = branchName;
        this.commitHash = commitHash;
        this.repositoryUrl = repositoryUrl;
    }

    public static String decryptString(String input) {
        int i = 0;
        if (xorKeyTable == null) {
            xorKeyTable = new char[32767];
            int n = 3;
            while (i < 32767) {
                // Each entry comes from the previous one, starting at 3; for i=0 this gives (3 +
                // (3^0) + 30) % 63 = 36. Because values stay below 64, the XOR changes only the
                // low six bits of each char, and applying the method twice returns the original
                // string.
                n = (n + (n ^ i) + 30) % 63;
                xorKeyTable[i] = (char)n;
                ++i;
            }
        }
        char[] output = new char[input.length()];
        char[] input_chars = input.toCharArray();
        // The input must be at most 32767 characters long, since each character position indexes
        // the key table.
        for (i = 0; i < input.length(); i++) {
            output[i] += (char)(input_chars[i] ^ xorKeyTable[i]);
        }

        return new String(output);
    }

    @Override
    @NonNull
    public JSONObject toJSONObject() throws JSONException {
        // The superclass fields go in first, and the three references are added under fixed keys
        // after them.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, "branchName", this.branchName);
        ExtCLUtils.addStringToJson(json, "commitHash", this.commitHash);
        ExtCLUtils.addStringToJson(json, "repositoryUrl", this.repositoryUrl);
        return json;
    }
}
