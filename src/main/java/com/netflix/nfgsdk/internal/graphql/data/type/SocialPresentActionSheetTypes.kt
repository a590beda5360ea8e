/*
 * Declares the Apollo object type TaglineMessage, which implements a single interface taken from
 * the ExtCLUtils companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SocialPresentActionSheetTypes {
  companion object diff {
    @get:JvmName("set")
    val taglineMessage: ObjectType = ObjectType.Builder("TaglineMessage").interfaces(listOf(ExtCLUtils.set.CompositeMetrics())).build()
  }
}
