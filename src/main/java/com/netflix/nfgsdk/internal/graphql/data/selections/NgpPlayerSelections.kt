/*
 * Defines the compiled selections for the ngpPlayer query, which looks up a player by the "handle"
 * variable. The result is a union, and __typename picks one of three shapes: a full player, a
 * not-found error or a lookup error. The player shape is merged from five fragments, all on the
 * NGPPlayer type, and each one pulls a field list from another selections object. Those objects
 * must be loaded before this object, and all lists are built eagerly when it is first used.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.BlockSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.SocialEvidenceSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.FriendshipFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.CpuMetricsCollectorInitializer
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PlayerFieldsSelections
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedString
import com.netflix.nfgsdk.internal.graphql.data.type.DiskBasedCacheCountingInputStream
import com.netflix.nfgsdk.internal.graphql.data.type.Query

object NgpPlayerSelections {
  /**
   * All five fragments share the NGPPlayer type condition, so their field lists apply together to
   * one player object. Field order follows the order of the fragments.
   */
  private val ngpPlayerFields: List<CompiledSelection> =
    listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment
        .Builder("NGPPlayer", listOf("NGPPlayer"))
        .selections(PlayerFieldsSelections.root)
        .build(),
      CompiledFragment
        .Builder("NGPPlayer", listOf("NGPPlayer"))
        .selections(
          CpuMetricsCollectorInitializer.fields,
        )
        .build(),
      CompiledFragment
        .Builder("NGPPlayer", listOf("NGPPlayer"))
        .selections(FriendshipFields.friendshipFields)
        .build(),
      CompiledFragment
        .Builder("NGPPlayer", listOf("NGPPlayer"))
        .selections(SocialEvidenceSelections.selections)
        .build(),
      CompiledFragment
        .Builder("NGPPlayer", listOf("NGPPlayer"))
        .selections(BlockSelections.fields)
        .build(),
    )

  /**
   * Nested selection for a LocalizedString: only its nullable value field is read.
   */
  private val valueFields: List<CompiledSelection> =
    listOf(
      CompiledField.Builder("value", GraphQLString.type).build(),
    )

  /**
   * Not-found error shape: the id that was looked up plus an optional localized description. Only
   * __typename and playerId are non-null.
   */
  private val notFoundFields: List<CompiledSelection> =
    listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("playerId", GraphQLID.type.notNull()).build(),
      CompiledField.Builder("localizedDescription", LocalizedString.type)
        .selections(valueFields)
        .build(),
    )

  /**
   * Same single value field as valueFields, but kept as its own list for the lookup-error branch.
   */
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

  /**
   * Union dispatch for the ngpPlayer result. A response type that matches none of the three
   * conditions yields only __typename.
   */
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

  /**
   * The field type comes from DiskBasedCacheCountingInputStream.putMetric() and the argument
   * definition from Query.handle(). The argument value is bound to the operation variable
   * "handle", which callers must supply.
   */
  private val ngpPlayerQueryFields: List<CompiledSelection> =
    listOf(
      CompiledField
        .Builder(
          "ngpPlayer",
          DiskBasedCacheCountingInputStream.putMetric(),
        ).arguments(
          listOf(
            CompiledArgument
              .Builder(
                Query.handle(),
              ).value(CompiledVariable("handle"))
              .build(),
          ),
        ).selections(ngpPlayerUnionFields)
        .build(),
    )

  /**
   * Java callers see a static map() returning the same prebuilt list on every call.
   */
  @JvmStatic
  @get:JvmName("map")
  val map: List<CompiledSelection>
    get() = ngpPlayerQueryFields
}
