/*
 * Parses a local push notification JSON string into a duration and a nested payload object, and
 * keeps the raw text as given. All parsing happens once in the constructor and the getters only
 * return what it found. Any parse error is logged, and the fields it had not yet reached stay at
 * their defaults: a duration of 0 and a null payload.
 */
package com.netflix.nfgsdk.internal.push;

import com.netflix.mediaclient.Log;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public final class LocalPushPayload {

  private final String rawJson;

  @NotNull
  private final String tag = "nf_push_localNotificationInfo";

  @NotNull
  private final String durationKey = "duration";

  @NotNull
  private final String payloadKey = "payload";
  private long duration;
  private JSONObject payload;

  /**
   * A null string skips parsing completely, so getDuration returns 0 and getPayload returns null.
   */
  public LocalPushPayload(String str) {
    this.rawJson = str;
    if (str != null) {
      try {
        JSONObject json = new JSONObject(str);
        if (json.has(this.durationKey)) {
          this.duration = json.optLong(this.durationKey);
        }
        if (json.has(this.payloadKey)) {
          this.payload = json.optJSONObject(this.payloadKey);
          // the payload may also arrive as a JSON-encoded string
          if (this.payload == null) {
            // If the payload value is neither an object nor a string holding valid JSON, this line
            // or the next throws; a duration already read is kept.
            String payloadStr = json.getString(this.payloadKey);
            this.payload = new JSONObject(payloadStr);
          }
        }
      } catch (Exception e) {
        Log.error(this.tag, "can't parse local push payload");
      }
    }
  }

  public final long getDuration() {
    return this.duration;
  }

  public final JSONObject getPayload() {
    return this.payload;
  }

}
