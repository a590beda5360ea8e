/*
 * Provides the ObjectType NGPPlayerPrivacy_AddPlayerBlockSuccess through the companion, built once
 * with no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * NGPPlayerPrivacy_AddPlayerBlockSuccess
 */
class AddPlayerBlockSuccess {
  companion object Type {
    val type: ObjectType =
        ObjectType.Builder("NGPPlayerPrivacy_AddPlayerBlockSuccess").build()
  }
}
