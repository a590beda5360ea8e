/*
 * Declares a GraphQL object type for a localized string, implementing two interfaces taken from
 * separate definition holders rather than type classes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class LocalizedString {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPLocalizedString").interfaces(listOf(
      LocalizedStringDefinitions.localizedString,
      LocalizedFormattedStringDefinitions.localizedFormattedString
    )).build()
  }
}
