/*
 * Converts the privacy-settings query response between JSON and model objects through a chain of
 * adapters: Data reads ngpCurrentPlayer, that reads privacySettings, that reads a list of
 * settings, and each setting holds an id and a scope. Each fromJson reads only the field names it
 * lists and builds its model once selectName stops matching. Each toJson writes the same names in
 * the same order. The null rules differ by level: ngpCurrentPlayer and settings may be null, while
 * privacySettings, id and scope are required and end in missingField when absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NpgPrivacySettingQuery
import com.netflix.nfgsdk.internal.graphql.data.type.HttpStack
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.DefaultRetryPolicy
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Parses and writes the NpgPrivacySettingQuery response tree, one adapter per
 * nested object.
 */
public object CurrentPlayerPrivacySettingsOperation_ResponseAdapter {
  public object Data : Adapter<NpgPrivacySettingQuery.Data> {
    private val fieldNames: List<String> = listOf("ngpCurrentPlayer")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NpgPrivacySettingQuery.Data {
      var ngpCurrentPlayer: NpgPrivacySettingQuery.NgpCurrentPlayer? = null
      // The loop runs only while the next selected name is ngpCurrentPlayer. If the key is
      // repeated, the last value wins. If it never appears, the player stays null, which Data
      // accepts.
      while (reader.selectName(fieldNames) == 0) {
        // nullable() turns a JSON null into a null player instead of passing it to the object
        // adapter.
        ngpCurrentPlayer = NgpCurrentPlayer.obj().nullable().fromJson(reader, customScalarAdapters)
      }
      return NpgPrivacySettingQuery.Data(ngpCurrentPlayer)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NpgPrivacySettingQuery.Data,
    ) {
      writer.name("ngpCurrentPlayer")
      // The name is written even when the player is null, so the output has an explicit
      // "ngpCurrentPlayer": null rather than leaving the key out.
      NgpCurrentPlayer.obj().nullable().toJson(writer, customScalarAdapters, value.ngpCurrentPlayer)
    }
  }

  public object NgpCurrentPlayer : Adapter<NpgPrivacySettingQuery.NgpCurrentPlayer> {
    private val fieldNames: List<String> = listOf("privacySettings")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NpgPrivacySettingQuery.NgpCurrentPlayer {
      var privacySettings: NpgPrivacySettingQuery.PrivacySettings? = null
      while (reader.selectName(fieldNames) == 0) {
        // This is not wrapped in nullable(), so the value must be an object, unlike
        // ngpCurrentPlayer one level up.
        privacySettings = PrivacySettings.obj().fromJson(reader, customScalarAdapters)
      }
      // A response without privacySettings fails here through missingField instead of building a
      // player with no settings.
      return NpgPrivacySettingQuery.NgpCurrentPlayer(
        privacySettings = privacySettings ?: missingField(reader, "privacySettings")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NpgPrivacySettingQuery.NgpCurrentPlayer,
    ) {
      writer.name("privacySettings")
      PrivacySettings.obj().toJson(writer, customScalarAdapters, value.privacySettings)
    }
  }

  public object PrivacySettings : Adapter<NpgPrivacySettingQuery.PrivacySettings> {
    private val fieldNames: List<String> = listOf("settings")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NpgPrivacySettingQuery.PrivacySettings {
      var settings: List<NpgPrivacySettingQuery.Setting?>? = null
      while (reader.selectName(fieldNames) == 0) {
        // The two nullable() wrappers act at different levels. The outer one allows the whole list
        // to be null, and the inner one allows single entries to be null. For example, [{...},
        // null] gives a two-element list whose second element is null.
        settings = Setting.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
      }
      return NpgPrivacySettingQuery.PrivacySettings(
        settings = settings
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NpgPrivacySettingQuery.PrivacySettings,
    ) {
      writer.name("settings")
      Setting.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.settings)
    }
  }

  public object Setting : Adapter<NpgPrivacySettingQuery.Setting> {
    private val fieldNames: List<String> = listOf("id", "scope")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NpgPrivacySettingQuery.Setting {
      var id: String? = null
      var scope: HttpStack? = null
      while (true) {
        // Index 0 is id and index 1 is scope. Any other result ends the loop, so the keys may come
        // in either order, for example {"scope":...,"id":...}.
        when (reader.selectName(fieldNames)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> scope = DefaultRetryPolicy.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required, and a setting missing either one fails through missingField.
      return NpgPrivacySettingQuery.Setting(
        id = id ?: missingField(reader, "id"),
        scope = scope ?: missingField(reader, "scope")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NpgPrivacySettingQuery.Setting,
    ) {
      // toJson always writes id first and scope second, whatever order fromJson met them in.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("scope")
      DefaultRetryPolicy.toJson(writer, customScalarAdapters, value.scope)
    }
  }
}
