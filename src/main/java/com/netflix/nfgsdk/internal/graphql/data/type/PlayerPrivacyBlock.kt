/*
 * Exposes one Apollo ObjectType for NGPPlayerPrivacy_Block, built from its name alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PlayerPrivacyBlock {
  companion object {
    val block: ObjectType = ObjectType.Builder("NGPPlayerPrivacy_Block").build()
  }
}
