/*
 * Describes a success object type with no interfaces; the companion builds it once and type()
 * returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPPlayerPrivacy_UpdatePrivacySettingSuccess {
  companion object {
    private val value: ObjectType = ObjectType.Builder("NGPPlayerPrivacy_UpdatePrivacySettingSuccess").build()

    fun type(): ObjectType = value
  }
}
