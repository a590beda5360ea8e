/*
 * Describes GraphQL object type IrmaSuggestionEntityTreatment and the three interfaces it
 * implements, so selections typed on any of them also apply here.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class SuggestionEntityTreatmentMetric {
  public companion object Shortcut {
    public val metric: ObjectType = ObjectType.Builder("IrmaSuggestionEntityTreatment")
        .interfaces(listOf(IrmaTreatmentField.field, Node.type,
        EntityTreatmentField.field)).build()
  }
}
