/*
 * Exposes the compiled GraphQL object type NGPPlayer_AcknowledgeEnforcementSuccess, which declares
 * no interfaces, as a companion value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPPlayer_AcknowledgeEnforcementSuccess {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPPlayer_AcknowledgeEnforcementSuccess").build()
  }
}
