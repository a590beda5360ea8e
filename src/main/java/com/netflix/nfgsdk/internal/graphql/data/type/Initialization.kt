/*
 * Builds the Apollo ObjectType PinotTitleSuggestionEntityTreatment with one declared interface,
 * the type from EntityTreatmentInterface, and returns it through type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class Initialization {
	companion object {
		private val titleSuggestionEntityTreatment =
				ObjectType.Builder("PinotTitleSuggestionEntityTreatment").interfaces(listOf(EntityTreatmentInterface.type)).build()

		val type: ObjectType
			get() = titleSuggestionEntityTreatment
	}
}
