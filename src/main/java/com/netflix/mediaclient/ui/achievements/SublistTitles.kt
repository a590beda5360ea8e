/*
 * Maps an achievement status to the sublist its card belongs to: Locked gives LOCKED and Unlocked
 * gives UNLOCKED.
 */
@file:JvmName("SublistTitlesControllerKt")

package com.netflix.mediaclient.ui.achievements

import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementStatus

val AchievementStatus.sublistType: SublistTitlesController.SublistType
    get() = when (this) {
        is AchievementStatus.Locked -> SublistTitlesController.SublistType.LOCKED
        is AchievementStatus.Unlocked -> SublistTitlesController.SublistType.UNLOCKED
    }
