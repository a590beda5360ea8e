/*
 * Describes a required block object and the status data read from it.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerPrivacyBlock
import com.netflix.nfgsdk.internal.graphql.data.type.BlockStatus as NGPPlayerPrivacy_BlockStatus
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime

/** Compiled selections for the block field and its status. */
object BlockSelections  {
  /**
   * status is required, while createdAt may be null.
   */
  private val statusFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("status", NGPPlayerPrivacy_BlockStatus.type().notNull()).build(),
      CompiledField.Builder("createdAt", DateTime.type).build()
  )

  /**
   * block is typed non-null, and its subfields come from statusFields, which sits above so that it
   * is set before this list is built.
   */
  @JvmStatic
  @get:JvmName("fields")
  val fields: List<CompiledSelection> = listOf(
      CompiledField.Builder("block", PlayerPrivacyBlock.block.notNull()).selections(statusFields).build()
  )
}
