/*
 * Defines one Apollo ObjectType that implements two interfaces, startSession.getType() and
 * ValidateInput.type, exposed to Java through the getter getMetric.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType
import com.apollographql.apollo.api.ObjectType

class SocialListBlocksStart {
    companion object CompositeMetrics {
        @get:JvmName("getMetric")
        val getMetric: ObjectType = ObjectType.Builder("PinotGetMobileAppAction").interfaces(listOf<InterfaceType>(startSession.getType(), ValidateInput.type)).build()
    }
}
