/*
 * Waits the configured tooltip delay, shows the suggest-handle tooltip, then tells the repository
 * it was shown.
 */
package com.netflix.mediaclient.ui.identity

import kotlinx.coroutines.delay

internal suspend fun IdentityViewModel.awaitAndShowSuggestHandleTooltip() {
    delay(suggestHandleTooltipDelay.inWholeMilliseconds)
    suggestHandleTooltipVisible.value = true
    repository.suggestHandleTooltipShown()
}
