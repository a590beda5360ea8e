/*
 * Describes the response shape of the ngpLinks_generateLink mutation as a non-null union chosen by
 * __typename. The success case yields a non-null link with a non-null url, and each of the two
 * error types yields an optional developerMessage. The tree is assembled from the leaves upward,
 * and each private list must be declared after the lists it references. generateLink returns the
 * root list, whose argument comes from the operation variable input.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.LinksGenerateLinkOutcome
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLinks_GeneratedLink
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation

/**
 * Compiled selections for generating a link.
 */
public object GenerateLinkSelections {
  /**
   * url is notNull, so a success result whose link lacks a url does not fit this shape.
   */
  private val urlFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("url", GraphQLString.type.notNull()).build()
  )

  private val linkFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("link", NGPLinks_GeneratedLink.getType().notNull()).selections(urlFields).build()
  )

  /**
   * This list and linkErrorFields hold the same single nullable field, one list for each error
   * fragment.
   */
  private val payloadSizeLimitFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("developerMessage", GraphQLString.type).build()
  )

  private val linkErrorFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("developerMessage", GraphQLString.type).build()
  )

  /**
   * The fragment names must match the server's concrete type names exactly, since __typename is
   * compared against each fragment's type condition.
   */
  private val generateLinkUnionFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("NGPLinks_GenerateLinkSuccess", listOf("NGPLinks_GenerateLinkSuccess")).selections(linkFields).build(),
    CompiledFragment.Builder("NGPLinks_PayloadSizeLimitExceededError", listOf("NGPLinks_PayloadSizeLimitExceededError")).selections(payloadSizeLimitFields).build(),
    CompiledFragment.Builder("NGPLinks_LinkError", listOf("NGPLinks_LinkError")).selections(linkErrorFields).build()
  )

  /**
   * The outcome field is notNull and takes its input argument from the operation variable input.
   */
  private val generateLinkField: List<CompiledSelection> = listOf(
    CompiledField.Builder("ngpLinks_generateLink", LinksGenerateLinkOutcome.type.notNull()).arguments(listOf(CompiledArgument.Builder(Mutation.inputArg).value(CompiledVariable("input")).build())).selections(generateLinkUnionFields).build()
  )

  @JvmStatic
  public val generateLink: List<CompiledSelection>
    get() {
      return generateLinkField
    }
}
