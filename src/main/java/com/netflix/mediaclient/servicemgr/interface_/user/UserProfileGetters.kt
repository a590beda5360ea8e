/*
 * Each function reads the property at call time, so for a var such as fullHandle it returns the
 * value current when called. Being extensions, they lose to any member function with the same
 * signature when called from Kotlin.
 */
package com.netflix.mediaclient.servicemgr.interface_.user

import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus

/*
 * A profile's values in the getter form that some callers read them by (profile.getFullHandle()),
 * beside the property form (profile.fullHandle). Callers import the getters they use from this package.
 */

fun UserProfile.getProfileGuid(): String = profileGuid

fun UserProfile.getProfileName(): String? = profileName

fun UserProfile.getAvatarUrl(): String? = avatarUrl

fun UserProfile.getFullHandle(): String? = fullHandle

fun UserProfile.getUcid(): String = ucid

fun UserProfile.getGamerProfileId(): String? = gamerProfileId

fun UserProfile.getGamerAccessToken(): String? = gamerAccessToken

fun UserProfile.getMembershipStatus(): MembershipStatus? = membershipStatus
