/*
 * Holds an account fragment's ownerGuid, its nullable isNonMember and membershipStatus, and its
 * profiles, each pairing a __typename with nested ProfileFields.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment.Data
import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus
import com.apollographql.apollo.api.Fragment

data class AccountFields(
    val ownerGuid: String,
    val isNonMember: Boolean?,
    val profiles: List<Profile>,
    val membershipStatus: MembershipStatus?
) : Fragment.Data {
    data class Profile(
        val __typename: String,
        val profileFields: ProfileFields
    )
}
