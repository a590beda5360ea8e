/*
 * Getter-style extensions on UserManager, plus a callback adapter for the shared logout store. The
 * adapter's validity check accepts a blob only when it names an account and its sign-out time is
 * later than servicedTime. onRead then receives the account guid of whatever blob the store
 * finally reports, or null.
 */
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

/**
 * The form in which the user agent reads the shared logout store: the account that logged out after
 * [servicedTime] (this game's last sign-in, which services every logout before it), or null.
 */
fun com.netflix.nfgsdk.internal.storage.NgpStoreApi.readLogoutStore(servicedTime: Long, onRead: (String?) -> Unit) =
    readLogoutStore(object : com.netflix.nfgsdk.internal.storage.NgpStoreApi.Callback<com.netflix.nfgsdk.internal.storage.NgpStoreApi.LogoutStoreBlob> {
        override fun isResponseValid(value: com.netflix.nfgsdk.internal.storage.NgpStoreApi.LogoutStoreBlob?) =
            value?.accountGuid != null && value.sharedSignOutTime > servicedTime

        // A null blob gives onRead a null guid.
        override fun onNgpStoreReadDone(value: com.netflix.nfgsdk.internal.storage.NgpStoreApi.LogoutStoreBlob?) = onRead(value?.accountGuid)
    })

// The initialization handlers read the current user id this way.
fun UserManager.getCurrentUserId(): String? = userIdStore.userId
