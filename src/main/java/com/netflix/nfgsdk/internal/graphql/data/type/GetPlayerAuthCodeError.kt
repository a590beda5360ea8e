/*
 * Exposes through diff a cached Apollo ObjectType with three interfaces: startSession.getType(),
 * ValidateInput.type and SelectProfileCommand.unifiedEntityAction.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class GetPlayerAuthCodeError {
  companion object putMetric {
    private val metric = com.apollographql.apollo.api.ObjectType.Builder("PinotEntityAddToRemindersAction").interfaces(listOf(startSession.getType(), ValidateInput.type, SelectProfileCommand.unifiedEntityAction)).build()

    fun diff(): ObjectType = metric
  }
}
