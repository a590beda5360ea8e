/*
 * Selects a list of social evidence entries and reads only the non-null type of each entry.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.SocialEvidenceType as SocialEvidenceKindType
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSocial_Evidence as SocialEvidenceType

public object SocialEvidenceSelections {
  private val typeFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("type", SocialEvidenceKindType.type.notNull()).build()
  )

  /**
   * notNull().list().notNull() makes both the list and each of its elements non-null. A parsed
   * response therefore always has the list, and no entry in it is null.
   */
  private val fields: List<CompiledSelection> = listOf(
    CompiledField.Builder("socialEvidence", SocialEvidenceType.type.notNull().list().notNull()).selections(typeFields).build()
  )

  public val selections: List<CompiledSelection>
    get() = fields
}
