/*
 * A profile's fixed identity, lock, kids, avatar and language values, plus mutable gamer identity,
 * handle and language settings. var members can be reassigned by any holder, so a read sees the
 * latest assignment.
 */
package com.netflix.mediaclient.servicemgr.interface_.user

import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus

/**
 * A profile of the signed-in account, with its gamer identity in the games' world.
 */
interface UserProfile {
    val profileGuid: String
    val profileName: String?
    val isPrimaryProfile: Boolean
    val isProfilePinLocked: Boolean
    val isKidsProfile: Boolean
    val avatarUrl: String?
    var gamerProfileId: String?
    var gamerAccessToken: String?
    val primaryLanguage: String?
    var fullHandle: String?
    var ucid: String
    var handleConfiguration: HandleConfiguration?
    var gamePreferredLanguage: String?
    var gameDefaultLanguage: String?
    var membershipStatus: MembershipStatus?
}
