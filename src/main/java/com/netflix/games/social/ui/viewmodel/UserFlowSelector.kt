/*
 * Picks the flow to follow for the current user: with a user id, it is the selector's flow for the
 * owner's user agent; with a null id, it is an empty flow.
 */
package com.netflix.games.social.ui.viewmodel

import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

internal class UserFlowSelector(
    private val selector: (UserAgent) -> Flow<*>,
    private val owner: SocialViewModel,
) {
    suspend operator fun invoke(currentUserId: String?): Flow<*> =
        currentUserId?.let {
            selector(
                owner.userAgent()!!,
            )
        } ?: emptyFlow<Any?>()
}
