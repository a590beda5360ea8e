/*
 * Supplies the response and variables adapters of GrowthPlayerSupportUrlMutation without
 * field-by-field code. Data forwards to a ReflectiveAdapter built for
 * GrowthPlayerSupportUrlMutation.Data, and serializeVariables hands the whole mutation to
 * ReflectiveJson.writeMembers, which writes into the object the caller has opened.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.GrowthPlayerSupportUrlMutation
import com.netflix.nfgsdk.internal.graphql.impl.ReflectiveAdapter
import com.netflix.nfgsdk.internal.graphql.impl.ReflectiveJson

// The response and variables adapters of the player support URL mutation, which the code names but
// does not hold (the tree's adapter reads another version's query classes): the answer is read by
// the operation's classes (ReflectiveAdapter), the variables written by their properties.

object GrowthPlayerSupportUrlMutationResponseAdapter {
  /**
   * Kotlin's by delegation forwards fromJson and toJson to one ReflectiveAdapter instance, created
   * when Data is first initialized.
   */
  object Data : Adapter<GrowthPlayerSupportUrlMutation.Data> by ReflectiveAdapter(GrowthPlayerSupportUrlMutation.Data::class.java)
}

object GrowthPlayerSupportUrlMutationVariablesAdapter {
  fun serializeVariables(writer: JsonWriter, value: GrowthPlayerSupportUrlMutation, customScalarAdapters: CustomScalarAdapters) =
    ReflectiveJson.writeMembers(writer, value)
}
