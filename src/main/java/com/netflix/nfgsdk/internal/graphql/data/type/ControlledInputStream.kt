/*
 * Exposes one Apollo GraphQL object type, with no interfaces, as a companion constant.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ControlledInputStream {
    companion object {
        val generateLinkSuccess: ObjectType = ObjectType.Builder("NGPLinks_GenerateLinkSuccess").build()
    }
}
