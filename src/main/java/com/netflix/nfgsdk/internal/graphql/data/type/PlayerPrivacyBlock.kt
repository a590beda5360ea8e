package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.N_2

class PlayerPrivacyBlock {
  companion object {
    val block: N_2 = N_2.a_2("NGPPlayerPrivacy_Block").a()
  }
}
