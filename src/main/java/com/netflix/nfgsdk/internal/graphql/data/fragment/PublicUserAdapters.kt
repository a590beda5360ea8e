/*
 * Converts PublicUser to and from JSON through three nested adapters, one per level:
 * PublicUserAdapter hands the publicIdentity object to PublicIdentityAdapter, which hands handle
 * to HandleAdapter. Each fromJson loops over selectName, stores a field by its index in names,
 * stops on any other result, then builds the object, and a required string that is absent goes to
 * missingField. Each toJson writes every key in list order, null values included.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

internal object PublicUserAdapters {

  object PublicUserAdapter : Adapter<PublicUser> {
    /**
     * The index of each name here is the case number in fromJson, so reordering this list means
     * renumbering the when branches.
     */
    private val names = listOf("id", "publicIdentity")

    override fun fromJson(reader: JsonReader, scalarAdapters: CustomScalarAdapters):
        PublicUser {
      var id: String? = null
      var publicIdentity: PublicUser.PublicIdentity? = null

    loop@ while (true) {
        when (reader.selectName(names)) {
          0 -> id = StringAdapter.fromJson(reader, scalarAdapters)
          // obj() opens and closes the nested JSON object, and nullable() lets a JSON null give a
          // null publicIdentity.
          1 -> publicIdentity = PublicIdentityAdapter.obj().nullable().
              fromJson(reader, scalarAdapters)
          else -> break
        }
      }

      // id has no fallback. If it was never read, missingField gets the reader and "id". publicIdentity
      // may stay null.
      return PublicUser(id = id ?: missingField(reader, "id"),
          publicIdentity = publicIdentity)
    }

    override fun toJson(writer: JsonWriter, scalarAdapters: CustomScalarAdapters,
        value: PublicUser) {
      writer.name("id")
      StringAdapter.toJson(writer, scalarAdapters, value.id)
      writer.name("publicIdentity")
      // The key is written even when the value is null, since nullable() then writes a JSON null.
      PublicIdentityAdapter.obj().nullable().toJson(writer, scalarAdapters,
          value.publicIdentity)
    }
  }

  /**
   * Same pattern one level down: __typename is required and handle is optional.
   */
  object PublicIdentityAdapter : Adapter<PublicUser.PublicIdentity> {
    private val names = listOf("__typename", "handle")

    override fun fromJson(reader: JsonReader, scalarAdapters: CustomScalarAdapters):
        PublicUser.PublicIdentity {
      var __typename: String? = null
      var handle: PublicUser.Handle? = null

    loop@ while (true) {
        when (reader.selectName(names)) {
          0 -> __typename = StringAdapter.fromJson(reader, scalarAdapters)
          1 -> handle = HandleAdapter.obj().nullable().
              fromJson(reader, scalarAdapters)
          else -> break
        }
      }

      // As with id, a missing __typename goes to missingField instead of a default. handle may stay null.
      return PublicUser.PublicIdentity(__typename = __typename
          ?: missingField(reader, "__typename"),
          handle = handle)
    }

    override fun toJson(writer: JsonWriter, scalarAdapters: CustomScalarAdapters,
        value: PublicUser.PublicIdentity) {
      writer.name("__typename")
      StringAdapter.toJson(writer, scalarAdapters, value.__typename)
      writer.name("handle")
      HandleAdapter.obj().nullable().toJson(writer, scalarAdapters,
          value.handle)
    }
  }

  object HandleAdapter : Adapter<PublicUser.Handle> {
    private val names = listOf("fullHandle")

    override fun fromJson(reader: JsonReader, scalarAdapters: CustomScalarAdapters):
        PublicUser.Handle {
      var fullHandle: String? = null

    loop@ while (true) {
        when (reader.selectName(names)) {
          // fullHandle uses NullableStringAdapter, not the StringAdapter used for the required strings, in step with its
          // String? type.
          0 -> fullHandle = NullableStringAdapter.fromJson(reader, scalarAdapters)
          else -> break
        }
      }

      // A missing or null fullHandle still gives a Handle, with fullHandle null; nothing at this
      // level is required.
      return PublicUser.Handle(fullHandle = fullHandle)
    }

    override fun toJson(writer: JsonWriter, scalarAdapters: CustomScalarAdapters,
        value: PublicUser.Handle) {
      writer.name("fullHandle")
      // A null fullHandle is written as a JSON null under its key, not left out.
      NullableStringAdapter.toJson(writer, scalarAdapters, value.fullHandle)
    }
  }
}
