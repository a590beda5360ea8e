/*
 * Declares the PageInfo object type for Apollo with no interfaces, built once and served by type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PageInfo {
  public companion object {
    private val definition: ObjectType =
        ObjectType
            .Builder("PageInfo")
            .build()

    public val type: ObjectType
      get() = definition
  }
}
