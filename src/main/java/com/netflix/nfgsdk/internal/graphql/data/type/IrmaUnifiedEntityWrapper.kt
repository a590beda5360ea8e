/*
 * Exposes the compiled GraphQL interface type IrmaUnifiedEntityWrapper, which
 * IrmaAwardsBillboardEntityTreatment lists among its interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class IrmaUnifiedEntityWrapper {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("IrmaUnifiedEntityWrapper").build()
  }
}
