package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import androidx.lifecycle.liveData
import com.netflix.mediaclient.ui.menu.fakeMenuABoutGame

/**
 * Live data emitting the fake about-game menu, for the landscape discovery home preview.
 */
internal fun discoveryHomeLandscapePreviewAboutGame() = liveData { emit(fakeMenuABoutGame) }
