/*
 * Declares the PinotAccessibilityEmptySectionTreatment GraphQL object type as implementing one
 * interface, obtained by calling AccessibilityEmptySectionInterface.type() rather than reading a
 * property.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

@Suppress("ClassName")
class PinotAccessibilityEmptySectionTreatment {
    companion object Accessibility {
        val metric: ObjectType =
            ObjectType.Builder("PinotAccessibilityEmptySectionTreatment")
            .interfaces(listOf(AccessibilityEmptySectionInterface.type()))
            .build()
    }
}
