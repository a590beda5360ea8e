/*
 * Decides whether achievements are on by asking the running platform's SdkConfigAgent, and exposes
 * that one answer to Kotlin and Java callers under three names.
 */
package com.netflix.games.progression.achievements

import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.SdkConfigAgent

/** A feature's on/off switch. */
fun interface FeatureSwitch {
    fun isEnabled(): Boolean
}

/**
 * Whether the achievements screens and menu entries are shown: the games feature of the running
 * platform's SDK config (off before the platform has one).
 */
object AchievementsFeature {
    @JvmField
    val flag: FeatureSwitch = FeatureSwitch {
        // The lambda runs on every isEnabled call, so it follows whichever platform is current. A
        // null platform, repository or agent ends the ?. chain, and == true turns that null into
        // false.
        NetflixPlatformProvider.netflixPlatformProperty?.getAgentRepository()
            ?.getAgent(SdkConfigAgent::class.java)?.isGamesFeatureEnabled() == true
    }

    @JvmStatic
    fun isAchievementsEnabled(): Boolean = flag.isEnabled()
}

/** The same switch under the name the menu's settings give it. */
class AchievementsConfig private constructor() {
    fun isAchievementsEnabled(): Boolean = AchievementsFeature.isAchievementsEnabled()

    companion object {
        // @JvmStatic lets Java read the shared instance without going through Companion.
        @JvmStatic
        val instance: AchievementsConfig = AchievementsConfig()
    }
}
