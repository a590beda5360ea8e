/*
 * Apollo descriptor for the object type IrmaEpisodicBillboardEntityTreatment, which declares the
 * five interfaces it implements. Building it reads each interface's type descriptor, so those
 * companion objects are initialized first.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType
import com.apollographql.apollo.api.ObjectType

class IrmaEpisodicBillboardEntityTreatment {
  companion object {
    val type: ObjectType = ObjectType.Builder("IrmaEpisodicBillboardEntityTreatment").interfaces(listOf<InterfaceType>(
        IrmaEntityTreatment.type,
        IrmaBillboardEntityTreatment.type,
        IrmaEpisodicEntityTreatment.type,
        IrmaBillboardTreatment.type,
        IrmaEpisodicTreatment.type) ).build()
  }
}
