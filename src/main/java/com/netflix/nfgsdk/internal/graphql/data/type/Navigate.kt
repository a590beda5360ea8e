package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class Navigate {
    companion object {
        /**
         * Reads endSession.schema and Command.type when this companion is first initialised.
         */
        val schema: ObjectType =
                ObjectType.Builder("PinotTextCardEntityTreatment")
                .interfaces(listOf(endSession.type, Command.type))
                .build()
    }
}
