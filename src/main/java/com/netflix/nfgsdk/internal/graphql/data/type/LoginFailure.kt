/*
 * Holds two companion values: the compiled LoginFailure object type and a definition for an
 * argument named supportsPasswordNotSet.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class LoginFailure {
  companion object {
    /**
     * Only the argument name is passed to the builder.
     */
    val supportsPasswordNotSet: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("supportsPasswordNotSet").build()

    val type: ObjectType = ObjectType.Builder("LoginFailure").build()
  }
}
