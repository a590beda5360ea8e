package com.netflix.nfgsdk.internal;

import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.Logger;
import com.netflix.cl.model.context.DeepLinkInput;
import com.netflix.cl.model.context.DeepLinkSharedContext;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.StringUtils;

import java.util.List;

/** some logic to log deeplink log and/or shared UUID deeplink context to app logger */
public final class DeepLinkLogger {

  /**
   * Appends "source=<value>" and does nothing for a null or empty source. The separator is ? when
   * the URI has no query and & otherwise. With a null URI no separator is added, so an empty
   * builder becomes "source=abc".
   */
  private static void appendSource(
      @NonNull StringBuilder deepLinkWithSource,
      @NonNull Uri currentDeepLinkUri,
      @Nullable String source) {
    if (!StringUtils.isNotEmpty(source)) {
      return;
    }
    if (currentDeepLinkUri != null) {
      // if the deeplink doesn't already have a query parameter, start one with ?
      // (& for others)
      if (StringUtils.isEmpty(currentDeepLinkUri.getQuery())) {
        deepLinkWithSource.append("?");
      } else {
        deepLinkWithSource.append("&");
      }
    }
    deepLinkWithSource.append("source=");
    deepLinkWithSource.append(source);
  }

  /**
   * see if the uri has a source query parameter, and return its values, if so
   */
  @Nullable
  private static List<String> getSourceParameters(@Nullable Uri uri) {
    if (uri == null) {
      return null;
    }
    // getQueryParameters throws UnsupportedOperationException for opaque URIs such as mailto:. Any
    // failure is logged and treated as having no source.
    try {
      return uri.getQueryParameters("source");
    } catch (Throwable t) {
      Log.error("nf_nfgSdk_deep_link", t, "error retrieving source from deeplink uri");
    }
    return null;
  }

  /**
   * Log the deeplink received to the app logger and also include details about the
   * shared deeplink if one was present
   *
   * @param intent The intent sent to the deeplink
   */
  public static void log(@Nullable Intent intent) {
    if (intent == null) {
      return;
    }

    // grab the deeplink intent extra if the deeplink has come from another app (ie cross app
    // deeplink)
    SharedDeepLink sharedDeepLink = SharedDeepLink.fromIntent(intent);

    // grab the deeplink data, if it has any
    Uri dataFromIntent = intent.getData();
    // building the deeplink string to log
    StringBuilder deeplinkStringToBeLogged;
    if (dataFromIntent != null) {
      deeplinkStringToBeLogged = new StringBuilder(String.valueOf(dataFromIntent));
    } else {
      deeplinkStringToBeLogged = new StringBuilder();
    }
    // do we have a source for the app that made the deeplink, and if so, append it to the
    // deeplink uri we will log (calling app that sent it to the cross app deeplink will be in
    // the extra "source")
    if (sharedDeepLink != null && StringUtils.isNotEmpty(sharedDeepLink.source)) {
      appendSource(deeplinkStringToBeLogged, dataFromIntent, sharedDeepLink.source);
    } else {
      List<String> sources = getSourceParameters(dataFromIntent);
      if (sources != null && sources.size() > 0) {
        String source = sources.get(0);
        appendSource(deeplinkStringToBeLogged, dataFromIntent, source);
      }
    }

    String deepLinkStringForLogging = deeplinkStringToBeLogged.toString();
    // log deeplink if there is data present
    if (StringUtils.isNotEmpty(deepLinkStringForLogging)) {
      Log.info("nf_nfgSdk_deep_link", "deeplink logging %s", deepLinkStringForLogging);
      Logger.INSTANCE.addContext(new DeepLinkInput(false, deepLinkStringForLogging, 1.0));
    }
    // log shared context (uuid)
    if (sharedDeepLink != null) {
      // Send the uuid in the intent extras off to be logged
      Logger.INSTANCE.addContext(new DeepLinkSharedContext(sharedDeepLink.uuid));
    }
  }
}
