/*
 * Holds one shared Apollo descriptor for the GraphQL object type ConsumerCountry, which lists
 * EntityInterface as its only interface.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ConsumerCountry {
  companion object {
    private val TYPE: ObjectType = ObjectType.Builder("ConsumerCountry").interfaces(listOf(EntityInterface.type())).build()

    fun type(): ObjectType = TYPE
  }
}
