/*
 * Declares the PinotBaseEntityTreatment interface, which several of the entity treatment object
 * types here list.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class PinotBaseEntityTreatment {
	companion object {
		val type: InterfaceType = InterfaceType.Builder("PinotBaseEntityTreatment").build()
	}
}
