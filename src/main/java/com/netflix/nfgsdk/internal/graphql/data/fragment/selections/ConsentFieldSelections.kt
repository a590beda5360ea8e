/*
 * Selects the fields of one consent field: its key, whether it is required, whether it starts
 * checked, and a localized label. The label is read through the LocalizedString fragment, whose
 * fields come from MetricFragment.root, together with __typename.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLBoolean as BooleanType
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedStringDefinitions as LabelType
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

public object ConsentFieldSelections {
  /**
   * The nine names are the concrete types the label may resolve to. The fragment's fields are read
   * only when the returned typename is one of them.
   */
  private val localizedStringFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("LocalizedString",
        listOf("CLCSLegacyMessagingCopy",
        "DlocNGPString",
        "DlocString",
        "GrowthLocalizedString",
        "LocalizedLocaleString",
        "NGPLocalizedString",
        "ObelixString",
        "OctoberSkyCountryName",
        "PulseLocalString")
        ).selections(MetricFragment.root).build()
  )

  /**
   * consentKey, required and isPreChecked are declared non-null, so parsed data always carries
   * them. label alone may be absent.
   */
  private val fields: List<CompiledSelection> = listOf(
    CompiledField.Builder("consentKey", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("required", BooleanType.type.notNull()).build(),
    CompiledField.Builder("label", LabelType.localizedString).selections(localizedStringFields).build(),
    CompiledField.Builder("isPreChecked", BooleanType.type.notNull()).build()
  )

  public val selections: List<CompiledSelection>
    get() = fields
}
