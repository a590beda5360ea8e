/*
 * Forwards to the DAO's by-handle query within one profile, returning its nullable flow unchanged.
 */
package com.netflix.games.social.db

import com.netflix.games.social.ui.models.SocialPlayer
import kotlinx.coroutines.flow.Flow

fun SocialDao.socialPlayerByHandleFlow(
    profileUcid: String,
    handle: String,
): Flow<SocialPlayer?> = getSocialPlayerByHandleFlow(profileUcid, handle)
