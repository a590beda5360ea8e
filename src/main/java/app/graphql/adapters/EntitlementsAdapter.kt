/*
 * Converts a JSON object holding a nullable list of entitlement objects into a FilterList and
 * back.
 */
package app.graphql.adapters

import app.ngp.Entitlement
import app.ngp.FilterList
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object EntitlementsAdapter : Adapter<FilterList> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FilterList {
    var entitlements: List<Entitlement>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The chain reads the whole value. nullable() allows a JSON null, list() walks the array,
        // and obj() wraps each element so that EntitlementAdapter sees one object. An empty array
        // gives an empty list; a null or absent key gives null.
        0 -> entitlements = `EntitlementAdapter`.obj().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return FilterList(
      entitlements = entitlements
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FilterList,
  ) {
    writer.name("entitlements")
    `EntitlementAdapter`.obj().list().nullable().toJson(writer, customScalarAdapters, value.entitlements)
  }

  private val RESPONSE_NAMES = listOf("entitlements")
}
