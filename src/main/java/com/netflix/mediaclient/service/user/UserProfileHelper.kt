/*
 * Decides whether a profile is a kids profile by reading the profile's own flag.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile

/** Questions the screens ask of a profile. */
object UserProfileHelper {
    fun isKidsProfile(profile: UserProfile): Boolean = profile.isKidsProfile
}
