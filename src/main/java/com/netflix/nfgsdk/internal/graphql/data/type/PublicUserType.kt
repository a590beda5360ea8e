package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

import kotlin.collections.listOf

class PublicUserType {
  public companion object {
    /**
     * Implementing Node lets fragments on that interface match NGPPublicUser
     * objects.
     */
    public val type: ObjectType = ObjectType.Builder("NGPPublicUser").interfaces(listOf(Node.type)).build()
  }
}
