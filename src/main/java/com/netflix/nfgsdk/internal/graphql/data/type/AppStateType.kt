/*
 * Declares the object type "PromoVideo" with no interfaces, built once along with the companion
 * object.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AppStateType {
    companion object {
        val type: ObjectType = ObjectType.Builder(
            "PromoVideo"
        ).build()
    }
}
