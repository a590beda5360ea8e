/*
 * Apollo descriptor for the GraphQL interface IrmaEntityTreatment, which other treatment types
 * list as implemented.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class IrmaEntityTreatment {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("IrmaEntityTreatment").build()
  }
}
