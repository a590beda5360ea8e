/*
 * Defines the compiled selections for the ngpPublicUsers query, which takes a "userIds" variable
 * and returns a list of union outcomes. Each outcome is a public user with its id and its public
 * identity handle, or a not-found error, or a lookup error with a localized description. The lists
 * are built bottom-up, so each property only refers to lists declared above it. This matters
 * because Kotlin initializes object properties in the order they are declared.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedString
import com.netflix.nfgsdk.internal.graphql.data.type.ParentalGateLocation
import com.netflix.nfgsdk.internal.graphql.data.type.PublicIdentity
import com.netflix.nfgsdk.internal.graphql.data.type.PublicUserOutcome
import com.netflix.nfgsdk.internal.graphql.data.type.Query

object NgpPublicUserSelections {
  /**
   * The innermost selection: only the nullable fullHandle of the handle object is read.
   */
  private val fullHandleFields: List<CompiledSelection> =
    listOf(
      CompiledField.Builder("fullHandle", GraphQLString.type).build(),
    )

  /**
   * The handle field's type comes from ParentalGateLocation.type and selects fullHandle. The
   * identity object's __typename is also requested.
   */
  private val handleFields: List<CompiledSelection> =
    listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("handle", ParentalGateLocation.type)
        .selections(fullHandleFields)
        .build(),
    )

  /**
   * Success shape: a non-null ID field plus the publicIdentity object, whose type is given by
   * PublicIdentity.publicIdentity().
   */
  private val publicUserFields: List<CompiledSelection> =
    listOf(
      CompiledField.Builder("", GraphQLID.type.notNull()).build(),
      CompiledField.Builder("publicIdentity", PublicIdentity.publicIdentity())
        .selections(handleFields)
        .build(),
    )

  private val valueFields: List<CompiledSelection> =
    listOf(
      CompiledField.Builder("value", GraphQLString.type).build(),
    )

  /**
   * Not-found error shape: the userId that was looked up and an optional localized description.
   */
  private val userFields: List<CompiledSelection> =
    listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("userId", GraphQLID.type.notNull()).build(),
      CompiledField.Builder("localizedDescription", LocalizedString.type)
        .selections(valueFields)
        .build(),
    )

  private val lookupValueFields: List<CompiledSelection> =
    listOf(
      CompiledField.Builder("value", GraphQLString.type).build(),
    )

  /**
   * Lookup error shape, with the same fields as userFields but its own nested value list.
   */
  private val lookupUserFields: List<CompiledSelection> =
    listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("userId", GraphQLID.type.notNull()).build(),
      CompiledField.Builder("localizedDescription", LocalizedString.type)
        .selections(lookupValueFields)
        .build(),
    )

  /**
   * __typename picks which of the three fragments applies to each element of the returned list.
   */
  private val unionFields: List<CompiledSelection> =
    listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment
        .Builder("NGPPublicUser", listOf("NGPPublicUser"))
        .selections(publicUserFields)
        .build(),
      CompiledFragment
        .Builder("NGPPublicUserNotFoundError", listOf("NGPPublicUserNotFoundError"))
        .selections(userFields)
        .build(),
      CompiledFragment
        .Builder("NGPPublicUserLookupError", listOf("NGPPublicUserLookupError"))
        .selections(lookupUserFields)
        .build(),
    )

  /**
   * notNull().list() makes the list itself nullable while each element is non-null. The argument
   * definition comes from Query.userIds() and is bound to the "userIds" variable.
   */
  private val publicUsersQueryFields: List<CompiledSelection> =
    listOf(
      CompiledField
        .Builder(
          "ngpPublicUsers",
          PublicUserOutcome.type.notNull().list(),
        ).arguments(
          listOf(
            CompiledArgument
              .Builder(
                Query.userIds(),
              ).value(CompiledVariable("userIds"))
              .build(),
          ),
        ).selections(unionFields)
        .build(),
    )

  @JvmStatic
  @get:JvmName("selections")
  val selections: List<CompiledSelection>
    get() = publicUsersQueryFields
}
