/*
 * Gives each user-agent operation two objects. The first holds a nested Data adapter that
 * delegates all reading and writing to a ReflectiveAdapter built from that operation's Data class.
 * The second holds a serializeVariables that passes the whole operation to
 * ReflectiveJson.writeMembers. The delegate is created once, when its holder object is first
 * touched, and every later call shares it; the serializers keep no state. Every pair follows this
 * one pattern, so adding an operation means copying a pair and changing the types.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginMutation
import com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayerClaimGuestMutation
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupCreateGuestAccountMutation
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupGuest2RegisteredGuestMutation
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupRegisteredGuest2MemberMutation
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupNavigateBackMutation
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupReturningAccountContinueMutation
import com.netflix.nfgsdk.internal.graphql.data.RefreshAccountQuery
import com.netflix.nfgsdk.internal.graphql.impl.ReflectiveAdapter
import com.netflix.nfgsdk.internal.graphql.impl.ReflectiveJson

// The response and variables adapters of the user agent's operations (login, SSO login, guest claim,
// the signup steps, account refresh), which the code names but does not hold: they read and write
// the operations' classes by their properties (ReflectiveAdapter).

object NgpLoginMutationResponseAdapter {
    /**
     * Class delegation forwards fromJson and toJson to the ReflectiveAdapter, so this object has
     * no behaviour of its own. What it reads and writes follows from the properties of
     * NgpLoginMutation.Data.
     */
    object Data : Adapter<NgpLoginMutation.Data> by ReflectiveAdapter(NgpLoginMutation.Data::class.java)
}

object NgpLoginMutationVariablesAdapter {
    /**
     * Writes the operation instance member by member into the variables object.
     * customScalarAdapters is not passed on, so no registered scalar adapter takes part.
     */
    fun serializeVariables(writer: JsonWriter, value: NgpLoginMutation, customScalarAdapters: CustomScalarAdapters) =
        ReflectiveJson.writeMembers(writer, value)
}

object NgpSSOLoginMutationResponseAdapter {
    object Data : Adapter<NgpSSOLoginMutation.Data> by ReflectiveAdapter(NgpSSOLoginMutation.Data::class.java)
}

object NgpSSOLoginMutationVariablesAdapter {
    fun serializeVariables(writer: JsonWriter, value: NgpSSOLoginMutation, customScalarAdapters: CustomScalarAdapters) =
        ReflectiveJson.writeMembers(writer, value)
}

/**
 * From here on, the pairs use underscore names (_ResponseAdapter, _VariablesAdapter), but their
 * shape is unchanged.
 */
object NgpPlayerClaimGuestMutation_ResponseAdapter {
    object Data : Adapter<NgpPlayerClaimGuestMutation.Data> by ReflectiveAdapter(NgpPlayerClaimGuestMutation.Data::class.java)
}

object NgpPlayerClaimGuestMutation_VariablesAdapter {
    fun serializeVariables(writer: JsonWriter, value: NgpPlayerClaimGuestMutation, customScalarAdapters: CustomScalarAdapters) =
        ReflectiveJson.writeMembers(writer, value)
}

object NgpSignupCreateGuestAccountMutation_ResponseAdapter {
    object Data : Adapter<NgpSignupCreateGuestAccountMutation.Data> by ReflectiveAdapter(NgpSignupCreateGuestAccountMutation.Data::class.java)
}

object NgpSignupCreateGuestAccountMutation_VariablesAdapter {
    fun serializeVariables(writer: JsonWriter, value: NgpSignupCreateGuestAccountMutation, customScalarAdapters: CustomScalarAdapters) =
        ReflectiveJson.writeMembers(writer, value)
}

object NgpSignupGuest2RegisteredGuestMutation_ResponseAdapter {
    object Data : Adapter<NgpSignupGuest2RegisteredGuestMutation.Data> by ReflectiveAdapter(NgpSignupGuest2RegisteredGuestMutation.Data::class.java)
}

object NgpSignupGuest2RegisteredGuestMutation_VariablesAdapter {
    fun serializeVariables(writer: JsonWriter, value: NgpSignupGuest2RegisteredGuestMutation, customScalarAdapters: CustomScalarAdapters) =
        ReflectiveJson.writeMembers(writer, value)
}

/**
 * Holds the response adapter of NgpSignupRegisteredGuest2MemberMutation; the type parameter, not
 * the object's name, ties it to that operation.
 */
object MutationAdapters {
    object Data : Adapter<NgpSignupRegisteredGuest2MemberMutation.Data> by ReflectiveAdapter(NgpSignupRegisteredGuest2MemberMutation.Data::class.java)
}

/**
 * Variables serializer of NgpSignupRegisteredGuest2MemberMutation, paired with MutationAdapters
 * above.
 */
object MutationSerializer {
    fun serializeVariables(writer: JsonWriter, value: NgpSignupRegisteredGuest2MemberMutation, customScalarAdapters: CustomScalarAdapters) =
        ReflectiveJson.writeMembers(writer, value)
}

object NgpSignupNavigateBackMutationResponseAdapter {
    object Data : Adapter<NgpSignupNavigateBackMutation.Data> by ReflectiveAdapter(NgpSignupNavigateBackMutation.Data::class.java)
}

object NgpSignupNavigateBackMutationVariablesAdapter {
    fun serializeVariables(writer: JsonWriter, value: NgpSignupNavigateBackMutation, customScalarAdapters: CustomScalarAdapters) =
        ReflectiveJson.writeMembers(writer, value)
}

object NgpSignupReturningAccountContinueMutation_ResponseAdapter {
    object Data : Adapter<NgpSignupReturningAccountContinueMutation.Data> by ReflectiveAdapter(NgpSignupReturningAccountContinueMutation.Data::class.java)
}

object NgpSignupReturningAccountContinueMutation_VariablesAdapter {
    fun serializeVariables(writer: JsonWriter, value: NgpSignupReturningAccountContinueMutation, customScalarAdapters: CustomScalarAdapters) =
        ReflectiveJson.writeMembers(writer, value)
}

/**
 * RefreshAccountQuery is a query, yet its adapters follow the mutations' pattern exactly.
 */
object RefreshAccountQueryResponseAdapter {
    object Data : Adapter<RefreshAccountQuery.Data> by ReflectiveAdapter(RefreshAccountQuery.Data::class.java)
}

/**
 * Any variables the query carries are written by ReflectiveJson straight from its properties.
 */
object RefreshAccountQueryVariablesAdapter {
    fun serializeVariables(writer: JsonWriter, value: RefreshAccountQuery, customScalarAdapters: CustomScalarAdapters) =
        ReflectiveJson.writeMembers(writer, value)
}
