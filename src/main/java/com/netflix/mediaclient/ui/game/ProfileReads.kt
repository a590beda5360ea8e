package com.netflix.mediaclient.ui.game

import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile

/*
 * The menu button's reads of a profile, in the getter form it calls them.
 */

internal fun UserProfile.getAvatarUrl(): String? = avatarUrl

internal fun UserProfile.getFullHandle(): String? = fullHandle

internal fun UserProfile.getProfileName(): String? = profileName
