/*
 * Exposes an Apollo ObjectType named NGPLeaderboard_Entry, built from its name alone with no
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

// Type definition for: NGPLeaderboard_Entry
class Authenticator {
    companion object Selections {
        val type: ObjectType = ObjectType.Builder("NGPLeaderboard_Entry").build()
    }
}
