/*
 * Describes a text input: its localized label text, its validation constraints and its current
 * value, all of them optional.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedStringDefinitions as Label
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLBoolean
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

/** Compiled selections for a text input with its label and validation rules. */
object TextInputSelections  {
  /**
   * The label's text is read from a nested value field, separate from the input's own value below.
   */
  private val valueFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("value", GraphQLString.type).build()
  )

  /**
   * Every field here is nullable, so validationPattern, masked, minLength and maxLength may each
   * be absent; the two value fields do not clash because one is nested under label.
   */
  @JvmStatic
  @get:JvmName("fields")
  val fields: List<CompiledSelection> = listOf(
      CompiledField.Builder("label", Label.Companion.localizedString).selections(valueFields).build(),
      CompiledField.Builder("validationPattern", GraphQLString.type).build(),
      CompiledField.Builder("masked", GraphQLBoolean.type).build(),
      CompiledField.Builder("minLength", GraphQLInt.type).build(),
      CompiledField.Builder("maxLength", GraphQLInt.type).build(),
      CompiledField.Builder("value", GraphQLString.type).build()
  )
}
