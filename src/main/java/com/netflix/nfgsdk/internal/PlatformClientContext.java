package com.netflix.nfgsdk.internal;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.netflix.mediaclient.ui.api.SdkUiApi;

/**
 * Read-only view of the SDK context given to platform clients. getVersion may return null when no
 * version has been set.
 */
public interface PlatformClientContext {
  @NonNull
  Context getContext();

  @NonNull
  Gson getGson();

  @NonNull
  SdkUiApi getSdkUiApi();

  @NonNull
  String getPackageName();

  long getTimestamp();

  @Nullable
  Integer getVersion();

  /** The application's context, which the agents keep (they outlive any activity). */
  @NonNull
  default Context getAppContext() {
    return getContext().getApplicationContext();
  }

  /** Where the game's share requests go: the SDK's UI, which opens the share sheet. */
  @NonNull
  default SdkUiApi getSharingDelegate() {
    return getSdkUiApi();
  }
}
