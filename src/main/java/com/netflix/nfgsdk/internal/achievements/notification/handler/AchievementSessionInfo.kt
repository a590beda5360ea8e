package com.netflix.nfgsdk.internal.achievements.notification.handler

/** The game session in which the achievement unlocks are shown. */
data class AchievementSessionInfo(val sessionId: String?)
