/*
 * Holds one object type, built once from the name NGPLinks_Link alone with no interfaces, and read
 * as NGPLinks_Link.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * The object type of a link-context answer's link (its player and payload); the tree names it only
 * as Link, so the schema name here follows the NGPLinks_ types beside it.
 */
class NGPLinks_Link {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPLinks_Link").build()
  }
}
