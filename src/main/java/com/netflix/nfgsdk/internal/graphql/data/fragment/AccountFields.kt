package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.G_2
import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus

/**
 * isNonMember and membershipStatus may be null; profiles is never null, though possibly empty.
 */
data class AccountFields(
    val ownerGuid: String,
    val isNonMember: Boolean?,
    val profiles: List<Profile>,
    val membershipStatus: MembershipStatus?
) : G_2 {
    data class Profile(
        val __typename: String,
        val profileFields: ProfileFields
    )
}
