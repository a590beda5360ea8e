/*
 * Holds optional settings for a text input. Every field, including the label and length limits,
 * may be null, so callers must handle absent values.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

public data class TextInputConfig(
  public val label: Label?,
  public val validationPattern: String?,
  public val masked: Boolean?,
  public val minLength: Int?,
  public val maxLength: Int?,
  public val value: String?,
) : Fragment.Data {
  public data class Label(
    public val value: String?,
  )
}
