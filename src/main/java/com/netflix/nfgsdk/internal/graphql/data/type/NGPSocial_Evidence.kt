/*
 * Provides a shared Apollo object type descriptor named NGPSocial_Evidence, with no interface
 * list.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * type: object
 *
 */
class NGPSocial_Evidence {
    companion object {
        val type: ObjectType = ObjectType.Builder("NGPSocial_Evidence")
            .build()
    }
}
