/*
 * Holds one prebuilt Apollo ObjectType with no interfaces, exposed to Java through a getter named
 * diff.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SlotStatus {
    companion object CompositeMetrics {
        @get:JvmName("diff")
        val diff: ObjectType = ObjectType.Builder("SSOTokenRenewed").build()
    }
}
