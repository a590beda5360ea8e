/*
 * Holds the Apollo ObjectType for the NGPStat_ArchivedStatDefinitionError schema object, built
 * once when the companion loads.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ArchivedStatDefinitionErrorType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("NGPStat_ArchivedStatDefinitionError").build()
  }
}
