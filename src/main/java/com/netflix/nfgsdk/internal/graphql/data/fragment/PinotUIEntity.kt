/*
 * Holds a __typename and four treatment fragments as Fragment.Data; each treatment is nullable, so
 * an instance may carry any subset of them, including none.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment.Data
import com.apollographql.apollo.api.Fragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.EntityTreatment as PinotBoxShotEntityTreatment

public data class PinotUIEntity(
  public val __typename: String,
  public val pinotAppIconEntityTreatment: PinotAppIconEntityTreatment?,
  public val pinotBoxShotEntityTreatment: PinotBoxShotEntityTreatment?,
  public val pinotStandardBoxshotEntityTreatment: PinotStandardBoxshotEntityTreatment?,
  public val pinotPlayGameBillboardEntityTreatment: PinotPlayGameBillboardEntityTreatment?,
) : Fragment.Data
