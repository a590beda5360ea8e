/*
 * Describes GraphQL object type IrmaStandardBillboardEntityTreatment and the five interfaces it
 * implements, so selections typed on any of those interfaces also apply to it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class StandardBillboardEntityTreatmentMetric {
  public companion object Shortcut {
    public val metric: ObjectType = ObjectType.Builder("IrmaStandardBillboardEntityTreatment")
        .interfaces(listOf(IrmaTreatmentField.field, BillboardTreatmentField.field,
        Node.type, EntityTreatmentField.field,
        StandardBillboardField.field)).build()
  }
}
