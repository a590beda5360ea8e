/*
 * Defines an Apollo GraphQL query with no variables that reads the current player's privacy
 * settings as pairs of id and scope. The reply goes through the
 * CurrentPlayerPrivacySettingsOperation_ResponseAdapter.Data adapter. It is parsed into nested
 * types: Data, then NgpCurrentPlayer, then PrivacySettings, then a list of Setting. Callers must
 * handle null at the player, list and entry levels.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.CurrentPlayerPrivacySettingsOperation_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.CurrentPlayerSelections
import com.netflix.nfgsdk.internal.graphql.data.type.HttpStack

class NpgPrivacySettingQuery : Query<NpgPrivacySettingQuery.Data> {

  override fun id(): String
      = "3ce76884-0a54-4b37-9314-b12c5479619c"

  override fun name(): String
      = "NpgPrivacySetting"

  override fun document(): String = Document.text()

  override fun adapter(): Adapter<Data> = CurrentPlayerPrivacySettingsOperation_ResponseAdapter.Data.obj()

  /**
   * The class has no state, so any two instances are equal.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == NpgPrivacySettingQuery::class

  override fun hashCode(): Int = NpgPrivacySettingQuery::class.hashCode()

  override fun rootField(): CompiledField =
      CompiledField.Builder("data",
          com.netflix.nfgsdk.internal.graphql.data.type.Query.type())
          .selections(CurrentPlayerSelections.selections).build()

  /**
   * The document declares no variables, so nothing is written.
   */
  override fun serializeVariables(writer: JsonWriter,
      scalarTypeAdapters: CustomScalarAdapters, withNullValues: Boolean) {
  }

  companion object Document {
    fun text(): String = "query NpgPrivacySetting { ngpCurrentPlayer { privacySettings { settings { id scope } } } }"
  }

  /**
   * The field is nullable, so a reply with no current player still parses.
   */
  data class Data(
      val ngpCurrentPlayer: NgpCurrentPlayer?
  ) : Query.Data

  data class NgpCurrentPlayer(
      val privacySettings: PrivacySettings
  )

  /**
   * Both the list and its entries may be null; for example, [null, Setting] parses, and callers
   * must skip the null entry.
   */
  data class PrivacySettings(
      val settings: List<Setting?>?
  )

  /**
   * scope is held as HttpStack, the type that the response adapter produces for this field.
   */
  data class Setting(
      val id: String,
      val scope: HttpStack
  )
}
