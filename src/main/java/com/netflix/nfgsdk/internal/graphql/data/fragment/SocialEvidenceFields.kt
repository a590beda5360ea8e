/*
 * Holds a required list of social evidence entries, each carrying only its type.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment
import com.netflix.nfgsdk.internal.graphql.data.type.SocialEvidenceType

public data class SocialEvidenceFields(
  public val socialEvidence: List<SocialEvidence>,
) : Fragment.Data {
  /**
   * Equality compares the type alone, so entries of the same type are equal.
   */
  public data class SocialEvidence(
    public val type: SocialEvidenceType,
  )
}
