/*
 * Holds the Apollo descriptor for the IrmaAppIconEntityTreatment object type with its four
 * implemented interfaces, built once on companion initialization.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class IrmaAppIconEntityTreatment {
  public companion object {
    private val definition: ObjectType =
        ObjectType
            .Builder("IrmaAppIconEntityTreatment")
            .interfaces(
                listOf(
                    IrmaEntityTreatment.type,
                    AppIconEntityTreatment.type,
                    IrmaTreatment.type,
                    EntityTreatment.type
                )
            )
            .build()

    /**
     * Returns the cached descriptor on every read rather than building a new one.
     */
    public val type: ObjectType
      get() = definition
  }
}
