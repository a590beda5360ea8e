/*
 * Provides the ObjectType NGPLogoutFailure, which LogoutOutcome lists as a member of its union.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * NGPLogoutFailure
 */
class LogoutFailure {
  companion object Type {
    val type: ObjectType =
        ObjectType.Builder("NGPLogoutFailure").build()
  }
}
