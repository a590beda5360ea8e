/*
 * Serves three configuration responses (login, registration and account upgrade). A caller gets a
 * cached copy at once when that copy parses and is within the two-hour age limit; otherwise the
 * caller's callback is queued. Each getter then starts a network request unless one of that kind
 * is already running, so several callers share one request. A private response callback caches the
 * result, drains the queue, posts each queued callback to a handler and then clears the
 * pending-request field; on failure it falls back to any stored copy, whatever its age. Login and
 * account-upgrade JSON is persisted in preferences, registration JSON lives only in a field, and
 * every cache timestamp is held only in memory.
 */
package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.games.internal.Clock
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.msl.MSLAgent
import com.netflix.mediaclient.service.user.request.AccountUpgradeConfigRequest as NgpAccountUpgradeRequest
import com.netflix.mediaclient.service.user.request.LoginConfigLoader as NgpLoginConfigRequest
import com.netflix.mediaclient.service.user.requests.RegistrationConfigRepository as NgpRegistrationConfigRequest
import com.netflix.mediaclient.service.user.UserManager as UserStateReader
import com.netflix.mediaclient.util.GsonProvider as GsonUtils
import com.netflix.mediaclient.util.ThreadUtils as HandlerUtils
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.graphql.data.NgpAccountUpgradeMutation
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation

/**
 * localeProvider is read only when a new login request is built, not on cache hits or while a
 * login request is pending.
 */
class NgpConfigRepository(
    private val context: Context,
    private val msl: MSLAgent,
    private val userStateReader: UserStateReader,
    private val localeProvider: () -> String
) {
  private val logTag = "nf_loginConfig"

  /**
   * Callbacks waiting for the next response of each kind. Each list is its own lock for adds and
   * drains, and a caller answered from cache is never added.
   */
  private val loginCallbacks = mutableListOf<UserAgent.NgpLoginConfigCallback>()
  private val registrationCallbacks = mutableListOf<UserAgent.NgpRegistrationConfigCallback>()
  private val accountUpgradeCallbacks = mutableListOf<UserAgent.NgpAccountUpgradeConfigCallback>()

  /**
   * The registration JSON is kept only here, so it lasts only as long as this object, unlike the
   * login and account-upgrade JSON in preferences.
   */
  private var cachedRegistrationJson: String? = null
  private var registrationCacheTime = 0L

  /**
   * A non-null request marks a fetch in flight. The response callbacks set it back to null after
   * notifying, which lets the next getter call start a new request.
   */
  private var loginRequest: NgpLoginConfigRequest? = null
  private var registrationRequest: NgpRegistrationConfigRequest? = null
  private var accountUpgradeRequest: NgpAccountUpgradeRequest? = null

  /**
   * Timestamps start at 0 and are set only in memory. While one is 0, a persisted entry counts as
   * fresh only if Clock.now() itself is at most 7,200,000.
   */
  private var loginCacheTime = 0L
  private var accountUpgradeCacheTime = 0L
  /**
   * 120 × 60 × 1000 = 7,200,000 ms. An age exactly equal to this still counts as valid because the
   * checks use <=.
   */
  private val cacheMaxAgeMillis = 120 * 60 * 1000 // 120 minutes

  /**
   * Drops the in-memory registration copy and both preference entries, and zeroes the registration
   * and login timestamps. A request already in flight is not cancelled and still writes its result
   * back when it completes.
   */
  fun clearPersistedConfigs() {
    cachedRegistrationJson = null
    registrationCacheTime = 0L
    loginCacheTime = 0L
    PreferenceUtils.removePref(context, "ngp_login_config")
    cachedRegistrationJson = null
    PreferenceUtils.removePref(context, "ngp_account_upgrade_config")
  }

  /**
   * Any Throwable from Gson, including one from malformed JSON, is logged and turned into null,
   * which the getters and fallbacks treat as having no cached copy.
   */
  private fun parseLoginConfig(json: String): NgpLoginConfigurationQuery.Data? {
    return try {
      GsonUtils.getGson().fromJson(json, NgpLoginConfigurationQuery.Data::class.java)
    } catch (e: Throwable) {
      Log.w(
          logTag, "Failed to parse login config from persisted response")
      null
    }
  }

  private fun parseAccountUpgradeConfig(json: String): NgpAccountUpgradeMutation.Data? {
    return try {
      GsonUtils.getGson().fromJson(json, NgpAccountUpgradeMutation.Data::class.java)
    } catch (e: Throwable) {
      Log.w(
          logTag, "Failed to parse account upgrade config from persisted response")
      null
    }
  }

  private fun parseRegistrationConfig(json: String): NgpRegistrationConfigurationMutation.Data? {
    return try {
      GsonUtils.getGson().fromJson(json, NgpRegistrationConfigurationMutation.Data::class.java)
    } catch (e: Throwable) {
      Log.w(
          logTag, "Failed to parse registration config from persisted response")
      null
    }
  }

  /**
   * Copies and clears the queue under its lock, so the callbacks can be invoked later outside the
   * lock and each queued callback receives one response.
   */
  private fun drainAccountUpgradeCallbacks(): List<UserAgent.NgpAccountUpgradeConfigCallback> =
      synchronized(accountUpgradeCallbacks) {
        val copy = accountUpgradeCallbacks.toList()
        accountUpgradeCallbacks.clear()
        copy
      }

  private fun drainLoginCallbacks(): List<UserAgent.NgpLoginConfigCallback> =
      synchronized(loginCallbacks) {
        val copy = loginCallbacks.toList()
        loginCallbacks.clear()
        copy
      }

  private fun drainRegistrationCallbacks(): List<UserAgent.NgpRegistrationConfigCallback> =
      synchronized(registrationCallbacks) {
        val copy = registrationCallbacks.toList()
        registrationCallbacks.clear()
        copy
      }

  /**
   * On a cache hit the callback is answered at once on the calling thread, but a refresh is still
   * started if none is pending. That refresh reaches only callbacks queued since then, not the one
   * just answered.
   */
  fun getAccountUpgradeConfig(callback: UserAgent.NgpAccountUpgradeConfigCallback) {
    val jsonString =
        PreferenceUtils.getStringPref(
            context, "ngp_account_upgrade_config", null)
    val cachedConfig = jsonString?.let { parseAccountUpgradeConfig(it) }

    // Validity here depends only on age; unlike the registration path, the cache-disable flag is
    // not consulted.
    val cacheValid =
        Clock.now() - accountUpgradeCacheTime <= cacheMaxAgeMillis

    if (cachedConfig != null && cacheValid) {
      Log.d(logTag, "getAccountUpgradeConfig response found in cache. ")
      callback.onAccountUpgradeConfigSuccess(cachedConfig)
    } else {
      synchronized(accountUpgradeCallbacks) { accountUpgradeCallbacks.add(callback) }
    }

    // The check comes after queuing, so a callback queued here is answered by the request already
    // running.
    if (accountUpgradeRequest != null) {
      Log.d(logTag, "accountUpgradeConfig request is already pending.")
      return
    }

    // The response callback holds this repository so the companion helpers can reach its private
    // fields.
    accountUpgradeRequest =
        NgpAccountUpgradeRequest(
                context,
                msl.graphQLRepository,
                AccountUpgradeResponseCallback(this))
            .apply { execute() }
  }

  fun getRegistrationConfig(callback: UserAgent.NgpRegistrationConfigCallback) {
    val cachedConfig = cachedRegistrationJson?.let { parseRegistrationConfig(it) }

    val currentTime = Clock.now()
    // A copy is valid only if it parsed, is within the age limit and the global cache-disable flag
    // is off. For example, a copy cached 90 minutes ago is served, while one cached 130 minutes
    // ago puts the caller in the queue.
    val cacheValid =
        cachedConfig != null &&
            currentTime - registrationCacheTime <= cacheMaxAgeMillis &&
            !UserStateReader.isCacheDisabled()

    if (cachedConfig != null && cacheValid) {
      Log.d(logTag, "getRegistrationConfig response found in cache. ")
      callback.onRegistrationConfigSuccess(cachedConfig)
    } else {
      synchronized(registrationCallbacks) { registrationCallbacks.add(callback) }
    }

    // This is computed before the pending check but used only by a new request. It is true when
    // RegistrationFlags is off and the user state is SignedInAwaitTos.
    val profileNeeded =
        !RegistrationFlags.isEnabled() &&
            userStateReader.getUserState() == UserAgent.UserState.SignedInAwaitTos

    if (registrationRequest != null) {
      Log.d(logTag, "registration request is already pending.")
      return
    }

    registrationRequest =
        NgpRegistrationConfigRequest(
                context,
                msl.graphQLRepository,
                RegistrationResponseCallback(this))
            .apply { execute(profileNeeded, userStateReader) }
  }

  /**
   * requestId and the locale are sent only when this call starts a new request; if one is pending
   * they are ignored.
   */
  fun getLoginConfig(
      requestId: String?,
      callback: UserAgent.NgpLoginConfigCallback
  ) {
    val ctx = context
    val jsonString =
        PreferenceUtils.getStringPref(
            ctx, "ngp_login_config", null)
    val cachedConfig = jsonString?.let { parseLoginConfig(it) }

    // A parsed copy without a flowKey is never served from cache, so such a caller waits for the
    // network.
    val cachedConfigId = cachedConfig?.getLoginConfig()?.getDetails()?.getId()
    val cacheValid =
        cachedConfigId != null &&
            Clock.now() - loginCacheTime <= cacheMaxAgeMillis

    if (cachedConfig != null && cacheValid) {
      Log.d(logTag, "getLoginConfig response found in cache.")
      callback.onLoginConfigSuccess(cachedConfig)
    } else {
      synchronized(loginCallbacks) { loginCallbacks.add(callback) }
    }

    if (loginRequest != null) {
      Log.d(logTag, "request is already pending.")
      return
    }

    loginRequest =
        NgpLoginConfigRequest(
                ctx,
                msl.graphQLRepository,
                requestId,
                localeProvider(),
                LoginResponseCallback(this))
            .apply { execute() }
  }

  /**
   * Order matters: persisting first lets later getters and fallbacks see the new copy, notifying
   * comes next, and the pending request is cleared last.
   */
  private class LoginResponseCallback(
      private val valid: NgpConfigRepository
  ) : UserAgent.NgpLoginConfigCallback {
    override fun onLoginConfigSuccess(data: NgpLoginConfigurationQuery.Data) {
      cacheLoginConfig(valid, data)
      notifyLoginConfigSuccess(valid, data)
      clearLoginRequest(valid, valid.loginRequest)
    }

    override fun onLoginConfigFail(error: Status) {
      // Fall back to the persisted response if available, even if expired
      val cached = loadCachedLoginConfig(valid)
      if (cached != null) {
        notifyLoginConfigSuccess(valid, cached)
      } else {
        notifyLoginConfigError(valid, error)
      }
      clearLoginRequest(valid, valid.loginRequest)
    }
  }

  private class RegistrationResponseCallback(
      private val valid: NgpConfigRepository
  ) : UserAgent.NgpRegistrationConfigCallback {
    override fun onRegistrationConfigSuccess(data: NgpRegistrationConfigurationMutation.Data) {
      cacheRegistrationConfig(valid, data)
      notifyRegistrationConfigSuccess(valid, data)
      clearRegistrationRequest(valid, valid.registrationRequest)
    }

    override fun onRegistrationConfigFail(error: Status) {
      // Fall back to cached response if available
      val cached = loadCachedRegistrationConfig(valid)
      if (cached != null) {
        notifyRegistrationConfigSuccess(valid, cached)
      } else {
        notifyRegistrationConfigError(valid, error)
      }
      clearRegistrationRequest(valid, valid.registrationRequest)
    }
  }

  private class AccountUpgradeResponseCallback(
      private val valid: NgpConfigRepository
  ) : UserAgent.NgpAccountUpgradeConfigCallback {
    override fun onAccountUpgradeConfigSuccess(data: NgpAccountUpgradeMutation.Data) {
      cacheAccountUpgradeConfig(valid, data)
      notifyAccountUpgradeConfigSuccess(valid, data)
      clearAccountUpgradeRequest(valid, valid.accountUpgradeRequest)
    }

    override fun onAccountUpgradeConfigFail(error: Status) {
      // Fall back to cached response if available
      val cached = loadCachedAccountUpgradeConfig(valid)
      if (cached != null) {
        notifyAccountUpgradeConfigSuccess(valid, cached)
      } else {
        notifyAccountUpgradeConfigError(valid, error)
      }
      clearAccountUpgradeRequest(valid, valid.accountUpgradeRequest)
    }
  }

  // The user agent's names for the three fetches and for clearing the persisted configs.
  fun getLoginConfiguration(requestId: String?, callback: UserAgent.NgpLoginConfigCallback) =
      getLoginConfig(requestId, callback)

  fun getRegistrationConfiguration(callback: UserAgent.NgpRegistrationConfigCallback) =
      getRegistrationConfig(callback)

  fun getAccountUpgradeConfiguration(callback: UserAgent.NgpAccountUpgradeConfigCallback) =
      getAccountUpgradeConfig(callback)

  fun reset() = clearPersistedConfigs()

  /**
   * These helpers take the repository explicitly. Every notifier follows the same pattern: log,
   * drain the queue, then post the callbacks.
   */
  private companion object {
    fun notifyLoginConfigSuccess(valid: NgpConfigRepository, data: NgpLoginConfigurationQuery.Data) {
      Log.d(
          valid.logTag, "notifyLoginConfigSuccess ${data.getLoginConfig()} countryCount=${data.getCountries()?.size}")
      val callbacks = valid.drainLoginCallbacks()
      // Callbacks run later from the handler rather than in the caller's stack, and every queued
      // callback receives the same data object.
      HandlerUtils.handler.post {
        for (cb in callbacks) cb.onLoginConfigSuccess(data)
      }
    }

    fun notifyRegistrationConfigSuccess(
        valid: NgpConfigRepository,
        data: NgpRegistrationConfigurationMutation.Data
    ) {
      Log.d(
          valid.logTag, "notifyRegistrationConfigSuccess ${data.getRegistrationConfiguration()} ")
      val callbacks = valid.drainRegistrationCallbacks()
      HandlerUtils.handler.post {
        for (cb in callbacks) cb.onRegistrationConfigSuccess(data)
      }
    }

    fun notifyAccountUpgradeConfigSuccess(
        valid: NgpConfigRepository,
        data: NgpAccountUpgradeMutation.Data
    ) {
      Log.d(
          valid.logTag, "notifyAccountUpgradeConfigSuccess ${data.getAccountUpgrade()} ")
      val callbacks = valid.drainAccountUpgradeCallbacks()
      HandlerUtils.handler.post {
        for (cb in callbacks) cb.onAccountUpgradeConfigSuccess(data)
      }
    }

    fun notifyLoginConfigError(valid: NgpConfigRepository, error: Status) {
      Log.d(valid.logTag, "notifyLoginConfigError $error")
      val callbacks = valid.drainLoginCallbacks()
      HandlerUtils.handler.post {
        for (cb in callbacks) cb.onLoginConfigFail(error)
      }
    }

    fun notifyRegistrationConfigError(valid: NgpConfigRepository, error: Status) {
      Log.d(valid.logTag, "notifyRegistrationConfigError $error")
      val callbacks = valid.drainRegistrationCallbacks()
      HandlerUtils.handler.post {
        for (cb in callbacks) cb.onRegistrationConfigFail(error)
      }
    }

    fun notifyAccountUpgradeConfigError(valid: NgpConfigRepository, error: Status) {
      Log.d(valid.logTag, "notifyAccountUpgradeConfigError $error")
      val callbacks = valid.drainAccountUpgradeCallbacks()
      HandlerUtils.handler.post {
        for (cb in callbacks) cb.onAccountUpgradeConfigFail(error)
      }
    }

    fun cacheLoginConfig(valid: NgpConfigRepository, data: NgpLoginConfigurationQuery.Data) {
      PreferenceUtils.putStringPref(
          valid.context, "ngp_login_config", GsonUtils.getGson().toJson(data))
      valid.loginCacheTime = Clock.now()
    }

    fun cacheRegistrationConfig(
        valid: NgpConfigRepository,
        data: NgpRegistrationConfigurationMutation.Data
    ) {
      // Registration data round-trips through JSON in memory, so each cache read builds a fresh
      // object through parseRegistrationConfig.
      valid.cachedRegistrationJson = GsonUtils.getGson().toJson(data)
      valid.registrationCacheTime = Clock.now()
    }

    fun cacheAccountUpgradeConfig(
        valid: NgpConfigRepository,
        data: NgpAccountUpgradeMutation.Data
    ) {
      PreferenceUtils.putStringPref(
          valid.context, "ngp_account_upgrade_config", GsonUtils.getGson().toJson(data))
      valid.accountUpgradeCacheTime = Clock.now()
    }

    // Clears the field unconditionally, whatever request is passed in.
    fun clearLoginRequest(valid: NgpConfigRepository, request: NgpLoginConfigRequest?) {
      valid.loginRequest = null
    }

    fun clearRegistrationRequest(
        valid: NgpConfigRepository,
        request: NgpRegistrationConfigRequest?
    ) {
      valid.registrationRequest = null
    }

    fun clearAccountUpgradeRequest(
        valid: NgpConfigRepository,
        request: NgpAccountUpgradeRequest?
    ) {
      valid.accountUpgradeRequest = null
    }

    // The timestamp is ignored, so the failure fallback can serve a copy of any age, including one
    // with no flowKey.
    fun loadCachedLoginConfig(valid: NgpConfigRepository): NgpLoginConfigurationQuery.Data? {
      val json =
          PreferenceUtils.getStringPref(
              valid.context, "ngp_login_config", null)
      return json?.let { valid.parseLoginConfig(it) }
    }

    fun loadCachedRegistrationConfig(
        valid: NgpConfigRepository
    ): NgpRegistrationConfigurationMutation.Data? {
      // A registration fallback exists only while this object still holds JSON from an earlier
      // success, since nothing is persisted for it.
      return valid.cachedRegistrationJson?.let { valid.parseRegistrationConfig(it) }
    }

    fun loadCachedAccountUpgradeConfig(
        valid: NgpConfigRepository
    ): NgpAccountUpgradeMutation.Data? {
      val json =
          PreferenceUtils.getStringPref(
              valid.context, "ngp_account_upgrade_config", null)
      return json?.let { valid.parseAccountUpgradeConfig(it) }
    }
  }
}

// The responses read in the getter form: the login configuration (its flow key identifies it), the
// countries, the registration's signup init and the account upgrade.
private fun NgpLoginConfigurationQuery.Data.getLoginConfig() = ngpLoginConfiguration

private fun NgpLoginConfigurationQuery.Data.getCountries() = countries

/**
 * getDetails returns the configuration itself, so getDetails().getId() is simply its flowKey.
 */
private fun NgpLoginConfigurationQuery.LoginConfiguration.getDetails() = this

private fun NgpLoginConfigurationQuery.LoginConfiguration.getId() = flowKey

private fun NgpRegistrationConfigurationMutation.Data.getRegistrationConfiguration() = ngpSignupInit

private fun NgpAccountUpgradeMutation.Data.getAccountUpgrade() = ngpAccountUpgrade
