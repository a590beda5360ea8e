/*
 * Starts the game feature modules (achievements, discovery, player identity, social UI and, when
 * its feature is on, SDK notifications) once the user, SDK config and platform config agents can
 * be found. doInit runs on the IO dispatcher: it resolves the three agents in parallel, works out
 * the social settings, then starts every module in parallel and waits for them. Social state lives
 * in fields that are set first from overrides and config and then refreshed by config flows for
 * the rest of the agent's life. Modules that start while social is off are set up again the first
 * time it turns on.
 */
package com.netflix.mediaclient.service

import com.netflix.games.cl.ClLogger
import com.netflix.games.progression.achievements.AchievementsModule as AchievementUiAgentImpl
import com.netflix.games.discovery.uiInfra.impl.DiscoveryUiAgentImpl as DiscoveryManager
import com.netflix.games.social.ui.SocialFeatureFlag
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.games.social.ui.SocialUiMode
import com.netflix.games.social.ui.SocialUiSettings
import com.netflix.games.social.ui.agent.SocialUiAgentImpl as SocialUiManager
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.FeatureOverrides
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.mediaclient.service.config.SdkConfigAgent as PlatformConfigProvider
import com.netflix.nfgsdk.internal.playeridentity.PlayerIdentityManager
import com.netflix.nfgsdk.internal.sdknotification.SdkNotificationFeatures as SdkNotificationFeature
import com.netflix.nfgsdk.internal.sdknotification.agent.SdkNotificationAgentImpl as VerticalGridRegion
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

class GameFeaturesAgent(
  platformContext: PlatformClientContext,
  names: List<String>,
  clLogger: ClLogger,
) : ServiceAgent(platformContext, names, clLogger) {
  /**
   * One instance is passed to both achievements and socialUi, so they share it.
   */
  private val gamesMetrics: com.netflix.games.config.GameConfig =
    com.netflix.games.config.GameConfig()
  val achievements =
    AchievementUiAgentImpl(platformContext.getContext(), gamesMetrics)
  val socialUi = SocialUiManager(platformContext.getContext(), gamesMetrics)
  val discoverySet = DiscoveryManager()
  val playerIdentity = PlayerIdentityManager(platformContext.getContext())
  /**
   * Lazy, so it is built only when first used, which here happens only inside the
   * SdkNotificationFeature.isEnabled branch of doInit.
   */
  private val sdkNotification by lazy { VerticalGridRegion(platformContext.getContext()) }
  override val agentName: String = "GameFeaturesAgent"
  /**
   * Read from the init coroutine and from the flow collectors; once set to true it stays true,
   * because initSocialEnabled queries the config only while it is false.
   */
  private var socialEnabled = AtomicBoolean(false)
  private var socialMode: SocialUiMode = SocialUiMode.NONE
  private var featureFlags = SocialFeatureFlags()
  private var socialMetrics = SocialUiSettings()

  /**
   * A missing agent makes requireNotNull throw, and the catch only logs it, so initCompleted still
   * reports OK whether or not init worked.
   */
  override fun doInit() {
    launch(Dispatchers.IO) {
      try {
        Log.d(TAG, "Init game features")
        coroutineScope {
          val userAgent = async { requireNotNull(getAgentRepository().getAgent(UserAgent::class.java)) }
          val sdkConfigAgent =
            async { requireNotNull(getAgentRepository().getAgent(SdkConfigAgent::class.java)) }
          val platformClientConfigAgent =
            async {
              requireNotNull(
                // The agent class is named only by a hidden string: it is the agent that provides the
                // platform's config, which is what the lookup is cast to.
                getAgentRepository()
                  .getAgent(PlatformConfigProvider::class.java),
              )
            }

          val userAgentValue = userAgent.await()
          val platformClientConfigAgentValue = platformClientConfigAgent.await()
          val sdkConfigAgentValue = sdkConfigAgent.await()
          // Must run before socialUi.doInit, because it fills socialMode, featureFlags and
          // socialMetrics, which are passed in below.
          initSocialEnabled(sdkConfigAgentValue)
          val results: MutableList<Deferred<*>> = mutableListOf()

          results.add(async { this@GameFeaturesAgent.achievements.doInit(userAgentValue) })
          results.add(async { this@GameFeaturesAgent.discoverySet.initialize(userAgentValue) })
          results.add(
            async {
              this@GameFeaturesAgent.playerIdentity.initialize(
                userAgentValue,
                platformClientConfigAgentValue,
              )
            },
          )

          // A snapshot taken now; the deferred observer below re-reads socialEnabled at the moment
          // it fires rather than using this value.
          val gameSocialEnabled = socialEnabled.get()
          results.add(
            async {
              socialUi.doInit(
                "init",
                userAgentValue,
                gameSocialEnabled,
                socialMode,
                sdkConfigAgentValue,
                featureFlags,
                socialMetrics,
              )
            },
          )
          // When social starts off, socialUi is initialised a second time, once the config first
          // turns it on.
          if (!gameSocialEnabled) {
            observeSocialEnabled(sdkConfigAgentValue) {
              socialUi.doInit(
                "Social-enabled (deferred)",
                userAgentValue,
                socialEnabled.get(),
                socialMode,
                sdkConfigAgentValue,
                featureFlags,
                socialMetrics,
              )
            }
          }
          // These collectors and observeSocialEnabled call launch on the agent itself, not inside
          // this coroutineScope, so they keep running after init and the scope does not wait for
          // them.
          observeSystemMetrics(sdkConfigAgentValue)
          observeMetricsFlow(sdkConfigAgentValue)
          // The register job added below is not in this await, but coroutineScope still waits for
          // it before initCompleted runs.
          results.awaitAll()

          // Set up the sdk notification games menu when it is enabled
          if (SdkNotificationFeature.isEnabled) {
            results.add(
              async {
                sdkNotification.register(
                  userAgentValue,
                  getClientContext().getSdkUiApi().gamesMenuButtonInfoProvider,
                  socialEnabled.get(),
                )
              },
            )
            if (!gameSocialEnabled) {
              observeSocialEnabled(sdkConfigAgentValue) {
                sdkNotification.setUp(
                  "Social-enabled (deferred)",
                  socialEnabled.get(),
                )
              }
            }
          }
        }
      } catch (e: Exception) {
        Log.e(TAG, e, "Game features init failed")
      }
      initCompleted(com.netflix.mediaclient.android.app.CommonStatus.OK)
    }
  }

  /**
   * Order of precedence: a non-null enable_menu_2 override decides outright, so "true" gives true
   * and "false" or any other text gives false. With no override, the config value is taken only
   * while the flag is still false. Each call also re-applies the feature flags, the UI mode and
   * the web view settings.
   */
  private fun initSocialEnabled(sdkConfigAgent: SdkConfigAgent): Boolean {
    Log.d(TAG, "setSocialFeatureEnabled: init: ${socialEnabled.get()}")
    val featureFlags = sdkConfigAgent.getSocialFeatureFlags()
    applyFeatureFlags(featureFlags)
    setUiMode(sdkConfigAgent.getSocialUiExperience())
    socialMetrics = sdkConfigAgent.getWebViewSettings()
    // A local override takes precedence over the config value
    val socialEnabledString =
      FeatureOverrides.get(context, "enable_menu_2", null)
    Log.d(TAG, "setSocialFeatureEnabled: $socialEnabledString")
    if (socialEnabledString != null) {
      socialEnabled.set(socialEnabledString.toBoolean())
      return socialEnabled.get()
    }
    Log.d(TAG, "setSocialFeatureEnabled: ${socialEnabled.get()}")

    if (socialEnabled.get() == false) {
      socialEnabled.set(sdkConfigAgent.isSocialEnabled())
    }
    Log.d(TAG, "setSocialFeatureEnabled done: ${socialEnabled} ")
    return socialEnabled.get()
  }

  /**
   * An override can only force a flag on. A value of "false" or an absent key leaves the config's
   * flag unchanged, so with friends overridden to "false" and the config friends flag on, friends
   * stays on.
   */
  private fun applyFeatureFlags(featureFlags: SocialFeatureFlags) {
    val blockingOverrided =
      FeatureOverrides.get(context, "enable_social_feature_blocking", null)
    val friendsOverrided =
      FeatureOverrides.get(context, "enable_social_feature_friends", null)
    val reportingOverrided =
      FeatureOverrides.get(context, "enable_social_feature_reporting", null)
    val settingsOverrided =
      FeatureOverrides.get(context, "enable_social_feature_settings", null)
    this.featureFlags =
      SocialFeatureFlags(
        if (blockingOverrided != null && blockingOverrided.toBoolean()) SocialFeatureFlag(true) else featureFlags.blocking,
        if (friendsOverrided != null && friendsOverrided.toBoolean()) SocialFeatureFlag(true) else featureFlags.friends,
        if (reportingOverrided != null && reportingOverrided.toBoolean()) SocialFeatureFlag(true) else featureFlags.reporting,
        if (settingsOverrided != null && settingsOverrided.toBoolean()) SocialFeatureFlag(true) else featureFlags.settings,
      )
  }

  /**
   * As with the flags, only an override that parses as true has an effect, and it forces WEBVIEW
   * over the config's mode.
   */
  private fun setUiMode(uiMode: SocialUiMode) {
    val webviewUiModeOverrided =
      FeatureOverrides.get(context, "enable_webview_ui_experience", null)
    socialMode =
      if (webviewUiModeOverrided != null && webviewUiModeOverrided.toBoolean()) SocialUiMode.WEBVIEW else uiMode
  }

  /**
   * Two conditions must both hold before onEnabled runs: the config must emit true, and
   * initSocialEnabled must then also return true. An enable_menu_2 override of "false" therefore
   * stops the callback from firing. take(1) makes it fire at most once.
   */
  private fun observeSocialEnabled(sdkConfigAgent: SdkConfigAgent, onEnabled: () -> Unit) {
    launch {
      // Re-evaluates the social state once the config turns on, and notifies only the first time it is enabled
      sdkConfigAgent
        .observeSocialEnabled()
        .filter { it }
        .map { initSocialEnabled(sdkConfigAgent) }
        .filter { it }
        .take(1)
        .collect { onEnabled() }
    }
  }

  /**
   * Each emission re-applies the overrides on top of the new flags and sends the merged result to
   * socialUi. collect() has no body, so the work is done in map.
   */
  private fun observeSystemMetrics(sdkConfigAgent: SdkConfigAgent) {
    launch {
      sdkConfigAgent
        .observeSocialFeatureFlags()
        .map {
          applyFeatureFlags(it)
          socialUi.setSocialFeatureFlags(featureFlags)
        }
        .collect()
    }
  }

  /**
   * Each new UI experience passes through setUiMode first, so a WEBVIEW override still wins over
   * later config changes.
   */
  private fun observeMetricsFlow(sdkConfigAgent: SdkConfigAgent) {
    launch {
      sdkConfigAgent
        .observeSocialUiExperience()
        .map {
          setUiMode(it)
          socialUi.setSocialUiExperience(socialMode)
        }
        .collect()
    }
  }

  /** The player identity's auto-handle agent, which the user agent asks for a handle to set. */
  fun getAutoHandleAgent() = playerIdentity.getAutoHandleAgent()

  companion object {
    const val TAG = "nf_gameFeaturesAgent"
  }
}
