/*
 * Describes an interface type that extends no other interface; the section treatments here list it
 * among their interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class PinotBaseSectionTreatment {
  companion object {
    private val value: InterfaceType = InterfaceType.Builder("PinotBaseSectionTreatment").build()

    fun type(): InterfaceType = value
  }
}
