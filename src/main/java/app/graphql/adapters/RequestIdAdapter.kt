/*
 * Reads and writes GatewayRequestDetails, made of "__typename" and an optional "requestId". Both
 * fields are read in one loop and written back in FIELD_NAMES order.
 */
package app.graphql.adapters

import app.ngp.GatewayRequestDetails
import s5.Adapter
import s5.Adapters
import s5.CustomScalarAdapters
import w5.JsonReader
import w5.JsonWriter

public object RequestIdAdapter : Adapter<GatewayRequestDetails> {
  private val FIELD_NAMES: List<String> = listOf(
    "__typename",
    "requestId"
  )

  public override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): GatewayRequestDetails {
    var typename: String? = null
    var requestId: String? = null

    while (true) {
      when (reader.g0(FIELD_NAMES)) {
        0 -> typename = Adapters.a.fromJson(reader, customScalarAdapters)
        1 -> requestId = Adapters.i.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Unlike the checkNotNull in the fragment adapters, typename!! throws a NullPointerException
    // with no message when __typename is absent. A missing requestId stays null.
    return GatewayRequestDetails(
      typename = typename!!,
      requestId = requestId
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GatewayRequestDetails,
  ) {
    writer.l0("__typename")
    Adapters.a.toJson(writer, customScalarAdapters, value.typename)

    // requestId is written even when null, and its value is left to Adapters.i.
    writer.l0("requestId")
    Adapters.i.toJson(writer, customScalarAdapters, value.requestId)
  }
}
