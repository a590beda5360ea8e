/*
 * Provides the ObjectType NGPSignupOrderConfirmMode through the companion, built once with no
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * NGPSignupOrderConfirmMode
 */
class SignupOrderConfirmMode {
  companion object Type {
    val type: ObjectType =
        ObjectType.Builder("NGPSignupOrderConfirmMode").build()
  }
}
