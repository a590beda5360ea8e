/*
 * Builds the compiled selection tree for the games SDK home page query, which has two root fields.
 * The page field takes its arguments from the "options" variable and reads section data through a
 * shared fragment for many page types. The videos field is aliased to globalAssets and asks for
 * cropped brand-logo artwork URLs of a fixed video list. Child lists are declared before the lists
 * that use them, matching Kotlin's top-to-bottom object initialization.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.Artwork
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.PinotPage
import com.netflix.nfgsdk.internal.graphql.data.type.Query
import com.netflix.nfgsdk.internal.graphql.data.type.Video

object GamesSdkHomePageSelections {
  /**
   * The fragment applies when __typename is one of the fifteen listed page types. Its fields come
   * from the shared PinotSectionListPageSelections.root list, so changing that list changes this
   * query.
   */
  private val pinotSectionListFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("PinotSectionListPage",
          listOf("AB71816_PinotDefaultDetailsPage", "CREX_PinotConversationalQuerySearchPage", "PinotDefaultBrowsePage", "PinotDefaultEntitySearchPage", "PinotDefaultGamesSdkHomePage", "PinotDefaultGamesSdkPage", "PinotDefaultHomePage", "PinotDefaultKidsHubHomePage", "PinotDefaultMobileFeedsPage", "PinotDefaultPostPlayPage", "PinotDefaultPreQuerySearchPage", "PinotDefaultQuerySearchPage", "PinotDetDefaultPreAppPage", "PinotMessagingDefaultPage", "PinotPausedPlaybackAdPage")).selections(
          com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PinotSectionListPageSelections.root).build()
  )

  /**
   * url is nullable, so artwork can be returned without a usable URL.
   */
  private val urlFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("url", GraphQLString.type).build()
  )

  /**
   * The artwork argument is a fixed input object rather than a variable. It asks for a
   * BRAND_LOGO_CROPPED image with height 96, CLOSEST matching and DEFAULT scaling, and light tone
   * features. Each video also returns its non-null unifiedEntityId.
   */
  private val artworkFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("unifiedEntityId", GraphQLID.type.notNull()).build(),
      CompiledField.Builder("artwork", Artwork.type).arguments(listOf(
          CompiledArgument.Builder(Video.artworkArgument).value(mapOf(
              "artworkType" to "BRAND_LOGO_CROPPED",
              "format" to "",
              "dimension" to mapOf("height" to 96,
              "matchStrategy" to "CLOSEST",
              "scaleStrategy" to "DEFAULT"),
              "features" to mapOf("tone" to "LIGHT",
              "forceBrandLogo" to "NETFLIX_GAMES")
          )).build())).selections(urlFields).build()
  )

  /**
   * The first field forwards the "options" variable to the page argument. The second field's alias
   * means its data appears under the key globalAssets instead of videos. Its argument is a literal
   * one-element id list, so the requested videos do not change between calls.
   */
  @JvmStatic
  @get:JvmName("pinotGamesSdkHome")
  val pinotGamesSdkHome: List<CompiledSelection> = listOf(
      CompiledField.Builder("pinotGamesSdkHomePage", PinotPage.type).arguments(listOf(
          CompiledArgument.Builder(Query.pinotGamesSdkHomePageArgument).value(CompiledVariable("options")).build()))
          .selections(pinotSectionListFields).build(),
      CompiledField.Builder("videos", Video.type.list()).alias("globalAssets").arguments(listOf(
          CompiledArgument.Builder(Query.videosArgument).value(listOf(80148069)).build()))
          .selections(artworkFields).build()
  )
}
