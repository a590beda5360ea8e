/*
 * Reads the public-users query result into NgpPublicUsersQuery.Data and writes it back. Data holds
 * an optional list, and each entry is buffered by obj(true). For every entry, NgpPublicUserAdapter
 * reads __typename and then rewinds into one of three member adapters: a found user with id and an
 * optional public identity, or one of two error shapes carrying userId and an optional localized
 * description. Nested objects such as publicIdentity, handle and localizedDescription use plain
 * obj(), since their adapters read their fields in one pass and never rewind. Each toJson writes
 * the keys its fromJson reads, so a written list can be parsed back.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery

/**
 * Response adapters of NgpPublicUsersQuery: the ngpPublicUsers list and the members of each entry.
 */
object NgpPublicUsersQueryResponseAdapter {
  object Data : Adapter<NgpPublicUsersQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("ngpPublicUsers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPublicUsersQuery.Data {
      var ngpPublicUsers: List<NgpPublicUsersQuery.NgpPublicUser>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list may be null but its entries may not, because no nullable() wraps obj(true). A
          // missing "ngpPublicUsers" key leaves the list null without an error, since no
          // missingField call guards it.
          0 -> ngpPublicUsers = NgpPublicUserAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpPublicUsersQuery.Data(ngpPublicUsers)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPublicUsersQuery.Data) {
      writer.name("ngpPublicUsers")
      // Each entry is written as its own object through obj(true), matching how fromJson reads the
      // array.
      NgpPublicUserAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.ngpPublicUsers)
    }
  }

  /**
   * __typename decides which member below is read; each one re-reads the buffered object.
   */
  object NgpPublicUserAdapter : Adapter<NgpPublicUsersQuery.NgpPublicUser> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPublicUsersQuery.NgpPublicUser {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An entry without __typename stops the whole list read, because the three checks below all
      // depend on it.
      if (__typename == null) throw IllegalStateException("__typename was not found")
      var onNGPPublicUser: NgpPublicUsersQuery.OnNGPPublicUser? = null
      // Example: the entry {"__typename":"NGPPublicUserNotFoundError","userId":"u1"} fails this
      // check, passes the next one and yields only onNGPPublicUserNotFoundError, with
      // localizedDescription null. A name that matches none of the three gives an entry with all
      // members null.
      if (possibleTypes("NGPPublicUser").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // rewind() returns to the start of the entry so that the member adapter can read
        // __typename and userId again.
        reader.rewind()
        onNGPPublicUser = OnNGPPublicUserAdapter.fromJson(reader, customScalarAdapters)
      }
      var onNGPPublicUserNotFoundError: NgpPublicUsersQuery.OnNGPPublicUserNotFoundError? = null
      if (possibleTypes("NGPPublicUserNotFoundError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onNGPPublicUserNotFoundError = OnNGPPublicUserNotFoundErrorAdapter.fromJson(reader, customScalarAdapters)
      }
      var onNGPPublicUserLookupError: NgpPublicUsersQuery.OnNGPPublicUserLookupError? = null
      if (possibleTypes("NGPPublicUserLookupError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onNGPPublicUserLookupError = OnNGPPublicUserLookupErrorAdapter.fromJson(reader, customScalarAdapters)
      }
      return NgpPublicUsersQuery.NgpPublicUser(__typename, onNGPPublicUser, onNGPPublicUserNotFoundError, onNGPPublicUserLookupError)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPublicUsersQuery.NgpPublicUser) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The members come from function calls on the entry. Each non-null one adds its fields after
      // __typename, in one flat object.
      value.onNGPPublicUser()?.let { OnNGPPublicUserAdapter.toJson(writer, customScalarAdapters, it) }
      value.onNGPPublicUserNotFoundError()?.let { OnNGPPublicUserNotFoundErrorAdapter.toJson(writer, customScalarAdapters, it) }
      value.onNGPPublicUserLookupError()?.let { OnNGPPublicUserLookupErrorAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }

  object OnNGPPublicUserAdapter : Adapter<NgpPublicUsersQuery.OnNGPPublicUser> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "publicIdentity")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPublicUsersQuery.OnNGPPublicUser {
      var id: String? = null
      var publicIdentity: NgpPublicUsersQuery.PublicIdentity? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // publicIdentity is optional, so an absent key or a JSON null gives null. Plain obj() is
          // enough because PublicIdentityAdapter reads its fields once without rewinding.
          1 -> publicIdentity = PublicIdentityAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id is required, so an entry of this type without it fails through missingField.
      return NgpPublicUsersQuery.OnNGPPublicUser(id ?: missingField(reader, "id"), publicIdentity)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPublicUsersQuery.OnNGPPublicUser) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("publicIdentity")
      PublicIdentityAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.publicIdentity)
    }
  }

  object OnNGPPublicUserNotFoundErrorAdapter : Adapter<NgpPublicUsersQuery.OnNGPPublicUserNotFoundError> {
    /**
     * __typename is listed again because this adapter reads the rewound entry from its start and
     * stores the type name in its own result.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "userId", "localizedDescription")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPublicUsersQuery.OnNGPPublicUserNotFoundError {
      var __typename: String? = null
      var userId: String? = null
      var localizedDescription: NgpPublicUsersQuery.LocalizedDescription? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> userId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> localizedDescription = LocalizedDescriptionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename and userId are both required and fail through missingField when absent;
      // localizedDescription stays null when missing.
      return NgpPublicUsersQuery.OnNGPPublicUserNotFoundError(__typename ?: missingField(reader, "__typename"), userId ?: missingField(reader, "userId"), localizedDescription)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPublicUsersQuery.OnNGPPublicUserNotFoundError) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("userId")
      StringAdapter.toJson(writer, customScalarAdapters, value.userId)
      writer.name("localizedDescription")
      LocalizedDescriptionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.localizedDescription)
    }
  }

  object OnNGPPublicUserLookupErrorAdapter : Adapter<NgpPublicUsersQuery.OnNGPPublicUserLookupError> {
    /**
     * Uses the same keys and rules as the not-found adapter, but builds the description as
     * LocalizedDescription1 through its own adapter.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "userId", "localizedDescription")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPublicUsersQuery.OnNGPPublicUserLookupError {
      var __typename: String? = null
      var userId: String? = null
      var localizedDescription: NgpPublicUsersQuery.LocalizedDescription1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> userId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> localizedDescription = LocalizedDescription1Adapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpPublicUsersQuery.OnNGPPublicUserLookupError(__typename ?: missingField(reader, "__typename"), userId ?: missingField(reader, "userId"), localizedDescription)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPublicUsersQuery.OnNGPPublicUserLookupError) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("userId")
      StringAdapter.toJson(writer, customScalarAdapters, value.userId)
      writer.name("localizedDescription")
      LocalizedDescription1Adapter.obj().nullable().toJson(writer, customScalarAdapters, value.localizedDescription)
    }
  }

  object PublicIdentityAdapter : Adapter<NgpPublicUsersQuery.PublicIdentity> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "handle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPublicUsersQuery.PublicIdentity {
      var __typename: String? = null
      var handle: NgpPublicUsersQuery.Handle? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> handle = HandleAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename is required here as well, while handle may be absent or null.
      return NgpPublicUsersQuery.PublicIdentity(__typename ?: missingField(reader, "__typename"), handle)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPublicUsersQuery.PublicIdentity) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("handle")
      HandleAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.handle)
    }
  }

  object HandleAdapter : Adapter<NgpPublicUsersQuery.Handle> {
    private val RESPONSE_NAMES: List<String> = listOf("fullHandle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPublicUsersQuery.Handle {
      var fullHandle: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // fullHandle is read with NullableStringAdapter, so a null handle string stays null
          // instead of failing.
          0 -> fullHandle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpPublicUsersQuery.Handle(fullHandle)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPublicUsersQuery.Handle) {
      writer.name("fullHandle")
      // The key is always written, as null when fullHandle is unset.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullHandle)
    }
  }

  /**
   * Reads the single nullable "value" string of the not-found error's description.
   */
  object LocalizedDescriptionAdapter : Adapter<NgpPublicUsersQuery.LocalizedDescription> {
    private val RESPONSE_NAMES: List<String> = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPublicUsersQuery.LocalizedDescription {
      var value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpPublicUsersQuery.LocalizedDescription(value)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPublicUsersQuery.LocalizedDescription) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Differs from LocalizedDescriptionAdapter only in the result type it builds; the JSON shape is
   * the same.
   */
  object LocalizedDescription1Adapter : Adapter<NgpPublicUsersQuery.LocalizedDescription1> {
    private val RESPONSE_NAMES: List<String> = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPublicUsersQuery.LocalizedDescription1 {
      var value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpPublicUsersQuery.LocalizedDescription1(value)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPublicUsersQuery.LocalizedDescription1) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
