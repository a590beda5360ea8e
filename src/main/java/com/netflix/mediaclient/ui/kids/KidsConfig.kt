/*
 * Answers whether kids mode is on by asking the platform's SDK config agent on every call, so the
 * answer follows the config once it arrives.
 */
package com.netflix.mediaclient.ui.kids

import android.content.Context
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.SdkConfigAgent

/** Whether the game is a kids game, for the screens that change for one. */
interface KidsConfig {
    fun isKidsModeEnabled(): Boolean
}

/**
 * Kids mode as the SDK config that the platform fetched sets it (its KIDS_GAME entitlement); off
 * while there is no platform or config yet.
 */
class KidsConfigImpl(private val context: Context) : KidsConfig {
    /**
     * Any missing link makes the chain null, and == true turns that null into false.
     */
    override fun isKidsModeEnabled(): Boolean =
        NetflixPlatformProvider.getNetflixPlatformProperty()
            ?.getAgentRepository()
            ?.getAgent(SdkConfigAgent::class.java)
            ?.isKidsGame() == true
}
