package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.servicemgr.interface_.user.User
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile

/** The user agent's name for the user manager: the user, the account's profiles and the current profile. */
typealias UserRegistry = UserManager

// The user agent reads the manager's state in the getter form.
fun UserManager.getUser(): User? = user

fun UserManager.getProfiles(): List<UserProfile>? = profiles

fun UserManager.getCurrentProfile(): UserProfile? = currentProfile

fun UserManager.getGuestAccountData(): GuestAccountData? = guestAccountData
