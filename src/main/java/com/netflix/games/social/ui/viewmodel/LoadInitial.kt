/*
 * Performs the initial load by calling reload with the argument "init".
 */
package com.netflix.games.social.ui.viewmodel

internal suspend fun SocialViewModel.loadInitial() {
    reload("init")
}
