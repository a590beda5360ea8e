/*
 * Gives NgpFriendshipFriendsQuery its Data adapter by delegating both fromJson and toJson to a
 * ReflectiveAdapter built from the Data class.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipFriendsQuery
import com.netflix.nfgsdk.internal.graphql.impl.ReflectiveAdapter

/** The friends query's response adapter: the answer is read by the operation's classes (ReflectiveAdapter). */
object NgpFriendshipFriendsQueryResponseAdapter {
  object Data : Adapter<NgpFriendshipFriendsQuery.Data> by ReflectiveAdapter(NgpFriendshipFriendsQuery.Data::class.java)
}
