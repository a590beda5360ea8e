/*
 * Declares a union whose two members are AcknowledgeEnforcementSuccess and
 * AcknowledgeEnforcementError, built once in the companion object.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class NGPPlayer_AcknowledgeEnforcementOutcome {
  companion object {
    private val value: UnionType = UnionType("NGPPlayer_AcknowledgeEnforcementOutcome",
      AcknowledgeEnforcementSuccess.type, AcknowledgeEnforcementError.type)

    fun type(): UnionType = value
  }
}
