/*
 * Defines the compiled GraphQL object type IrmaAwardsBillboardEntityTreatment as a companion value
 * that other code can reference without an instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class IrmaAwardsBillboardEntityTreatment {
  companion object {
    /**
     * Five types are listed as implemented interfaces, including IrmaUnifiedEntityWrapper and four
     * AwardsBillboard interface types.
     */
    val type: ObjectType = ObjectType.Builder("IrmaAwardsBillboardEntityTreatment")
        .interfaces(
          listOf(
            AwardsBillboardTreatmentInterface.type,
            IrmaUnifiedEntityWrapper.type,
            AwardsBillboardEntityInterface.type,
            AwardsBillboardContentInterface.type,
            AwardsBillboardBaseInterface.type,
          ),
        )
        .build()
  }
}
