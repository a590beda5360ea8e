package com.netflix.mediaclient.ui.identity

import kotlinx.coroutines.delay
import pb.DeviceInfo

/**
 * Enables the suggested handle, optionally after a delay taken from [info],
 * then shows the suggest handle tooltip if needed.
 */
internal suspend fun IdentityViewModel.enableSuggestHandleAfterDelay(withDelay: Boolean, info: DeviceInfo) {
    if (withDelay) {
        delay(info.delayMillis())
    }
    suggestHandleState.value = IdentityViewModel.SuggestHandleState.ENABLED
    showSuggestHandleTooltipIfNeeded()
}
