/*
 * Describes the NGPPlayerPrivacy_Settings schema object as an Apollo ObjectType held in the
 * companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PlayerPrivacySettingsType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("NGPPlayerPrivacy_Settings").build()
  }
}
