/*
 * Supplies the Apollo ObjectType for EntityTag, with no interfaces declared.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class EntityTagType {
  companion object {
    val metric: ObjectType = ObjectType.Builder("EntityTag").build()
  }
}
