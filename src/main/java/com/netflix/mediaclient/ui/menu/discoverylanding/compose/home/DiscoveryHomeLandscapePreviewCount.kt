package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import androidx.lifecycle.liveData
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount

/**
 * Live data emitting a sample achievement count, for the landscape discovery home preview.
 */
internal fun discoveryHomeLandscapePreviewCount() = liveData<AchievementCount> { emit(AchievementCount(1, 10)) }
