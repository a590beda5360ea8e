package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Q_2
import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.o_2
import com.apollographql.apollo.api.x_2
import com.netflix.nfgsdk.internal.graphql.data.adapter.NpgPrivacySettingQueryResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.NpgPrivacySettingQuerySelections
import com.netflix.nfgsdk.internal.graphql.data.type.PrivacyScope
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType
import t2.g_2

class NpgPrivacySettingQuery : Q_2 {

  override fun id(): String
      = "3ce76884-0a54-4b37-9314-b12c5479619c"

  override fun name(): String
      = "NpgPrivacySetting"

  override fun document(): String = Document.text()

  override fun adapter(): a_2<Data> = b_2.d(NpgPrivacySettingQueryResponseAdapter.Data,
      false)

  /**
   * With no state, every instance equals every other and shares the class hash code. This keeps
   * equals and hashCode consistent.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == NpgPrivacySettingQuery::class

  override fun hashCode(): Int = NpgPrivacySettingQuery::class.hashCode()

  fun rootField(): o_2 =
      o_2.a_2("data",
          QueryType.type())
          .d(NpgPrivacySettingQuerySelections.root()).c()

  /**
   * The query declares no variables, so nothing is written.
   */
  override fun serializeVariables(writer: g_2,
      scalarTypeAdapters: x_2, withNullValues: Boolean) {
  }

  companion object Document {
    fun text(): String = "query NpgPrivacySetting { ngpCurrentPlayer { privacySettings { settings { id scope } } } }"
  }

  /**
   * ngpCurrentPlayer can be null in the response, while privacySettings beneath it cannot.
   */
  data class Data(
      val ngpCurrentPlayer: NgpCurrentPlayer?
  ) : Operation.Data

  data class NgpCurrentPlayer(
      val privacySettings: PrivacySettings
  )

  /**
   * A null settings list is distinct from an empty one, and callers must handle both.
   */
  data class PrivacySettings(
      val settings: List<Setting>?
  )

  data class Setting(
      val id: String,
      val scope: PrivacyScope
  )
}
