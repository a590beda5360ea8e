/*
 * Declares a GraphQL object type and lists the four interfaces it implements: title card,
 * character, shared interface and entity treatment.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class IrmaTitleCardWithCharacterEntityTreatment {
  companion object {
    val type: ObjectType = ObjectType.Builder("IrmaTitleCardWithCharacterEntityTreatment").interfaces(listOf(
      TitleCardEntityTreatment.type,
      CharacterEntityTreatment.type,
      SharedInterfaceType.type,
      EntityTreatment.type
    )).build()
  }
}
