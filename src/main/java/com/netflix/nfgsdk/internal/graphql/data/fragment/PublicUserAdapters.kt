package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.x_2
import t2.f_2
import t2.g_2

internal object PublicUserAdapters {

  object PublicUserAdapter : a_2<PublicUser> {
    /**
     * The order here fixes the branch numbers below: "id" is 0 and "publicIdentity" is 1.
     * Reordering the list means renumbering the branches.
     */
    private val names = listOf("id", "publicIdentity")

    override fun fromJson(reader: f_2, scalarAdapters: x_2):
        PublicUser {
      var id: String? = null
      var publicIdentity: PublicUser.PublicIdentity? = null

    loop@ while (true) {
        when (reader.l0(names)) {
          0 -> id = b_2.a.fromJson(reader, scalarAdapters)
          1 -> publicIdentity = b_2.b(
              b_2.d(PublicIdentityAdapter,
                  false, 1, null)).
              fromJson(reader, scalarAdapters)
          else -> break
        }
      }

      // id has no fallback. If it was never read, f_2.a gets the reader and "id". publicIdentity
      // may stay null.
      return PublicUser(id = id ?: com.apollographql.apollo.api.f_2.a(reader, "id"),
          publicIdentity = publicIdentity)
    }

    override fun toJson(writer: g_2, scalarAdapters: x_2,
        value: PublicUser) {
      // Both names are always written, in the same order as the names list, whatever the values
      // hold.
      writer.name("id")
      b_2.a.toJson(writer, scalarAdapters, value.id)
      writer.name("publicIdentity")
      b_2.b(
          b_2.d(PublicIdentityAdapter,
              false, 1, null)).toJson(writer, scalarAdapters,
          value.publicIdentity)
    }
  }

  object PublicIdentityAdapter : a_2<PublicUser.PublicIdentity> {
    private val names = listOf("__typename", "handle")

    override fun fromJson(reader: f_2, scalarAdapters: x_2):
        PublicUser.PublicIdentity {
      var __typename: String? = null
      var handle: PublicUser.Handle? = null

    loop@ while (true) {
        when (reader.l0(names)) {
          0 -> __typename = b_2.a.fromJson(reader, scalarAdapters)
          1 -> handle = b_2.b(
              b_2.d(HandleAdapter,
                  false, 1, null)).
              fromJson(reader, scalarAdapters)
          else -> break
        }
      }

      // As with id, a missing __typename goes to f_2.a instead of a default. handle may stay null.
      return PublicUser.PublicIdentity(__typename = __typename
          ?: com.apollographql.apollo.api.f_2.a(reader, "__typename"),
          handle = handle)
    }

    override fun toJson(writer: g_2, scalarAdapters: x_2,
        value: PublicUser.PublicIdentity) {
      writer.name("__typename")
      b_2.a.toJson(writer, scalarAdapters, value.__typename)
      writer.name("handle")
      b_2.b(
          b_2.d(HandleAdapter,
              false, 1, null)).toJson(writer, scalarAdapters,
          value.handle)
    }
  }

  object HandleAdapter : a_2<PublicUser.Handle> {
    private val names = listOf("fullHandle")

    override fun fromJson(reader: f_2, scalarAdapters: x_2):
        PublicUser.Handle {
      var fullHandle: String? = null

    loop@ while (true) {
        when (reader.l0(names)) {
          // fullHandle uses b_2.i, not the b_2.a used for the required strings, in step with its
          // String? type.
          0 -> fullHandle = b_2.i.fromJson(reader, scalarAdapters)
          else -> break
        }
      }

      // If fullHandle never matched, this yields Handle(fullHandle = null).
      return PublicUser.Handle(fullHandle = fullHandle)
    }

    override fun toJson(writer: g_2, scalarAdapters: x_2,
        value: PublicUser.Handle) {
      writer.name("fullHandle")
      b_2.i.toJson(writer, scalarAdapters, value.fullHandle)
    }
  }
}
