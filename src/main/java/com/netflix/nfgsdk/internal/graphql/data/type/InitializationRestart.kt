/*
 * Builds the Apollo ObjectType PinotSmallSectionTreatment with one declared interface, obtained by
 * calling SectionTreatmentInterface.type(). It is returned through type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class InitializationRestart {
	companion object {
		private val smallSectionTreatment = ObjectType.Builder("PinotSmallSectionTreatment").interfaces(listOf(SectionTreatmentInterface.type())).build()

		val type: ObjectType
			get() = smallSectionTreatment
	}
}
