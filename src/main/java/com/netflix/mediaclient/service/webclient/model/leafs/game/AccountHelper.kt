package com.netflix.mediaclient.service.webclient.model.leafs.game

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.webclient.model.leafs.AccountData
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields as AccountFragment
import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus

/**
 * Helper for converting account data.
 */
object AccountHelper {
    /**
     * Convert account profiles to [UserProfile]s
     */
    @JvmStatic
    fun List<AccountFragment.Profile>.toUserProfiles(status: MembershipStatus?): List<UserProfile> = mutableListOf<UserProfile>().also { profiles ->
        forEach {
            // Each profile keeps its list position and gets the same membership status. An empty
            // list yields an empty list, and a null status is passed through unchanged.
            profiles += UserProfileImpl(it.profileFields, status)
        }
    }

    /**
     * Checks that given profiles have all their settings present.
     * @return `true` if here is no profiles or if all of them have settings present,
     *  `false` otherwise.
     */
    @JvmStatic
    fun AccountFragment.hasAllSettings(): Boolean = profiles.all { it.profileFields.ngpPlayer != null }

    /** The account's profiles as [UserProfile]s, each with the account's membership status. */
    @JvmStatic
    fun createUserProfiles(profiles: List<AccountFragment.Profile>, status: MembershipStatus?): List<UserProfile> =
        profiles.toUserProfiles(status)

    /**
     * Convert [AccountFragment] into [AccountData].
     */
    fun AccountFragment.toAccountData(): AccountData = AccountData(ownerGuid, profiles, isNonMember?.not(), membershipStatus).also {
        // Logged at debug level on every conversion, after the AccountData is built.
        Log.d("AccountHelper", "toAccountData:: $it")
    }
}
