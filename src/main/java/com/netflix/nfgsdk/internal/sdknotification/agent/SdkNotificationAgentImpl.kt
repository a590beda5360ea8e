/*
 * Builds an SdkNotificationManager from the platform's application host and the menu button info
 * provider, then attaches notification handlers to it. The register method must run first: it
 * stores the user agent and provider, builds the manager, and adds a UserStateListener to the user
 * agent only once. setUp and refresh later release the manager and build a new one. The validated
 * flag is shared between these calls, so refresh rebuilds with whatever flag was passed last.
 */
package com.netflix.nfgsdk.internal.sdknotification.agent

import android.content.Context

import com.netflix.games.progression.achievements.uiInfra.notification.AchievementNotificationUi
import com.netflix.games.social.notification.SocialNotificationConfig
import com.netflix.games.social.notification.SocialNotificationHandler
import com.netflix.games.social.ui.notification.SocialNotificationUi
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.nfgsdk.internal.achievements.notification.handler.AchievementNotificationHandler
import com.netflix.nfgsdk.internal.achievements.notification.handler.AchievementSessionInfo
import com.netflix.nfgsdk.internal.sdknotification.SdkNotificationManager
import com.netflix.nfgsdk.internal.sdknotification.add
import com.netflix.nfgsdk.internal.sdknotification.release
import com.netflix.nfgsdk.internal.sdknotification.api.GameMenuButtonInfoProvider

/**
 * Owns the SDK notification manager and re-creates it on demand.
 */
class SdkNotificationAgentImpl(
    private val context: Context
) {
    private var sdkNotificationManager: SdkNotificationManager? = null
    private lateinit var menuButtonInfoProvider: GameMenuButtonInfoProvider
    private var validated: Boolean = false
    private var userAgent: UserAgent? = null
    private var userStatusListener: UserStatusListener? = null

    /**
     * Returns early if the platform, its services or the host is null, which leaves the field as
     * it was. Reads the lateinit provider, so it throws if register has not run yet.
     */
    private fun setupManager(validation: Boolean) {
        val host =
            NetflixPlatformProvider.netflixPlatformProperty?.services()?.applicationHost() ?: return
        sdkNotificationManager =
            SdkNotificationManager(context, host, menuButtonInfoProvider).also {
                // Handlers are added inside also, before the assignment, so the field only ever
                // holds a manager that already has its handlers.
                addPayloads(it, validation)
            }
    }

    /**
     * Releases the current notification manager and sets up a new one.
     */
    fun setUp(cause: String, validation: Boolean) {
        // The flag is stored before the rebuild, so refresh reuses it even when no host is
        // available.
        validated = validation
        Log.info(TAG, "Setting up sdkNotificationManager. Reason: $cause")
        // Releases the old manager before a new one is built. On the first call the field is null
        // and nothing happens.
        sdkNotificationManager?.release()
        setupManager(validation)
    }

    /**
     * Sets up the notification manager and registers for user state changes.
     */
    fun register(
        userAgent: UserAgent, menuButtonInfoProvider: GameMenuButtonInfoProvider, validation: Boolean
    ) {
        this.userAgent = userAgent
        this.menuButtonInfoProvider = menuButtonInfoProvider
        validated = validation
        sdkNotificationManager?.release()
        setupManager(validation)
        // Register for user state changes
        if (userStatusListener == null) {
            Log.info(TAG, "registerForUserStateChanges loggedIn?:${userAgent.isUserLoggedIn}")
            UserStateListener(this).run {
                userAgent.addListener(this)
                userStatusListener = this
            }
        } else {
            Log.info(TAG, "userAgent state listener already registered, ignore.")
        }
    }

    /** Sets the notification manager up again, as last validated. */
    internal fun refresh(cause: String) = setUp(cause, validated)

    companion object {
        private const val TAG = "SdkNotificationAgentImpl"

        // The achievement handler is always added first. The social handler is added second, and
        // only when validation is true.
        private fun addPayloads(manager: SdkNotificationManager, validation: Boolean) {
            manager.add(
                AchievementNotificationHandler(
                    AchievementNotificationUi.create(),
                    AchievementSessionInfo(NetflixPlatformProvider.getGamePlaySessionId())
                )
            )
            if (validation) {
                manager.add(SocialNotificationHandler(SocialNotificationUi.create(), SocialNotificationConfig()))
            }
        }
    }
}
