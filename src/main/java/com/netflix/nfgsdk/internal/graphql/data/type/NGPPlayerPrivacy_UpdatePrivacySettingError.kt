/*
 * Declares the NGPPlayerPrivacy_UpdatePrivacySettingError GraphQL object type with no interfaces,
 * exposed through the companion's metric property.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

@Suppress("ClassName")
class NGPPlayerPrivacy_UpdatePrivacySettingError {
    companion object UpdatePrivacySetting {
        val metric: ObjectType =
            ObjectType.Builder("NGPPlayerPrivacy_UpdatePrivacySettingError").build()
    }
}
