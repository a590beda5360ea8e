/*
 * Converts each enum column to and from its stored int value, and the evidence list to and from a
 * JSON string using one Gson instance.
 */
package com.netflix.games.social.db

import com.google.gson.Gson

/** Column conversions of SocialDao_Impl: enums by their stored value, evidences as a JSON array. */
class SocialTypeConverters {
    private val gson = Gson()

    fun fromSocialPlayerState(relationship: SocialRelationship): Int = relationship.value

    fun toSocialPlayerState(value: Int): SocialRelationship? = SocialRelationship.fromValue(value)

    fun fromSocialNotificationState(state: SocialNotificationState): Int = state.value

    fun toSocialNotificationState(value: Int): SocialNotificationState = SocialNotificationState.fromValue(value)

    fun toSocialEvidenceList(evidences: List<SocialEvidence>): String = gson.toJson(evidences)

    /**
     * Gson writes the enum names, so [SAME_ACCOUNT] is stored as ["SAME_ACCOUNT"]. On reading, a
     * JSON null gives an empty list. Names that match no value come back from Gson as null and are
     * filtered out.
     */
    fun fromSocialEvidenceList(json: String): List<SocialEvidence> =
        gson.fromJson(json, Array<SocialEvidence>::class.java)?.filterNotNull() ?: emptyList()
}
