/*
 * Exposes the object type whose schema name is NGPPlayerPrivacy_Setting, with no interfaces
 * listed.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PlayerPrivacySetting {
	companion object {
		val type: ObjectType = ObjectType.Builder("NGPPlayerPrivacy_Setting").build()
	}
}
