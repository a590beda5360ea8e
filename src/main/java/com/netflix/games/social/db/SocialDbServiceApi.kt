/*
 * Reads one entry by profile ucid and player ucid, or every entry of a profile. printDb accepts a
 * null current profile.
 */
package com.netflix.games.social.db

import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile

/** The social database's reads for the social service; SocialDatabaseManager implements it. */
interface SocialDbServiceApi {
    suspend fun getSocialPlayerEntry(profileUcid: String, ucid: String): SocialPlayerEntry?

    suspend fun getAllEntries(profileUcid: String): List<SocialPlayerEntry>

    suspend fun printDb(currentProfile: UserProfile?)
}
