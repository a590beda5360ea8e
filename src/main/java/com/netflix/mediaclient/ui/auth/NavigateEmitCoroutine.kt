/*
 * Emits the given event into the view model's navigationEvents, suspending until the emit returns.
 */
package com.netflix.mediaclient.ui.auth

internal class NavigateEmitCoroutine(
    private val viewModel: SdkAuthViewModel,
    private val event: SdkAuthViewModel.Event,
) {
    suspend fun execute() {
        viewModel.navigationEvents.emit(event)
    }
}
