/*
 * Defines one Apollo ObjectType that implements two interfaces, startSession.getType() and
 * ValidateInput.type, exposed to Java through the getter diff.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType
import com.apollographql.apollo.api.ObjectType

class SocialFriendshipStatusUpdated {
    companion object CompositeMetrics {
        @get:JvmName("diff")
        val diff: ObjectType = ObjectType.Builder("PinotExitPlayerAction").interfaces(listOf<InterfaceType>(startSession.getType(), ValidateInput.type)).build()
    }
}
