/*
 * Describes the GraphQL object type CREX_PinotConversationalCardEntityTreatment, built once in the
 * companion and declared to implement the card entity treatment and conversational card
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class CREX_PinotConversationalCardEntityTreatment {
  companion object {
    private val TYPE: ObjectType = ObjectType.Builder("CREX_PinotConversationalCardEntityTreatment").interfaces(listOf(CardEntityTreatmentInterface.type(), ConversationalCardInterface.type())).build()

    fun type(): ObjectType = TYPE
  }
}
