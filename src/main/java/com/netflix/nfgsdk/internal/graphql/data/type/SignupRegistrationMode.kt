/*
 * Provides the ObjectType NGPSignupRegistrationMode through the companion, built once with no
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * NGPSignupRegistrationMode
 */
class SignupRegistrationMode {
  companion object Type {
    val type: ObjectType =
        ObjectType.Builder("NGPSignupRegistrationMode").build()
  }
}
