/*
 * Fetches an Int config value, or null when there is no agent or no fetched config.
 */
package com.netflix.games.social.ui.b

internal suspend fun com.netflix.games.social.ui.controller.SocialController.fetchConfigValue(): Int? {
    val latestConfigAgent = configAgent ?: return null
    return latestConfigAgent.fetchConfig()?.getValue()
}
