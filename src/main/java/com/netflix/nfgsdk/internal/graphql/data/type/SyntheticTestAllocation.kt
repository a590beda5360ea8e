/*
 * Holds the SyntheticTestAllocation object type, built once from its name alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type of one allocateSyntheticTests entry (testId, cell).
 */
class SyntheticTestAllocation {
  companion object {
    val type: ObjectType = ObjectType.Builder("SyntheticTestAllocation").build()
  }
}
