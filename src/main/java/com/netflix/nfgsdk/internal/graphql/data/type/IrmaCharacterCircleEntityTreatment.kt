/*
 * Declares the GraphQL object type IrmaCharacterCircleEntityTreatment, listing four interfaces it
 * implements, among them Node and PinotBaseEntityTreatment.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class IrmaCharacterCircleEntityTreatment {
	companion object {
		val type: ObjectType = ObjectType.Builder("IrmaCharacterCircleEntityTreatment").interfaces(
			listOf(
				IrmaEntityTreatment.type, CharacterEntityTreatment.type, Node.type, PinotBaseEntityTreatment.type
			)
		).build()
	}
}
