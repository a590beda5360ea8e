/*
 * Runs fetchHelpUrl on the view model's dispatcher, then emits that single result to the collector
 * back in the caller's context.
 */
package com.netflix.mediaclient.ui.menu

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class HelpUrlFlowBlock(private val viewModel: MenuSettingsViewModel) {
    suspend operator fun invoke(collector: FlowCollector<String>) {
        val result = withContext(viewModel.dispatcher) {
            fetchHelpUrl(viewModel)
        }
        collector.emit(result)
    }
}
