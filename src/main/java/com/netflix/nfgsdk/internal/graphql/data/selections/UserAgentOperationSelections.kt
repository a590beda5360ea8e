/*
 * Nine objects give the user agent's operations empty selection lists in one of two forms: a val
 * root, set once when its object is first used, or a function that returns the list on each call.
 * A caller must use whichever form its object declares, since turning a property into a function
 * or back breaks every call site.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledSelection

// The compiled selections of the user agent's operations, which only Apollo's normalized cache reads;
// the SDK uses none, so they hold no fields.

object NgpLoginMutationSelections {
    val root: List<CompiledSelection> = emptyList()
}

object NgpSSOLoginMutationSelections {
    fun root(): List<CompiledSelection> = emptyList()
}

object NgpPlayerClaimGuestMutationSelections {
    val root: List<CompiledSelection> = emptyList()
}

object NgpSignupCreateGuestAccountMutationSelections {
    val root: List<CompiledSelection> = emptyList()
}

object NgpSignupGuest2RegisteredGuestMutationSelections {
    fun root(): List<CompiledSelection> = emptyList()
}

object NgpSignupRegisteredGuest2MemberSelections {
    /**
     * The one accessor here named rootSelections() instead of root.
     */
    fun rootSelections(): List<CompiledSelection> = emptyList()
}

object NgpSignupNavigateBackMutationSelections {
    fun root(): List<CompiledSelection> = emptyList()
}

object NgpSignupReturningAccountContinueMutationSelections {
    val root: List<CompiledSelection> = emptyList()
}

object RefreshAccountQuerySelections {
    fun root(): List<CompiledSelection> = emptyList()
}
