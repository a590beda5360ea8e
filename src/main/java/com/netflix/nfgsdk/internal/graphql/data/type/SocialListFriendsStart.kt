/*
 * Holds a single Apollo ObjectType with no interfaces, exposed to Java through the getter
 * getMetric.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SocialListFriendsStart {
    companion object CompositeMetrics {
        @get:JvmName("getMetric")
        val getMetric: ObjectType = ObjectType.Builder("PinotHawkinsButton").build()
    }
}
