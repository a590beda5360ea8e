/*
 * Exposes a shared Apollo descriptor for the schema object type NGPAchievement_Locked, with no
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * type: object
 *
 */
class NGPAchievement_Locked {
    companion object {
        val type: ObjectType = ObjectType.Builder("NGPAchievement_Locked")
            .build()
    }
}
