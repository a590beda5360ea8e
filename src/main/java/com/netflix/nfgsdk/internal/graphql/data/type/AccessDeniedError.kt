/*
 * Exposes one ObjectType named NGPAccessDeniedError, built once with no interfaces, through the
 * companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * NGPAccessDeniedError
 */
class AccessDeniedError {
  companion object Type {
    val type: ObjectType =
        ObjectType.Builder("NGPAccessDeniedError").build()
  }
}
