package com.netflix.mediaclient.ui.api

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile

/** A repository's answer to "which profiles does the account have": status, profiles, current one. */
class ProfilesResult(
    val status: Status,
    val profileList: List<UserProfile>,
    val currentProfile: UserProfile?,
) {
    /** The sign-in screens' name for [profileList]. */
    val profiles: List<UserProfile> get() = profileList
}
