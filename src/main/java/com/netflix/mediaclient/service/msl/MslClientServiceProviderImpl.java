/*
 * Supplies the MSL client with its platform hooks: persistence, networking, crypto providers,
 * current user and profile, error logging and ESN migration handling. The constructor builds the
 * persistence and network providers, wraps the factory's default crypto manager and caches that
 * wrapper under its security-level name. Lookups by security level reuse cached providers or
 * create and cache new ones while holding a lock on this object.
 */
package com.netflix.mediaclient.service.msl;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.games.performance.crashreporting.CrashReporter;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.android.app.AppLifecycle;
import com.netflix.mediaclient.service.deviceauth.crypto.CryptoErrorReporter;
import com.netflix.mediaclient.service.deviceauth.crypto.CryptoManager;
import com.netflix.mediaclient.service.deviceauth.crypto.CryptoManagerFactory;
import com.netflix.mediaclient.service.deviceauth.crypto.SecurityLevel;
import com.netflix.mediaclient.service.error.category.ErrorCategory;
import com.netflix.mediaclient.service.logging.ExceptionLogger;
import com.netflix.mediaclient.service.network.NetworkAgent;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.mediaclient.util.EsnMigrationHelper;
import com.netflix.mediaclient.util.PreferenceUtils;
import com.netflix.mediaclient.util.ProcessKiller;
import com.netflix.msl.client.config.CryptoManagerProvider;
import com.netflix.msl.client.config.DataPersistenceProvider;
import com.netflix.msl.client.config.NetworkProvider;
import com.netflix.msl.client.config.PlatformCallbacks;
import com.netflix.msl.keyexchange.KeyRequestData;

import java.util.HashMap;
import java.util.Map;

public class MslClientServiceProviderImpl
    implements PlatformCallbacks {
  protected static final String TAG = "nf_msl_MslClientServiceProviderImp";
  @NonNull
  private final Context context;
  @NonNull
  private final UserAgent userAgent;
  @NonNull
  private final CryptoErrorReporter cryptoErrorManager;
  /**
   * May be null; requestEsnMigrationWhenPossible then takes the foreground path and reports an
   * error instead of killing the process.
   */
  @Nullable
  private final AppLifecycle applicationVisibilityProvider;
  @NonNull
  private final DataPersistenceProviderImpl dataPersistenceProvider;
  @NonNull
  private final NetworkProviderImpl networkProvider;
  /**
   * Also the first entry in cryptoManagerProviderMap, so a lookup by its own security-level name
   * returns this same object.
   */
  @NonNull
  private final CryptoManagerProviderImpl currentCryptoManagerProvider;
  /**
   * Keys are provider names from CryptoManagerProviderImpl.name(); apart from the constructor's
   * first put, the map is read and written only inside the synchronized block below.
   */
  private final Map<String, CryptoManagerProviderImpl>
      cryptoManagerProviderMap = new HashMap<>();

  public MslClientServiceProviderImpl(
      @NonNull final Context context,
      @NonNull final UserAgent userAgent,
      @NonNull final NetworkAgent networkAgent,
      @NonNull final CryptoErrorReporter cryptoErrorManager,
      @Nullable AppLifecycle applicationVisibilityProvider) {
    this.userAgent = userAgent;
    this.context = context;
    this.cryptoErrorManager = cryptoErrorManager;
    this.applicationVisibilityProvider = applicationVisibilityProvider;
    dataPersistenceProvider = new DataPersistenceProviderImpl(context);
    currentCryptoManagerProvider =
        new CryptoManagerProviderImpl(CryptoManagerFactory.getInstance());
    cryptoManagerProviderMap.put(currentCryptoManagerProvider.name(),
        currentCryptoManagerProvider);
    networkProvider = new NetworkProviderImpl(networkAgent);
  }

  @Nullable
  @Override
  public KeyRequestData getKeyRequestData() {
    // Reads from whatever CryptoManagerFactory.getInstance() returns at call time, not from the
    // wrapper built in the constructor.
    return CryptoManagerFactory.getInstance().getKeyRequestData();
  }

  @Override
  public void clearAllAuthorizationTokens() {
    // NOP
  }

  @Override
  public String getCurrentProfileGuid() {
    return userAgent.getCurrentProfileGuid();
  }

  @NonNull
  @Override
  public DataPersistenceProvider getDataPersistenceProvider() {
    return dataPersistenceProvider;
  }

  @NonNull
  @Override
  public String getEsnFromEsnMigrationProvider(@NonNull final String esn) {
    return esn;
  }

  @Nullable
  @Override
  public String getLastUserId() {
    // Reads the profile ID stored under the user agent's preference key, or null if none has been
    // stored.
    return PreferenceUtils.getString(context, "useragent_current_profile_id",
        null);
  }

  @Nullable
  @Override
  public CryptoManagerProvider getCryptoManagerProvider(
      @NonNull String securityLevel) {
    // Locking on this instance stops two threads that ask for the same uncached level from each
    // creating and caching a manager.
    synchronized (this) {
      CryptoManagerProviderImpl cryptoManagerProvider;
      final SecurityLevel cryptoProvider =
          SecurityLevel.fromName(securityLevel);
      if (cryptoProvider != null) {
        // Looked up by the requested string, while entries are stored under each provider's
        // name(), the enum constant name.
        cryptoManagerProvider = cryptoManagerProviderMap.get(securityLevel);
        if (cryptoManagerProvider == null) {
          Log.d(TAG, "getCryptoManagerProvider:: crypto provider "
              + securityLevel + " supported, but need to create it first!");
          final CryptoManager cryptoManager =
              CryptoManagerFactory.create(cryptoProvider);
          // When the factory cannot create a manager, nothing is cached, so this call returns null
          // and a later call tries to create it again.
          if (cryptoManager != null) {
            Log.d(TAG, "getCryptoManagerProvider:: crypto provider "
                + securityLevel + " supported and created!");
            cryptoManagerProvider = new CryptoManagerProviderImpl(cryptoManager);
            cryptoManagerProviderMap.put(cryptoManagerProvider.name(),
                cryptoManagerProvider);
          } else {
            Log.e(TAG, "getCryptoManagerProvider:: crypto provider "
                + securityLevel + " supported, but unable to create!");
          }
        } else {
          Log.d(TAG, "getCryptoManagerProvider:: crypto provider "
              + securityLevel + " cached!");
        }
      } else {
        // An unrecognized level name yields null without touching the cache.
        cryptoManagerProvider = null;
        Log.e(TAG, "getCryptoManagerProvider:: crypto provider " + securityLevel
            + " not supported!");
      }

      return cryptoManagerProvider;
    }
  }

  @NonNull
  @Override
  public CryptoManagerProvider getCryptoManagerProvider() {
    return currentCryptoManagerProvider;
  }

  @Override
  public String getMslUserCredentialRegistryUserId() {
    return userAgent.getMSLUserCredentialRegistry().getUserId();
  }

  @NonNull
  @Override
  public NetworkProvider getNetworkProvider() {
    return networkProvider;
  }

  @Override
  public void logHandledException(@NonNull String message,
      @Nullable Throwable e, @Nullable Map<String, String> additionalData,
      boolean reportUi) {
    // For message "boom" with additionalData {k=v}, the text becomes "boom, additionalData={k=v}";
    // with null additionalData it ends at "additionalData=". The passed throwable e becomes the
    // cause, so its stack trace appears in both reports.
    final StringBuilder extraData = new StringBuilder().append(message).append(
        ", additionalData=");
    if (additionalData != null) {
      extraData.append(additionalData);
    }
    final Throwable throwable = new Throwable(extraData.toString(), e);
    CrashReporter.getInstance().logHandledException(throwable);
    ExceptionLogger.logException(throwable);
  }

  @Override
  public void performMslLogout() {
    userAgent.requestMslLogout();
  }

  @Override
  public void requestEsnMigrationWhenPossible() {
    // The flag is written before any kill, so it is already stored if the process ends right
    // after.
    PreferenceUtils.putBoolean(context, "nf_drm_force_esn_migration", true);
    // Kills the process only when a lifecycle provider exists and reports the app in the
    // background; otherwise it reports MSL_WEA_ESN_MIGRATION_NEEDED and the flag stays set.
    if (applicationVisibilityProvider != null
        && !applicationVisibilityProvider.isInForeground()) {
      Log.d(TAG, "ESN migration:: our app is in background, kill it and execute ESN migration on next app start.");
      ProcessKiller.killProcess(context);
    } else {
      Log.d(TAG, "ESN migration:: our app is in foreground, log error");
      cryptoErrorManager.reportError(ErrorCategory.msl,
          StatusCode.MSL_WEA_ESN_MIGRATION_NEEDED, null);
    }
  }

  @Override
  public void restorePreviousStateOnEsnMigrationFailure(
      @NonNull String previousEsn) {
    EsnMigrationHelper.restorePreviousState(context, previousEsn);
  }
}
