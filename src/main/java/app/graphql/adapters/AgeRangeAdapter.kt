/*
 * Maps the two optional Int age bounds of a PlayerAgeGate2 to and from JSON. fromJson leaves
 * either bound null when its field is absent and passes the values through as read, so a minimum
 * above the maximum is kept as is.
 */
package app.graphql.adapters

import app.ngp.PlayerAgeGate2
import s5.Adapter
import s5.Adapters
import s5.CustomScalarAdapters
import w5.JsonReader
import w5.JsonWriter

public object AgeRangeAdapter : Adapter<PlayerAgeGate2> {
  private val FIELD_NAMES: List<String> = listOf(
    "minimumAllowedAgeYears",
    "maximumAllowedAgeYears"
  )

  public override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): PlayerAgeGate2 {
    var minimumAllowedAgeYears: Int? = null
    var maximumAllowedAgeYears: Int? = null

    // Both branches use the same adapter, Adapters.k, so the bounds differ only by their index
    // into FIELD_NAMES; swapping the list order would swap minimum and maximum.
    while (true) {
      when (reader.g0(FIELD_NAMES)) {
        0 -> minimumAllowedAgeYears = Adapters.k.fromJson(reader, customScalarAdapters)
        1 -> maximumAllowedAgeYears = Adapters.k.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return PlayerAgeGate2(
      minimumAllowedAgeYears = minimumAllowedAgeYears,
      maximumAllowedAgeYears = maximumAllowedAgeYears
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PlayerAgeGate2,
  ) {
    // The bounds are written in a fixed order, minimum first, whatever order they were read in. A
    // null bound is still handed to Adapters.k rather than skipped.
    writer.l0("minimumAllowedAgeYears")
    Adapters.k.toJson(writer, customScalarAdapters, value.minimumAllowedAgeYears)

    writer.l0("maximumAllowedAgeYears")
    Adapters.k.toJson(writer, customScalarAdapters, value.maximumAllowedAgeYears)
  }
}
