/*
 * Builds the friends screen state from two repo streams, friend requests and friends. Each is
 * shared in the view model scope, skips its null start value and is sorted: requests by the
 * incoming-invite order, friends by an order built from a sort value loaded on collection. The two
 * sorted lists are combined into two sections, and refresh fetches both lists concurrently.
 */
package com.netflix.games.social.ui.friends

import E5.a_2
import androidx.lifecycle.viewModelScope
import com.netflix.cl.model.AppView
import com.netflix.games.social.logging.DefaultSocialLogger
import com.netflix.games.social.logging.SocialLogger
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.components.section.FriendSection
import com.netflix.games.social.ui.components.section.FriendSectionType
import com.netflix.games.social.ui.models.FriendListItem
import com.netflix.nfgsdk.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext

class FriendsViewModel private constructor(
    private val repo: SocialRepo,
    screen: AppView,
    metricsLogger: SocialLogger = DefaultSocialLogger()
) : SocialViewModel(repo, screen, metricsLogger) {
    // Shared with a null start value, which is skipped until the repo delivers a list
    private val sortedMetrics =
        repo.friendRequests().stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)
            .filterNotNull()
            .map { metrics ->
                metrics.sortedWith(FriendComparators.incomingInvites())
            }

    /**
     * Cold flow: the sort order is read each time this flow is collected, before any friend list
     * is emitted, so friends appear only after that read returns.
     */
    private val metricsFlow =
        flow {
            // The sort order for friends is built from a value loaded once from the repo
            val cacheMapOfMetrics = repo.friendSortOrder()
            val comparator = FriendComparator(cacheMapOfMetrics)
            emitAll(
                repo.friends()
                    .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)
                    .filterNotNull()
                    .map { metrics ->
                        metrics.sortedWith(comparator)
                    })
        }

    /**
     * combine emits nothing until both sources have emitted once, so no sections appear while
     * either list is still null. After that, a new list from either side rebuilds both sections,
     * with invites first.
     */
    @get:JvmName("getLatestDiffAndReset")
    val latestDiffAndReset =
        combine(sortedMetrics, metricsFlow) { requests, friends ->
            a_2.b(
                FriendSection(
                    FriendSectionType.IncomingInvite,
                    R.string.social_friends_screen_friend_requests_section_header,
                    false,
                    a_2.e(requests.map {
                        FriendListItem.Invite(it)
                    })
                ),
                FriendSection(
                    FriendSectionType.MyFriend,
                    R.string.social_friends_screen_my_friends_section_header,
                    true,
                    a_2.e(friends.map {
                        FriendListItem.Friend(it)
                    })
                )
            )
        }

    /**
     * Both fetches run at once on the IO dispatcher, and awaitAll waits for both. The result is
     * true only when neither result carries an error, so a failed request fetch with a good
     * friends fetch gives false.
     */
    override suspend fun refresh() = withContext(Dispatchers.IO) {
        val sub1 = async { repo.fetchFriends() }
        val sub2 = async { repo.fetchFriendRequests() }

        awaitAll(sub1, sub2).all {
            it.error == null
        }
    }

    companion object
}
