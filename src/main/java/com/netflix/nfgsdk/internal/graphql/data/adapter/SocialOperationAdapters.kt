/*
 * Groups the adapters of seven social operations: invitations received and sent, recommended
 * friends, privacy blocks, players social, player by handle and link context. Every response Data
 * adapter forwards to a ReflectiveAdapter for its Data class, so the whole response, nested
 * objects included, is read there rather than in per-field code. Variables are written by hand for
 * the plain list and string cases (userIds, url), and through ReflectiveJson.writeMembers for the
 * handle lookup. All variable writers add entries to an object the caller has already opened.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.netflix.nfgsdk.internal.graphql.data.FriendshipRecommendedFriendsQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipInvitationsReceivedQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipInvitationsSentQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpLinkSharingGetLinkContextQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayerByHandleQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayerPrivacyBlocksQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayersSocialQuery
import com.netflix.nfgsdk.internal.graphql.impl.ReflectiveAdapter
import com.netflix.nfgsdk.internal.graphql.impl.ReflectiveJson

// The response and variables adapters of the social operations that spread the playerFields
// fragment, which the code names but does not hold (the tree's playerFields adapter hides its
// field names behind a string decoder and stays out of the build): the answers are read by the
// operations' classes (ReflectiveAdapter), fragments included.

object NgpFriendshipInvitationsReceivedQuery_ResponseAdapter {
  /**
   * Like every Data object here, it is created on first use, and from then on its one
   * ReflectiveAdapter serves all reads and writes of this answer.
   */
  object Data : Adapter<NgpFriendshipInvitationsReceivedQuery.Data> by ReflectiveAdapter(NgpFriendshipInvitationsReceivedQuery.Data::class.java)
}

object NgpFriendshipInvitationsSentQuery_ResponseAdapter {
  object Data : Adapter<NgpFriendshipInvitationsSentQuery.Data> by ReflectiveAdapter(NgpFriendshipInvitationsSentQuery.Data::class.java)
}

object FriendshipRecommendedFriendsQuery_ResponseAdapter {
  object Data : Adapter<FriendshipRecommendedFriendsQuery.Data> by ReflectiveAdapter(FriendshipRecommendedFriendsQuery.Data::class.java)
}

object NgpPlayerPrivacyBlocksQuery_ResponseAdapter {
  object Data : Adapter<NgpPlayerPrivacyBlocksQuery.Data> by ReflectiveAdapter(NgpPlayerPrivacyBlocksQuery.Data::class.java)
}

object NgpPlayersSocialQueryResponseAdapter {
  object Data : Adapter<NgpPlayersSocialQuery.Data> by ReflectiveAdapter(NgpPlayersSocialQuery.Data::class.java)
}

object NgpPlayersSocialQueryVariablesAdapter {
  fun serializeVariables(writer: JsonWriter, value: NgpPlayersSocialQuery, customScalarAdapters: CustomScalarAdapters) {
    writer.name("userIds")
    // The ids go out as one JSON array in list order, each element through StringAdapter. An empty
    // list gives an empty array, and duplicates are written as they are.
    StringAdapter.list().toJson(writer, customScalarAdapters, value.userIds)
  }
}

object NgpPlayerByHandleQueryResponseAdapter {
  object Data : Adapter<NgpPlayerByHandleQuery.Data> by ReflectiveAdapter(NgpPlayerByHandleQuery.Data::class.java)
}

object NgpPlayerByHandleQueryVariablesAdapter {
  /** The handle input is written with only its present members. */
  fun serializeVariables(writer: JsonWriter, value: NgpPlayerByHandleQuery, customScalarAdapters: CustomScalarAdapters) =
    ReflectiveJson.writeMembers(writer, value)
}

object NgpLinkSharingGetLinkContextQuery_ResponseAdapter {
  object Data : Adapter<NgpLinkSharingGetLinkContextQuery.Data> by ReflectiveAdapter(NgpLinkSharingGetLinkContextQuery.Data::class.java)
}

object NgpLinkSharingGetLinkContextQuery_VariablesAdapter {
  fun serializeVariables(writer: JsonWriter, value: NgpLinkSharingGetLinkContextQuery, customScalarAdapters: CustomScalarAdapters) {
    writer.name("url")
    // Writes the single url variable as a JSON string. The key is always present because
    // StringAdapter takes a non-null value.
    StringAdapter.toJson(writer, customScalarAdapters, value.url)
  }
}
