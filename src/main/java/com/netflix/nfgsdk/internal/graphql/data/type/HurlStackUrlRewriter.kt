/*
 * Defines the Apollo UnionType NGPPlayerPrivacy_UpdatePrivacySettingOutcome, whose two members
 * come from NGPPlayerPrivacy_UpdatePrivacySettingSuccess and
 * NGPPlayerPrivacy_UpdatePrivacySettingError, and returns it through type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class HurlStackUrlRewriter {
	companion object {
		private val updatePrivacySettingOutcome = UnionType("NGPPlayerPrivacy_UpdatePrivacySettingOutcome",
		    NGPPlayerPrivacy_UpdatePrivacySettingSuccess.type(), NGPPlayerPrivacy_UpdatePrivacySettingError.metric)

		val type: UnionType
			get() = updatePrivacySettingOutcome
	}
}
