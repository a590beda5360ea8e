/*
 * Holds the Apollo descriptor for GraphQL interface type PinotNestingSectionContainer, built once
 * and shared.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

public class NestingSectionContainerField {
  public companion object Shortcut {
    public val field: InterfaceType = InterfaceType.Builder("PinotNestingSectionContainer").build()
  }
}
