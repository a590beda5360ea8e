/*
 * Defines the NGPMessaging_FirebaseConfigOutcome union, whose two members are
 * FirebaseConfigType.type and FirebaseConfigNotFoundErrorType.metric.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class FirebaseConfigOutcomeType {
  companion object {
    val metric: UnionType = UnionType("NGPMessaging_FirebaseConfigOutcome", FirebaseConfigType.type,
        FirebaseConfigNotFoundErrorType.metric)
  }
}
