package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class LinkError {
    companion object {
        /**
         * Implements GameError, not NetworkError, so GameError fragments can match it.
         */
        val type: ObjectType = ObjectType.Builder("NGPLinks_LinkError")
                .interfaces(listOf(GameError.type)).build()
    }
}
