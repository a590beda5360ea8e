/*
 * GraphQL union of two members, an authorization-code success type obtained by a call and an error
 * type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class VendPlayerAuthorizationCodeOutcome {
  companion object {
    val type: UnionType = UnionType("NGPVendPlayerAuthorizationCodeOutcome", 
        NGPVendPlayerAuthorizationCodeSuccess.playerAuthorizationCodeSuccess(), NgpVendPlayerAuthorizationCodeError.type
    )
  }
}
