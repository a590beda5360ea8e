/*
 * Describes a section list page in two parts. A page fragment is read for any of fifteen listed
 * page types, and a paged sections connection is fetched with row arguments. Data flows from the
 * top-level fields into connectionFields and then into edges, whose section content comes from
 * SectionEdgeSelections, while page-level content comes from SectionListPageFragmentSelections.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.BridgeMessage
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLBoolean
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.PageInfo
import com.netflix.nfgsdk.internal.graphql.data.type.SignedOut
import com.netflix.nfgsdk.internal.graphql.data.type.StatEventCompleted

/** Compiled selections for a section list page and its paged sections. */
object SectionListPageSelections  {
  /**
   * Each section edge is matched by __typename against PinotSectionEdge before
   * SectionEdgeSelections.fields is read from it.
   */
  private val edgeFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("PinotSectionEdge", listOf("PinotSectionEdge")).selections(SectionEdgeSelections.fields).build()
  )

  /**
   * Unlike the entity connection, this selects both startCursor and endCursor, so paging position
   * is known at both ends. Both cursors are nullable, while the two flags are required.
   */
  private val pageInfoFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("startCursor", GraphQLString.type).build(),
      CompiledField.Builder("endCursor", GraphQLString.type).build(),
      CompiledField.Builder("hasNextPage", GraphQLBoolean.type.notNull()).build(),
      CompiledField.Builder("hasPreviousPage", GraphQLBoolean.type.notNull()).build()
  )

  /**
   * Has the same shape as the entity connection: a required totalCount and pageInfo, and a
   * nullable edges list whose elements are each non-null.
   */
  private val connectionFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("totalCount", GraphQLInt.type.notNull()).build(),
      CompiledField.Builder("edges", StatEventCompleted.pinotSectionEdge.notNull().list()).selections(edgeFields).build(),
      CompiledField.Builder("pageInfo", PageInfo.Companion.type.notNull()).selections(pageInfoFields).build()
  )

  /**
   * sections sits beside the fragment rather than inside it, so it is requested whatever the
   * page's __typename is, while the fragment's fields are read only for the fifteen listed page
   * types. Its arguments come from the variables rowCursor, rows and pageVersion, which any
   * including operation must declare.
   */
  @JvmStatic
  @get:JvmName("fields")
  val fields: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("PinotSectionListPage", listOf("AB71816_PinotDefaultDetailsPage",
          "CREX_PinotConversationalQuerySearchPage", "PinotDefaultBrowsePage",
          "PinotDefaultEntitySearchPage", "PinotDefaultGamesSdkHomePage",
          "PinotDefaultGamesSdkPage", "PinotDefaultHomePage", "PinotDefaultKidsHubHomePage",
          "PinotDefaultMobileFeedsPage", "PinotDefaultPostPlayPage",
          "PinotDefaultPreQuerySearchPage", "PinotDefaultQuerySearchPage",
          "PinotDetDefaultPreAppPage", "PinotMessagingDefaultPage", "PinotPausedPlaybackAdPage")).selections(SectionListPageFragmentSelections.fields).build(),
      CompiledField.Builder("sections", SignedOut.type).arguments(listOf(
          CompiledArgument.Builder(BridgeMessage.Companion.sectionsRowCursor).value(CompiledVariable("rowCursor")).build(),
          CompiledArgument.Builder(BridgeMessage.Companion.sectionsRows).value(CompiledVariable("rows")).build(),
          CompiledArgument.Builder(BridgeMessage.Companion.sectionsPageVersion).value(CompiledVariable("pageVersion")).build()
      )).selections(connectionFields).build()
  )
}
