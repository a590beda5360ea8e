/*
 * Declares the object type "NGPInGameConfig" with no interfaces, for Apollo's type metadata.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AndroidAuthenticator {
    companion object {
        val type: ObjectType = ObjectType.Builder("NGPInGameConfig").build()
    }
}
