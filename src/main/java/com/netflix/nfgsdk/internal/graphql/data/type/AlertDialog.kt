/*
 * Exposes the compiled GraphQL object type AlertDialog, which declares no interfaces, as a
 * companion value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AlertDialog {
  companion object {
    val type: ObjectType = ObjectType.Builder("AlertDialog").build()
  }
}
