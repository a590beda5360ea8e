/*
 * Converts the account fragment between Apollo JSON streams and AccountFields objects.
 * AccountFieldsAdapter.fromJson matches keys by their position in RESPONSE_NAMES and hands each
 * profile in the list to ProfileAdapter. ProfileAdapter reads __typename, rewinds the reader, and
 * passes the same object to ProfileFieldsResponseAdapter. Each toJson writes its keys in a fixed
 * order and nests profiles the same way. ownerGuid and profiles are required; isNonMember and
 * membershipStatus may be absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.MembershipStatusAdapter

public object AccountFieldsResponseAdapter {
  public object AccountFieldsAdapter : Adapter<AccountFields> {
    /**
     * Each name's index is the branch number in fromJson's when, so reordering this list means
     * reordering those branches.
     */
    private val RESPONSE_NAMES: List<String> = listOf("ownerGuid", "isNonMember", "profiles",
        "membershipStatus")

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AccountFields,
    ) {
      writer.name("ownerGuid")
      StringAdapter.toJson(writer, customScalarAdapters, value.ownerGuid)
      writer.name("isNonMember")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isNonMember)
      writer.name("profiles")
      // Each profile is written as one object: __typename followed directly by the ProfileFields
      // keys.
      ProfileAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.profiles)
      writer.name("membershipStatus")
      MembershipStatusAdapter.nullable().toJson(writer, customScalarAdapters, value.membershipStatus)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountFields {
      var ownerGuid: String? = null
      var isNonMember: Boolean? = null
      var profiles: List<AccountFields.Profile>? = null
      var membershipStatus: MembershipStatus? = null
      // Keys may arrive in any order. A repeated key overwrites the earlier value, and an absent
      // key leaves its variable null. Any index outside 0..3 ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ownerGuid = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> isNonMember = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each profile object, which ProfileAdapter needs because it rewinds
          // and reads the object twice.
          2 -> profiles = ProfileAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
          3 -> membershipStatus = MembershipStatusAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField never returns, and the smart casts to non-null below depend on that, so an
      // absent ownerGuid or profiles aborts parsing.
      if (ownerGuid == null) {
        missingField(reader, "ownerGuid")
      }
      if (profiles == null) {
        missingField(reader, "profiles")
      }
      return AccountFields(
        ownerGuid = ownerGuid,
        isNonMember = isNonMember,
        profiles = profiles,
        membershipStatus = membershipStatus
      )
    }
  }

  public object ProfileAdapter : Adapter<AccountFields.Profile> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountFields.Profile {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Reads the same object again for the fragment's own fields
      reader.rewind()
      // This parse runs before the __typename check, so a ProfileFields error surfaces ahead of a
      // missing __typename.
      val profileFields: ProfileFields = ProfileFieldsResponseAdapter.ProfileFieldsAdapter.fromJson(reader,
          customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return AccountFields.Profile(
        __typename = __typename,
        profileFields = profileFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AccountFields.Profile,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment keys go into the same object as __typename, flattening the fragment rather than
      // nesting it.
      ProfileFieldsResponseAdapter.ProfileFieldsAdapter.toJson(writer, customScalarAdapters, value.profileFields)
    }
  }
}
