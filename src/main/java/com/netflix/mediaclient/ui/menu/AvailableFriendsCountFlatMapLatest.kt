/*
 * Picks the source of the available-friends count for a profile: the friends repository's live
 * count when a profile exists, or a single zero when it is null.
 */
package com.netflix.mediaclient.ui.menu

import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal class AvailableFriendsCountFlatMapLatest(
    private val model: MenuSettingsViewModel
) {
    /**
     * Suspends until the chosen flow completes.
     */
    suspend operator fun invoke(collector: FlowCollector<Int>, profile: UserProfile?) {
        // Without a profile there are no friends to count.
        collector.emitAll(
            if (profile != null) model.friendsRepository.observeAvailableFriendsCount() else flowOf(0)
        )
    }
}
