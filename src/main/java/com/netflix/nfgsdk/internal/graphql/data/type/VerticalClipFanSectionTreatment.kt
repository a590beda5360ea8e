/*
 * Declares the object type ab67034_PinotVerticalClipFanSectionTreatment for Apollo, implementing
 * one interface whose descriptor comes from calling PinotSectionTreatment.type(); the result is
 * built once and exposed through type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class VerticalClipFanSectionTreatment {
  public companion object {
    private val definition: ObjectType =
        ObjectType
            .Builder("ab67034_PinotVerticalClipFanSectionTreatment")
            .interfaces(
                listOf(
                    PinotSectionTreatment.type()
                )
            )
            .build()

    public val type: ObjectType
      get() = definition
  }
}
