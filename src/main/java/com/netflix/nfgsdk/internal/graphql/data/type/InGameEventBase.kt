/*
 * Builds the Apollo ObjectType PinotMessagingHeroEntityTreatment, declaring two interfaces taken
 * from EntityTreatmentInterface.type and Command.type. It is exposed through type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class InGameEventBase {
	companion object {
		private val messagingHeroEntityTreatment = ObjectType.Builder("PinotMessagingHeroEntityTreatment").interfaces(listOf(
				EntityTreatmentInterface.type,
				Command.type)).build()

		val type: ObjectType
			get() = messagingHeroEntityTreatment
	}
}
