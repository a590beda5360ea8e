/*
 * Holds a single Apollo descriptor for the ContextualSynopsis object type, declared with no
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ContextualSynopsis {
  companion object {
    private val TYPE: ObjectType = ObjectType.Builder("ContextualSynopsis").build()

    fun type(): ObjectType = TYPE
  }
}
