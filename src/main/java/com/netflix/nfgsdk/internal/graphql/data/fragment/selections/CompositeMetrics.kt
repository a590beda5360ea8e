/*
 * Describes a fragment's selection set as CompiledSelection values: ownerGuid as a non-null ID, an
 * optional isNonMember flag, a non-null list of non-null profiles, and membershipStatus.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementMetadata
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLBoolean
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus

object CompositeMetrics {
  /**
   * Declared before root because object properties initialize in order; each profile requests
   * __typename so that the Profile fragment, whose fields come from ProcFileReader.root, can be
   * matched against its type.
   */
  private val profilesSelections: List<CompiledSelection> =
      listOf(CompiledField.Builder("__typename",
      GraphQLString.type.notNull()).build(),
      CompiledFragment
          .Builder("Profile", listOf("Profile"))
          .selections(ProcFileReader.root)
          .build())

  /**
   * The JvmName makes Java callers see the getter as CompositeMetrics().
   */
  @JvmStatic
  @get:JvmName("CompositeMetrics")
  val root: List<CompiledSelection> =
      listOf(CompiledField.Builder("ownerGuid",
      GraphQLID.type.notNull()).build(), CompiledField
          .Builder("isNonMember", GraphQLBoolean.type)
          .build(), CompiledField.Builder("profiles",
          AchievementMetadata.type.notNull().list().notNull())
          .selections(profilesSelections)
          .build(), CompiledField.Builder("membershipStatus",
          MembershipStatus.schema).build())
}
