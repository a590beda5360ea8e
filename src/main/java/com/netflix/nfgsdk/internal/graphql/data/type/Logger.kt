/*
 * Creates the ObjectType NGP_GameSignupConfig once in the companion and returns that same instance
 * from every getMetric() call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class Logger {
    /**
     * Schema object type NGP_GameSignupConfig.
     */
    companion object diff {
        private val gameSignupConfigType : ObjectType = ObjectType.Builder("NGP_GameSignupConfig").build()

        fun getMetric() : ObjectType = gameSignupConfigType
    }
}
