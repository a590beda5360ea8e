package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class LinkError {
    companion object {
        /**
         * Implements ErrorOutcome, not NGPErrorOutcome, so ErrorOutcome fragments can match it.
         */
        val type: ObjectType = ObjectType.Builder("NGPLinks_LinkError")
                .interfaces(listOf(ErrorOutcomeType.type)).build()
    }
}
