/*
 * Holds an account's owner GUID and the user profiles built from its GraphQL profile fragments,
 * and derives the account's user from the profile flagged as primary, filling in defaults for an
 * unknown active flag or membership status.
 */
package com.netflix.mediaclient.service.webclient.model.leafs

import com.netflix.mediaclient.service.webclient.model.leafs.game.AccountHelper as UserProfileMapper
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields as AccountFragment
import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus
import com.netflix.mediaclient.service.webclient.model.leafs.UserJsonModel as User

class AccountData(
    val ownerGuid: String,
    private val profiles: List<AccountFragment.Profile>,
    private val isActive: Boolean?,
    private val membershipStatus: MembershipStatus?
) {
    val userProfiles = UserProfileMapper.createUserProfiles(profiles, membershipStatus)
    /**
     * This runs during construction, after userProfiles is set; declared above it,
     * findPrimaryProfile would read a null list and user would always be null. With no primary
     * profile, user is null; a null isActive becomes true and a null status becomes UNKNOWN__.
     */
    val user = findPrimaryProfile()?.let {
        User(
            it.profileGuid,
            it.profileName,
            isActive ?: true,
            membershipStatus ?: MembershipStatus.UNKNOWN__
        )
    }

    fun findPrimaryProfile(): UserProfile? {
        // If several profiles are flagged primary, the first in list order wins.
        return userProfiles?.find { profile -> profile.isPrimaryProfile }
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("AccountData{ownerGuid='$ownerGuid', user=$user, userProfiles=[\n")
        userProfiles!!.forEach { profile -> sb.append(profile.toString() + ",\n") }
        sb.append("]}")
        return sb.toString()
    }
}
