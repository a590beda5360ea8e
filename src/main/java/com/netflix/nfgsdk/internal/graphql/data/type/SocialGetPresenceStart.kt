/*
 * Holds an Apollo UnionType whose single member is ApiBase.type, read through the getter set.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class SocialGetPresenceStart {
    companion object diff {
        @get:JvmName("set")
        val set: UnionType = UnionType("PinotGamesSdkHomePage", ApiBase.type)
    }
}
