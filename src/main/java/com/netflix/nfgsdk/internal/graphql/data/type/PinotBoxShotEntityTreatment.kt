/*
 * Declares PinotBoxShotEntityTreatment as an object type implementing the PinotBaseEntityTreatment
 * and Command interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotBoxShotEntityTreatment {
	companion object {
		val type: ObjectType = ObjectType.Builder("PinotBoxShotEntityTreatment").interfaces(
			listOf(
				PinotBaseEntityTreatment.type, Command.type
			)
		).build()
	}
}
