/*
 * Describes one paged leaderboard read for the Apollo GraphQL client: the three constructor values
 * become the operation's variables, and documentText supplies the query text sent to the server.
 * Variables go out through LeaderboardEntriesPageOperation_VariablesAdapter, while the reply is
 * read by LeaderboardQueryResponseAdapter into Data, NgpLeaderboard, OnNGPLeaderboard and
 * MoreEntries, nested the same way as the selection set. Every class here compares and hashes by
 * value over all its properties, so queries built from equal arguments are equal.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardQueryResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardEntriesPageOperation_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries
import com.netflix.nfgsdk.internal.graphql.data.selections.LeaderboardPagedQuery

/**
 * Fetches further leaderboard entries after the given cursor.
 */
class LeaderboardMoreEntriesForwardQuery(
    val leaderboardName: kotlin.String,
  val first: kotlin.Int?,
  val after: kotlin.String?
) : Query<LeaderboardMoreEntriesForwardQuery.Data> {
  /**
   * Returns the whole text from documentText, fragment definitions included, so the spread
   * ...leaderboardEntries and the fragments it nests resolve on the server.
   */
  override fun document(): kotlin.String = documentText()

  /**
   * A fixed identifier, the same for every instance whatever its variables.
   */
  override fun id(): kotlin.String = "2c28166c-772b-4911-97ff-fb851ec12894"

  override fun name(): kotlin.String = "LeaderboardMoreEntriesForward"

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: kotlin.Boolean
  ) {
    // Passes this instance so the adapter can read leaderboardName, first and after from it.
    LeaderboardEntriesPageOperation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
  }

  /**
   * obj() wraps the Data adapter as an object adapter, so the reply's data object is read into one
   * Data instance.
   */
  override fun adapter(): Adapter<Data> = LeaderboardQueryResponseAdapter.Data.obj()

  /**
   * Roots the LeaderboardPagedQuery.query selections at the field named "data" of the schema's
   * Query type.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", com.netflix.nfgsdk.internal.graphql.data.type.Query.type()).selections(LeaderboardPagedQuery.query).build()

  /**
   * first and after are nullable, and two nulls count as equal, so two first-page requests with no
   * cursor for the same leaderboard are equal.
   */
  override fun equals(other: kotlin.Any?): kotlin.Boolean   {if(this===other) return true
        if(other !is LeaderboardMoreEntriesForwardQuery) return false
        if(leaderboardName != other.leaderboardName) return false
        if(first != other.first) return false
        if(after != other.after) return false
        return true
}

  /**
   * Kotlin's nullable hashCode gives 0 for null; with first and after both null the result is 31 *
   * 31 * leaderboardName.hashCode(), wrapping on Int overflow.
   */
  override fun hashCode(): kotlin.Int   {
    var result = leaderboardName.hashCode()
    result = 31 * result + first.hashCode()
    result = 31 * result + after.hashCode()
    return result
}

  override fun toString(): kotlin.String   {
    return "LeaderboardMoreEntriesForwardQuery(leaderboardName=${leaderboardName}, first=${first}, after=${after})"
}

  /**
   * RootField for this Query
   */
  class Data(
    /**
     * Fetches the specified leaderboard.
     */
    val ngpLeaderboard: NgpLeaderboard?
  ) : Query.Data {
    /**
     * Two Data values with a null ngpLeaderboard are equal.
     */
    override fun equals(other: kotlin.Any?): kotlin.Boolean   {if(this===other) return true
        if(other !is Data) return false
        if(ngpLeaderboard != other.ngpLeaderboard) return false
        return true
}

    override fun hashCode(): kotlin.Int   {
      // A null ngpLeaderboard hashes to 0.
      return ngpLeaderboard.hashCode()
    }

    override fun toString(): kotlin.String   {
      return "Data(ngpLeaderboard=${ngpLeaderboard})"
    }
  }

  /**
   * Fetches the specified leaderboard.
   */
  class NgpLeaderboard(
    val __typename: kotlin.String,
    val onNGPLeaderboard: OnNGPLeaderboard?
  ) {
    /**
     * In the query text name and moreEntries are requested only under the inline fragment on
     * NGPLeaderboard, so onNGPLeaderboard holds them for that type while __typename names the type
     * the server returned.
     */
    override fun equals(other: kotlin.Any?): kotlin.Boolean       {if(this===other) return true
          if(other !is NgpLeaderboard) return false
          if(__typename != other.__typename) return false
          if(onNGPLeaderboard != other.onNGPLeaderboard) return false
          return true
}

    override fun hashCode(): kotlin.Int       {
      var result = __typename.hashCode()
      result = 31 * result + onNGPLeaderboard.hashCode()
      return result
  }

    override fun toString(): kotlin.String       {
      return "NgpLeaderboard(__typename=${__typename}, onNGPLeaderboard=${onNGPLeaderboard})"
    }
  }

  class OnNGPLeaderboard(
    val name: kotlin.String,
    val moreEntries: MoreEntries?
  ) {
    /**
     * moreEntries is the page requested with the first and after variables; it is nullable, so
     * equality treats two missing pages as equal.
     */
    override fun equals(other: kotlin.Any?): kotlin.Boolean       {if(this===other) return true
          if(other !is OnNGPLeaderboard) return false
          if(name != other.name) return false
          if(moreEntries != other.moreEntries) return false
          return true
}

    override fun hashCode(): kotlin.Int       {
      var result = name.hashCode()
      result = 31 * result + moreEntries.hashCode()
      return result
  }

    override fun toString(): kotlin.String       {
      return "OnNGPLeaderboard(name=${name}, moreEntries=${moreEntries})"
    }
  }

  class MoreEntries(
    val __typename: kotlin.String,
    val leaderboardEntries: LeaderboardEntries
  ) {
    /**
     * leaderboardEntries is the fragment whose text selects pageInfo, with hasNextPage and
     * endCursor, and the edges whose nodes carry position, rank, statValueAsInt and the player.
     */
    override fun equals(other: kotlin.Any?): kotlin.Boolean       {if(this===other) return true
          if(other !is MoreEntries) return false
          if(__typename != other.__typename) return false
          if(leaderboardEntries != other.leaderboardEntries) return false
          return true
}

    override fun hashCode(): kotlin.Int       {
      var result = __typename.hashCode()
      result = 31 * result + leaderboardEntries.hashCode()
      return result
  }

    override fun toString(): kotlin.String       {
      return "MoreEntries(__typename=${__typename}, leaderboardEntries=${leaderboardEntries})"
    }
  }

  companion object {
    /**
     * Query text with each spread fragment appended: leaderboardEntries nests pageInfo and
     * leaderboardEntry, which nests publicUser; each dollar sign is escaped so Kotlin does not
     * read $leaderboardName as a string template.
     */
    fun documentText(): kotlin.String = "query LeaderboardMoreEntriesForward(\$leaderboardName: ID!, \$first: Int, \$after: String) { ngpLeaderboard(leaderboardName: \$leaderboardName) { __typename ... on NGPLeaderboard { name moreEntries(first: \$first, after: \$after) { __typename ...leaderboardEntries } } } }  fragment pageInfo on PageInfo { hasNextPage hasPreviousPage startCursor endCursor }  fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } }  fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValueAsInt player { __typename ...publicUser } }  fragment leaderboardEntries on NGPLeaderboard_EntriesConnection { pageInfo { __typename ...pageInfo } edges { node { __typename ...leaderboardEntry } } }"
  }
}
