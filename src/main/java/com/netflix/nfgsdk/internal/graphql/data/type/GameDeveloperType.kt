/*
 * Provides the Apollo ObjectType for the schema's GameDeveloper object, with no interfaces
 * declared.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class GameDeveloperType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("GameDeveloper").build()
  }
}
