/*
 * Holds one user's guid, profile name, active flag and membership status, and writes them as a
 * JSON string that the String constructor parses back. A round trip through toString keeps every
 * field, because an absent key is read back as null, or as true for the active flag.
 */
package com.netflix.mediaclient.service.webclient.model.leafs

import com.netflix.mediaclient.servicemgr.interface_.user.User
import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus
import org.json.JSONObject

/**
 * The user as the account gives it or as it was kept on the device: toString writes the JSON that
 * the JSON constructor reads back.
 */
class UserJsonModel(
    private val userGuid: String,
    private val profileName: String?,
    private val active: Boolean,
    private val membershipStatus: MembershipStatus?,
) : User {
    constructor(json: String) : this(JSONObject(json))

    /**
     * A missing userGuid makes getString throw JSONException. A missing profileName becomes null,
     * an empty or missing membershipStatus becomes null, and a missing isActive becomes true.
     */
    private constructor(json: JSONObject) : this(
        json.getString(GUID),
        json.optString(NAME).takeIf { json.has(NAME) },
        json.optBoolean(ACTIVE, true),
        json.optString(MEMBERSHIP).takeIf { it.isNotEmpty() }?.let { MembershipStatus.fromRawValue(it) },
    )

    override fun getUserGuid(): String = userGuid

    override fun getProfileName(): String? = profileName

    override fun isActive(): Boolean = active

    override fun getMembershipStatus(): MembershipStatus? = membershipStatus

    /**
     * putOpt skips null values, so a user with no profile name writes no profileName key, and the
     * reader turns that back into null.
     */
    override fun toString(): String = JSONObject()
        .put(GUID, userGuid)
        .putOpt(NAME, profileName)
        .put(ACTIVE, active)
        .putOpt(MEMBERSHIP, membershipStatus?.rawValue)
        .toString()

    private companion object {
        const val GUID = "userGuid"
        const val NAME = "profileName"
        const val ACTIVE = "isActive"
        const val MEMBERSHIP = "membershipStatus"
    }
}
