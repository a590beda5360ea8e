/*
 * Declares the GraphQL interface PinotBaseSection for Apollo with no extra metadata; it is built
 * once and returned through type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

public class PinotBaseSection {
  public companion object {
    private val definition: InterfaceType =
        InterfaceType
            .Builder("PinotBaseSection")
            .build()

    public val type: InterfaceType
      get() = definition
  }
}
