/*
 * Waits three seconds, then marks the suggested handle as enabled.
 */
package com.netflix.mediaclient.ui.identity

import kotlinx.coroutines.delay

internal suspend fun IdentityViewModel.enableSuggestHandleAfterFixedDelay() {
    delay(3000L)
    suggestHandleState.value = IdentityViewModel.SuggestHandleState.ENABLED
}
