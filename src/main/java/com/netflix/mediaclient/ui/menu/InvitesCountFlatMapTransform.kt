/*
 * Turns a possibly null profile into a stream of invite counts. The count comes from the
 * repository's observed flow when a profile exists, and is a single zero otherwise.
 */
package com.netflix.mediaclient.ui.menu

import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal class InvitesCountFlatMapTransform(
    private val viewModel: MenuSettingsViewModel,
) {
    suspend operator fun invoke(collector: FlowCollector<Int>, profile: UserProfile?) {
        // Without a profile there are no invites to count.
        val flow = if (profile != null) {
            viewModel.profileRepo.observeInvitesCount()
        } else {
            flowOf<Int>(0)
        }
        // emitAll forwards every value of the chosen flow and returns only when that flow
        // completes.
        collector.emitAll(flow)
    }
}
