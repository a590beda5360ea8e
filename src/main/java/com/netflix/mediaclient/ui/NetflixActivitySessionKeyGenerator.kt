package com.netflix.mediaclient.ui

import com.netflix.games.internal.Clock as SystemUtils
import kotlin.jvm.JvmStatic

/**Utility to generate IDs for tracking intents to NetflixActivities.*/
object NetflixActivitySessionKeyGenerator {
    @JvmStatic
    fun generate(prefix: String) = prefix + "-" + SystemUtils.uniqueId()
}
