/*
 * Declares what the social service reads from the social agent: the social, block and report
 * switches, the registry of the game's event handlers, the database reads and the network client.
 * isWebViewEnabled does not ask the agent; it reads a flag held by SocialUtil.
 */
package com.netflix.games.social

import com.netflix.games.social.db.SocialDbServiceApi
import com.netflix.games.social.network.SocialNetworkClient

/**
 * The social agent as the social service sees it: which social features are on, the game's event
 * handlers, the social database and the network client.
 */
interface SocialFeatures {
    fun isSocialEnabled(): Boolean

    fun isBlockEnabled(): Boolean

    fun isReportEnabled(): Boolean

    fun addEventHandler(handler: SocialEventHandler)

    fun removeEventHandler(handler: SocialEventHandler)

    fun getDatabase(): SocialDbServiceApi

    fun getMetricsCollector(): SocialNetworkClient

    companion object {
        /** True when the game's social screens are the web app's (the social UI experience WEBVIEW). */
        fun isWebViewEnabled(): Boolean = SocialUtil.useWebViewSocial
    }
}
