/*
 * Builds the Apollo object type PinotSectionConnection with no declared interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SignedOut {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotSectionConnection").build()
  }
}
