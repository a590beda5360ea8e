/*
 * A plain holder with two read-only accessors; the name may be null, the id never is.
 */
package com.netflix.games.social.ui.models

/** A player of a loaded friends or blocks list, as the social service hands it to the game. */
class ProfileItem(private val profileId: String, private val profileName: String?) {
    fun getProfileId(): String = profileId

    fun getProfileName(): String? = profileName
}
