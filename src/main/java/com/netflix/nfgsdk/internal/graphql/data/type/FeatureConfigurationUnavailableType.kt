/*
 * Exposes FeatureConfigurationUnavailable as an Apollo ObjectType, built once in the companion and
 * implementing no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class FeatureConfigurationUnavailableType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("FeatureConfigurationUnavailable").build()
  }
}
