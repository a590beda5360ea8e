/*
 * Exposes one cached Apollo descriptor for the NGPVendPlayerAuthorizationCodeSuccess object type,
 * which lists no interfaces; each accessor call returns that instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPVendPlayerAuthorizationCodeSuccess {
  companion object {
    private val TYPE: ObjectType = ObjectType.Builder("NGPVendPlayerAuthorizationCodeSuccess").build()

    fun playerAuthorizationCodeSuccess(): ObjectType = TYPE
  }
}
