package com.netflix.nfgsdk.internal;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.StringUtils;

/** represents a deeplink received from another application */
public final class SharedDeepLink {
  /**
   * The type allows null, but fromIntent only builds instances whose source is "samurai".
   */
  @Nullable public final String source;
  @NonNull public final String uuid;

  private SharedDeepLink(@Nullable String source, @NonNull String uuid) {
    this.source = source;
    this.uuid = uuid;
  }

  /**
   * convert the intent sent to NFGSDK into a {@link SharedDeepLink} model object
   *
   * @return shared deeplink object, if the intent carries a shared uuid and comes from the
   *     "samurai" source
   */
  @Nullable
  public static SharedDeepLink fromIntent(@Nullable Intent intent) {
    // Returns a link only when the sharedUuid extra is non-empty and the source extra equals
    // "samurai", ignoring case. A uuid with any other source, or with no source, yields null.
    if (intent == null) {
      return null;
    }
    Log.logIntent("DeepLinkSharedContext", "Checking for deep link from other app", intent);
    String source = intent.getStringExtra("source");
    final String uuid = intent.getStringExtra("sharedUuid");
    if (!StringUtils.isEmpty(uuid)) {
      // Calling equalsIgnoreCase on the literal means a null source gives false instead of
      // throwing.
      if (!"samurai".equalsIgnoreCase(source)) {
        // we only care about Samurai source here, anything else do nothing
        Log.info("DeepLinkSharedContext", "Source is not streaming app, but %s", source);
        return null;
      } else  {
        SharedDeepLink deepLink = new SharedDeepLink(source, uuid);
        Log.info("DeepLinkSharedContext", "Deep link found: %s", deepLink);
          return deepLink;
      }
    }
    Log.debug("DeepLinkSharedContext", "Deep link not found.");
    return null;
  }

  @Override
  public String toString() {
    return "DeepLinkSharedContext{"
            + "uuid='"
            + uuid
            + '\''
            + ", source='"
            + source
            + '\''
            + '}';
  }
}
