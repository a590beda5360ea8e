/*
 * Declares the NGPVendPlayerAuthorizationCodeError object type for Apollo without interfaces; it
 * is built once and then returned by the type getter.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class NgpVendPlayerAuthorizationCodeError {
  public companion object {
    private val definition: ObjectType =
        ObjectType
            .Builder("NGPVendPlayerAuthorizationCodeError")
            .build()

    public val type: ObjectType
      get() = definition
  }
}
