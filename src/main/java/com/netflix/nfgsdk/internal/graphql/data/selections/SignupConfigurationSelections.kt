/*
 * Each of the three objects returns an empty list of compiled selections on every call; the
 * account upgrade object names its accessor selections() while the other two use root(), and
 * callers must match that name.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledSelection

// The compiled selections of the login, registration and account upgrade configuration operations,
// which only Apollo's normalized cache reads; the SDK uses none, so they hold no fields.

object NgpLoginConfigurationQuerySelections {
    fun root(): List<CompiledSelection> = emptyList()
}

object NgpRegistrationConfigurationMutationSelections {
    fun root(): List<CompiledSelection> = emptyList()
}

object NgpAccountUpgradeSelections {
    fun selections(): List<CompiledSelection> = emptyList()
}
