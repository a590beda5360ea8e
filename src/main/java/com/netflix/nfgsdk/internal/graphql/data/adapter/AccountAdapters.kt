/*
 * Converts GraphQL JSON for an account result to and from Account and AccountData objects.
 * AccountDataAdapter reads the one "account" field and hands its object to AccountFieldAdapter,
 * wrapped by obj(true) so the object is buffered and can be rewound, and by nullable so a JSON
 * null gives a null account. AccountFieldAdapter takes __typename, then lets
 * AccountFragmentAdapters read the same object again from its start. As a result, the fragment's
 * fields sit flat beside __typename in one JSON object rather than in a nested one.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.account.Account
import com.netflix.nfgsdk.internal.graphql.data.account.AccountData
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFragmentAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

@Suppress("NAME_SHADOWING")
object AccountAdapters {
  /**
   * @see Account
   */
  object AccountFieldAdapter : Adapter<Account> {
    private val NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, cache: CustomScalarAdapters): Account = read(reader, cache)

    /**
     * Any selectName result other than 0 ends the loop, which leaves the rest of the object for
     * the fragment adapter to read after the rewind.
     */
    fun read(reader: JsonReader, cache: CustomScalarAdapters): Account {
      var typename: String? = null
      while (true) {
        when (reader.selectName(NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, cache)
          else -> break
        }
      }
      // rewind so the fragment adapter reads the object from its start
      reader.rewind()
      val accountFragment = AccountFragmentAdapters.AccountFragmentAdapter.read(reader, cache)
      // A missing __typename fails through missingField only after the fragment has been read, so
      // an error inside the fragment surfaces first.
      return Account(typename = typename ?: missingField(reader, "__typename"), accountFragment = accountFragment)
    }

    override fun toJson(writer: JsonWriter, cache: CustomScalarAdapters, value: Account) = write(writer, cache, value)

    /**
     * No object braces are written here; the obj wrapper used by AccountDataAdapter opens and
     * closes the object, and the fragment adds its fields into it after __typename.
     */
    fun write(writer: JsonWriter, cache: CustomScalarAdapters, value: Account) {
      writer.name("__typename")
      StringAdapter.toJson(writer, cache, value.typename)
      AccountFragmentAdapters.AccountFragmentAdapter.write(writer, cache, value.accountFragment)
    }
  }

  /**
   * @see AccountData
   */
  object AccountDataAdapter : Adapter<AccountData> {
    private val NAMES: List<String> = listOf("account")

    override fun fromJson(reader: JsonReader, cache: CustomScalarAdapters): AccountData = read(reader, cache)

    fun read(reader: JsonReader, cache: CustomScalarAdapters): AccountData {
      // Stays null when the account field is absent, and no missingField check follows, unlike the
      // required fields in the other adapters.
      var account: Account? = null
      while (true) {
        when (reader.selectName(NAMES)) {
          0 -> account = AccountFieldAdapter.obj(true).nullable().fromJson(reader, cache)
          else -> break
        }
      }
      return AccountData(account = account)
    }

    override fun toJson(writer: JsonWriter, cache: CustomScalarAdapters, value: AccountData) = write(writer, cache, value)

    fun write(writer: JsonWriter, cache: CustomScalarAdapters, value: AccountData) {
      writer.name("account")
      AccountFieldAdapter.obj(true).nullable().toJson(writer, cache, value.account)
    }
  }
}
