/*
 * Holds a single required id as fragment data.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

public data class PinotStandardSectionTreatment(
  public val id: String,
) : Fragment.Data
