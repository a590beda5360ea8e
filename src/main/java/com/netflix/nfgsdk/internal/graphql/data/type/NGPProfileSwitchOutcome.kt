/*
 * Declares the NGPProfileSwitchOutcome union from two member types, the second taken from
 * NGPProfileSwitchFailure.metric.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class NGPProfileSwitchOutcome {
	companion object {
		val type: UnionType = UnionType(
			"NGPProfileSwitchOutcome",
			ImageLoaderImageListener.type,
			NGPProfileSwitchFailure.metric,
		)
	}
}
