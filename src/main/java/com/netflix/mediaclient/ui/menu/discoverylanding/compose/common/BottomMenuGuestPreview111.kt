/*
 * Declares a private suspend LiveDataScope extension for MenuAboutGame whose body only evaluates
 * fakeMenuABoutGame.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import androidx.lifecycle.LiveDataScope
import com.netflix.mediaclient.ui.menu.MenuAboutGame
import com.netflix.mediaclient.ui.menu.fakeMenuABoutGame

// Preview source for the about-game section.
private suspend fun LiveDataScope<MenuAboutGame>.getMenuABoutGame() {
    fakeMenuABoutGame
}
