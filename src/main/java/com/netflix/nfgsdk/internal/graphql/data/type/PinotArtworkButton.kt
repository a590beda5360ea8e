/*
 * Declares the object type ab67034_PinotArtworkButton for Apollo with no interfaces, built once
 * and returned by type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotArtworkButton {
  public companion object {
    private val definition: ObjectType =
        ObjectType
            .Builder("ab67034_PinotArtworkButton")
            .build()

    public val type: ObjectType
      get() = definition
  }
}
