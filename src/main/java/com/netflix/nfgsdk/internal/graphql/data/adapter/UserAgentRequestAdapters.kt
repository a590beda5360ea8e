/*
 * Each nested Data adapter forwards every fromJson and toJson call to a ReflectiveAdapter built
 * from the operation's Data class. That adapter is created when the object is first used; neither
 * object offers a variables serializer.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.netflix.nfgsdk.internal.graphql.data.NgpLogoutMutation
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayerAcknowledgeEnforcementMutation
import com.netflix.nfgsdk.internal.graphql.impl.ReflectiveAdapter

// Response adapters of the logout and acknowledge-enforcement mutations, which the tree does not hold
// (NgpLogoutMutationResponseAdapter names a success field that it hides): they read the operations'
// classes by their properties.

object NgpLogoutMutationReflectiveAdapter {
    object Data : Adapter<NgpLogoutMutation.Data> by ReflectiveAdapter(NgpLogoutMutation.Data::class.java)
}

object NgpPlayerAcknowledgeEnforcementMutationAdapter {
    /**
     * The delegate expression spans two lines but is still evaluated only once.
     */
    object Data : Adapter<NgpPlayerAcknowledgeEnforcementMutation.Data> by
        ReflectiveAdapter(NgpPlayerAcknowledgeEnforcementMutation.Data::class.java)
}
