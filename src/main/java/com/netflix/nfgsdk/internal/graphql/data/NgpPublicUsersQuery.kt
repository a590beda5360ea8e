/*
 * Describes a GraphQL query that looks up public users by a list of IDs and returns, for each
 * entry, either a user with an optional public handle or one of two error shapes. The operation
 * name, fixed ID and query text identify the request. serializeVariables hands userIds to the
 * variables adapter, and adapter() parses the JSON reply into Data through the response adapter.
 * rootField links the selection set to the schema's Query type. Callers inspect each
 * NgpPublicUser's __typename or its three accessors to learn which branch was filled.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpPublicUsersQueryResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpPublicUsersQueryVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.NgpPublicUserSelections
import com.apollographql.apollo.api.json.JsonWriter

/**
 * The query text declares userIds as [ID!]!, so the list itself and every element must be
 * non-null, while an empty list still matches that type.
 */
public data class NgpPublicUsersQuery(
  public val userIds: List<String>,
) : Query<NgpPublicUsersQuery.Data> {
  public override fun document(): String = queryText()

  public override fun name(): String = "NgpPublicUsers"

  /**
   * Fixed operation identifier returned beside document(); Apollo can send it in place of the full
   * text when persisted queries are in use.
   */
  public override fun id(): String =
      "1a8972f5-a1ec-4e2d-88af-59db6b091c75"

  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
    NgpPublicUsersQueryVariablesAdapter.writeVariables(writer, this, customScalarAdapters)
  }

  public override fun adapter(): Adapter<Data> {
    // obj() wraps the response adapter so it reads a JSON object into Data.
    return NgpPublicUsersQueryResponseAdapter.Data.obj()
  }

  public override fun rootField(): CompiledField = CompiledField.Builder("data",
      com.netflix.nfgsdk.internal.graphql.data.type.Query.type()).selections(NgpPublicUserSelections.selections).build()

  /**
   * The list is nullable, so a null ngpPublicUsers and an empty list are different results for
   * callers to handle.
   */
  public data class Data(
    public val ngpPublicUsers: List<NgpPublicUser>?,
  ) : Query.Data

  /**
   * Fragment data is held in private fields and read through functions; a branch is non-null only
   * when the reply matched that inline fragment.
   */
  public data class NgpPublicUser(
    public val __typename: String,
    private val onNGPPublicUser: OnNGPPublicUser?,
    private val onNGPPublicUserNotFoundError: OnNGPPublicUserNotFoundError?,
    private val onNGPPublicUserLookupError: OnNGPPublicUserLookupError?,
  ) {
    public fun onNGPPublicUser(): OnNGPPublicUser? = onNGPPublicUser

    public fun onNGPPublicUserNotFoundError(): OnNGPPublicUserNotFoundError? =
        onNGPPublicUserNotFoundError

    public fun onNGPPublicUserLookupError(): OnNGPPublicUserLookupError? = onNGPPublicUserLookupError
  }

  /**
   * Reading a handle takes two null checks, since both publicIdentity and handle may be absent
   * even for a found user.
   */
  public data class OnNGPPublicUser(
    public val id: String,
    public val publicIdentity: PublicIdentity?,
  )

  public data class PublicIdentity(
    public val __typename: String,
    public val handle: Handle?,
  )

  public data class Handle(
    public val fullHandle: String?,
  )

  public data class OnNGPPublicUserNotFoundError(
    public val __typename: String,
    public val userId: String,
    public val localizedDescription: LocalizedDescription?,
  )

  // Description attached to a user-not-found error.
  public data class LocalizedDescription(
    public val value: String?,
  )

  /**
   * Carries the same fields as the not-found error, but has its own LocalizedDescription1 because
   * each inline fragment gets separate generated classes.
   */
  public data class OnNGPPublicUserLookupError(
    public val __typename: String,
    public val userId: String,
    public val localizedDescription: LocalizedDescription1?,
  )

  // Description attached to a user-lookup error.
  public data class LocalizedDescription1(
    public val value: String?,
  )

  public companion object {
    /**
     * The backslash before each dollar sign escapes Kotlin string templating so the GraphQL
     * variable name stays literal in the sent text.
     */
    public fun queryText(): String = "query NgpPublicUsers(\$userIds: [ID!]!) { ngpPublicUsers(userIds: \$userIds) { __typename ... on NGPPublicUser { id publicIdentity { __typename handle { fullHandle } } } ... on NGPPublicUserNotFoundError { __typename userId localizedDescription { value } } ... on NGPPublicUserLookupError { __typename userId localizedDescription { value } } } }"
  }
}
