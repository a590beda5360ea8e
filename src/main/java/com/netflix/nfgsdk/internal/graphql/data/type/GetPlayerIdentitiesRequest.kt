/*
 * Exposes through getMetric a cached Apollo ObjectType that uses the same three interfaces, in the
 * same order, as GetPlayerAuthCodeError.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class GetPlayerIdentitiesRequest {
  companion object getMetric {
    private val metric = com.apollographql.apollo.api.ObjectType.Builder("PinotEntityAddToListAction").interfaces(listOf(startSession.getType(), ValidateInput.type, SelectProfileCommand.unifiedEntityAction)).build()

    fun getMetric(): ObjectType = metric
  }
}
