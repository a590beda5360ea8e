/*
 * Holds one process-wide context object for the SDK, built on the first getInstance call from that
 * call's application context and reused afterwards, with later context arguments ignored. It fixes
 * its creation time, a shared Gson and an SDK UI implementation at construction, while the version
 * and the event manager are filled in later by setters.
 */
package com.netflix.nfgsdk.internal;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.netflix.mediaclient.ui.api.SdkUiApi;
import com.netflix.mediaclient.ui.impl.SdkUICLImpl;
import com.netflix.mediaclient.ui.impl.SdkUiImpl;
import com.netflix.mediaclient.util.GsonProvider;

public class GameAppContext implements PlatformClientContext {
  private final Context appContext;
  private final SdkUiImpl sdkUi;
  private final long timestamp;
  private final Gson gson;

  private Integer version;

  private EventManager eventManager;

  private static GameAppContext instance;

  public static synchronized GameAppContext getInstance(@NonNull Context context) {
    // Creation is synchronized and lazy, so concurrent first calls still build only one instance.
    if (instance == null) {
      instance =
          new GameAppContext(
              context.getApplicationContext(), GsonProvider.getGson());
    }

    return instance;
  }

  private GameAppContext(@NonNull Context appContext, @NonNull Gson gson) {
    this.appContext = appContext;

    // The check runs after assignment, so a null application context aborts construction with
    // IllegalArgumentException and no instance is stored.
    if (appContext == null) {
      throw new IllegalArgumentException("appContext can't be null");
    }
    timestamp = System.currentTimeMillis();
    this.gson = gson;
    this.sdkUi = new SdkUiImpl(this, SdkUICLImpl.INSTANCE);
  }

  @Override
  @NonNull
  public final Gson getGson() {
    return gson;
  }

  @Override
  public final Context getContext() {
    return appContext;
  }

  @Override
  @NonNull
  public final SdkUiApi getSdkUiApi() {
    return sdkUi;
  }

  @Override
  @NonNull
  public final String getPackageName() {
    return appContext.getPackageName();
  }

  @Override
  public final long getTimestamp() {
    return timestamp;
  }

  @Override
  @Nullable
  public final Integer getVersion() {
    return version;
  }

  public final void setVersion(@Nullable Integer version) {
    this.version = version;
  }

  public final void setEventManager(EventManager eventManager) {
    this.eventManager = eventManager;
  }

  /**
   * Returns null until an EventManager has been built with this context, since that constructor is
   * what calls setEventManager.
   */
  public final PlayerEventRegistry getEventRegistry() {
    return eventManager;
  }
}
