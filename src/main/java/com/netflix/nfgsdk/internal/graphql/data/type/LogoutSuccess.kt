/*
 * Holds the NGPLogoutSuccess object type, built once from its name alone, in a companion named
 * Type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * NGPLogoutSuccess
 */
class LogoutSuccess {
  companion object Type {
    val type: ObjectType =
        ObjectType.Builder("NGPLogoutSuccess").build()
  }
}
