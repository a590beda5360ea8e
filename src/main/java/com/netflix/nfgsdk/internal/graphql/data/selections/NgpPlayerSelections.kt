package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedString
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayerResult
import com.netflix.nfgsdk.internal.graphql.data.type.Query

object NgpPlayerSelections {
  private val ngpPlayerFields: List<CompiledSelection> =
    listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment
        .Builder("NGPPlayer", listOf("NGPPlayer"))
        .selections(com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PlayerCoreFragmentSelections.root)
        .build(),
      CompiledFragment
        .Builder("NGPPlayer", listOf("NGPPlayer"))
        .selections(
          com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PlayerDetailsFragmentSelections.root,
        )
        .build(),
      CompiledFragment
        .Builder("NGPPlayer", listOf("NGPPlayer"))
        .selections(com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PlayerInfoFragmentSelections.root)
        .build(),
      CompiledFragment
        .Builder("NGPPlayer", listOf("NGPPlayer"))
        .selections(com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PlayerSummaryFragmentSelections.root)
        .build(),
      CompiledFragment
        .Builder("NGPPlayer", listOf("NGPPlayer"))
        .selections(com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PlayerOverviewFragmentSelections.root)
        .build(),
    )

  private val valueFields: List<CompiledSelection> =
    listOf(
      CompiledField.Builder("value", GraphQLString.type).build(),
    )

  private val notFoundFields: List<CompiledSelection> =
    listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("playerId", GraphQLID.type.notNull()).build(),
      CompiledField.Builder("localizedDescription", LocalizedString.type)
        .selections(valueFields)
        .build(),
    )

  private val lookupValueFields: List<CompiledSelection> =
    listOf(
      CompiledField.Builder("value", GraphQLString.type).build(),
    )

  private val lookupErrorFields: List<CompiledSelection> =
    listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("playerId", GraphQLID.type.notNull()).build(),
      CompiledField.Builder("localizedDescription", LocalizedString.type)
        .selections(lookupValueFields)
        .build(),
    )

  private val ngpPlayerUnionFields: List<CompiledSelection> =
    listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment
        .Builder("NGPPlayer", listOf("NGPPlayer"))
        .selections(ngpPlayerFields)
        .build(),
      CompiledFragment
        .Builder("NGPPlayerNotFoundError", listOf("NGPPlayerNotFoundError"))
        .selections(notFoundFields)
        .build(),
      CompiledFragment
        .Builder("NGPPlayerLookupError", listOf("NGPPlayerLookupError"))
        .selections(lookupErrorFields)
        .build(),
    )

  private val ngpPlayerQueryFields: List<CompiledSelection> =
    listOf(
      CompiledField
        .Builder(
          "ngpPlayer",
          NGPPlayerResult.type,
        ).arguments(
          listOf(
            CompiledArgument
              .Builder(
                Query.ngpPlayerHandleArgument,
              ).value(CompiledVariable("handle"))
              .build(),
          ),
        ).selections(ngpPlayerUnionFields)
        .build(),
    )

  @JvmStatic
  @get:JvmName("map")
  val map: List<CompiledSelection>
    get() = ngpPlayerQueryFields
}
