/*
 * Converts the response of the friend-invitations query between JSON and the
 * FriendInvitationsQuery model, one adapter object per nested type. Reading goes from
 * CurrentPlayerAdapter down to ItemAdapter, then InvitationAdapter, a list of
 * InvitationEdgeAdapter entries, and NodeAdapter for each sender. ItemAdapter and NodeAdapter read
 * their own object more than once using reader.rewind(). That works only because their callers
 * wrap them in obj(true), which buffers the object so it can be replayed. Writing follows the same
 * tree, and merged parts write their fields straight into the enclosing object without a name of
 * their own.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.FriendInvitationsQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerCoreAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerDetailsAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerExtrasAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerStateAdapters

object FriendInvitationsAdapters {
    /**
     * Adapter for the top-level Data, whose only field is ngpCurrentPlayer.
     */
    object CurrentPlayerAdapter : Adapter<FriendInvitationsQuery.Data> {
        private val FIELDS = listOf("ngpCurrentPlayer")
        
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FriendInvitationsQuery.Data {
            var ngpCurrentPlayer: FriendInvitationsQuery.NgpCurrentPlayer? = null
            loop@while (true) {
                when (reader.selectName(FIELDS)) {
                    // obj(true) buffers the player object, which ItemAdapter needs for its rewind.
                    // If the field is absent, the variable keeps its null and Data is built
                    // without raising a missing-field error.
                    0 -> ngpCurrentPlayer = ItemAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return FriendInvitationsQuery.Data(
                ngpCurrentPlayer=ngpCurrentPlayer
            )
        }
        
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FriendInvitationsQuery.Data) {
            writer.name("ngpCurrentPlayer")
            // The value passes through nullable(), so a null player is written as a JSON null
            // rather than rejected.
            ItemAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpCurrentPlayer)
            
        }
        
    }
    /**
     * Reads one received invitation. createdAt and sender are required, and readAt may be null.
     */
    object InvitationEdgeAdapter : Adapter<FriendInvitationsQuery.FriendshipReceivedInvitation> {
        private val FIELDS = listOf("createdAt", "readAt", "sender")
        
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FriendInvitationsQuery.FriendshipReceivedInvitation {
            var createdAt: Any? = null
            var readAt: Any? = null
            var sender: FriendInvitationsQuery.Sender? = null
            loop@while (true) {
                when (reader.selectName(FIELDS)) {
                    // AnyAdapter returns an untyped value, so createdAt is not parsed into a date
                    // here.
                    0 -> createdAt = AnyAdapter.fromJson(reader, customScalarAdapters)
                    1 -> readAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    // The sender is buffered with obj(true) because NodeAdapter rewinds it four
                    // times.
                    2 -> sender = NodeAdapter.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // missingField does not return. This lets createdAt and sender be passed below as
            // non-null values.
            if (createdAt == null) {
                missingField(reader, "createdAt")
            }
            if (sender == null) {
                missingField(reader, "sender")
            }
            return FriendInvitationsQuery.FriendshipReceivedInvitation(
                createdAt=createdAt,
                readAt=readAt,
                sender=sender
            )
        }
        
        /**
         * Fields are always written in the order createdAt, readAt, sender, whatever order they
         * were read in.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FriendInvitationsQuery.FriendshipReceivedInvitation) {
            writer.name("createdAt")
            AnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)
            writer.name("readAt")
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.readAt)
            writer.name("sender")
            NodeAdapter.obj(true).toJson(writer, customScalarAdapters, value.sender)
            
        }
        
    }
    /**
     * Reads the current-player object. It takes __typename in a first pass, then hands the same
     * object to InvitationAdapter, whose fields land in receivedInvitations.
     */
    object ItemAdapter : Adapter<FriendInvitationsQuery.NgpCurrentPlayer> {
        private val FIELDS = listOf("__typename")
        
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FriendInvitationsQuery.NgpCurrentPlayer {
            var __typename: String? = null
            // Only __typename is listed in FIELDS, so the other keys of the object are not taken
            // in this pass.
            while (true) {
                when (reader.selectName(FIELDS)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The invitation fields are read again from the start of the same object
            reader.rewind()
            // InvitationAdapter reads the whole object from the start and picks out id and
            // friendshipReceivedInvitations. For example, with
            // {"__typename":"P","id":"a","friendshipReceivedInvitations":[]}, the first pass gets
            // "P" and this call gets "a" and an empty list.
            val receivedInvitations = InvitationAdapter.fromJson(reader, customScalarAdapters)
            // This check runs after the invitations are parsed. A broken invitation therefore
            // fails before a missing __typename is reported.
            if (__typename == null) {
                missingField(reader, "__typename")
            }
            return FriendInvitationsQuery.NgpCurrentPlayer(
                __typename=__typename,
                receivedInvitations=receivedInvitations
            )
        }
        
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FriendInvitationsQuery.NgpCurrentPlayer) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // No name is written for receivedInvitations. Its id and list fields go into the same
            // JSON object as __typename.
            InvitationAdapter.toJson(writer, customScalarAdapters, value.receivedInvitations)
            
        }
        
    }
    /**
     * Reads the fields that ItemAdapter merges into the player object. Both id and the invitation
     * list are required.
     */
    object InvitationAdapter : Adapter<FriendInvitationsQuery.ReceivedInvitations> {
        private val FIELDS = listOf("id", "friendshipReceivedInvitations")
        
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FriendInvitationsQuery.ReceivedInvitations {
            var id: String? = null
            var friendshipReceivedInvitations: List<FriendInvitationsQuery.FriendshipReceivedInvitation>? = null
            loop@while (true) {
                when (reader.selectName(FIELDS)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Each list element is read with obj() without buffering, because
                    // InvitationEdgeAdapter never rewinds. An empty JSON array gives an empty
                    // list, which passes the null check below.
                    1 -> friendshipReceivedInvitations = InvitationEdgeAdapter.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // A missing id or a missing list stops parsing, because missingField does not return.
            if (id == null) {
                missingField(reader, "id")
            }
            if (friendshipReceivedInvitations == null) {
                missingField(reader, "friendshipReceivedInvitations")
            }
            return FriendInvitationsQuery.ReceivedInvitations(
                id=id,
                friendshipReceivedInvitations=friendshipReceivedInvitations
            )
        }
        
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FriendInvitationsQuery.ReceivedInvitations) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("friendshipReceivedInvitations")
            // The list is written in its stored order, one object per invitation.
            InvitationEdgeAdapter.obj().list().toJson(writer, customScalarAdapters, value.friendshipReceivedInvitations)
            
        }
        
    }
    /**
     * Reads an invitation sender as __typename plus four fragments, and each fragment reads every
     * field it needs from the same buffered object.
     */
    object NodeAdapter : Adapter<FriendInvitationsQuery.Sender> {
        private val FIELDS = listOf("__typename")
        
        /**
         * The object must come in buffered through obj(true). Otherwise the rewind calls below
         * would have nothing to replay.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FriendInvitationsQuery.Sender {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(FIELDS)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Each fragment reads the same object again from the start
            reader.rewind()
            // Each rewind resets the reader to the first field, so every fragment adapter sees the
            // whole sender object no matter what the one before it consumed.
            val playerCore = PlayerCoreAdapters.PlayerCoreAdapter.fromJson(reader, customScalarAdapters)
            reader.rewind()
            val playerDetails = PlayerDetailsAdapters.PlayerDetailsAdapter.fromJson(reader, customScalarAdapters)
            reader.rewind()
            val playerExtras = PlayerExtrasAdapters.PlayerExtrasAdapter.fromJson(reader, customScalarAdapters)
            reader.rewind()
            val playerState = PlayerStateAdapters.PlayerStateAdapter.fromJson(reader, customScalarAdapters)
            // __typename is checked only after all four fragments have been read.
            if (__typename == null) {
                missingField(reader, "__typename")
            }
            return FriendInvitationsQuery.Sender(
                __typename=__typename,
                playerCore=playerCore,
                playerDetails=playerDetails,
                playerExtras=playerExtras,
                playerState=playerState
            )
        }
        
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FriendInvitationsQuery.Sender) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment adapters write their fields straight into the sender object, in the
            // order core, details, extras, state. A field shared by two fragments may therefore be
            // written more than once.
            PlayerCoreAdapters.PlayerCoreAdapter.toJson(writer, customScalarAdapters, value.playerCore)
            PlayerDetailsAdapters.PlayerDetailsAdapter.toJson(writer, customScalarAdapters, value.playerDetails)
            PlayerExtrasAdapters.PlayerExtrasAdapter.toJson(writer, customScalarAdapters, value.playerExtras)
            PlayerStateAdapters.PlayerStateAdapter.toJson(writer, customScalarAdapters, value.playerState)
            
        }
        
    }
}
