/*
 * Converts an Access value with three fields: an optional expiration number read as Double, an
 * optional renewed token object handled by AccessTokenAdapter, and a required limits object
 * handled by LimitsResultAdapter. fromJson fills its locals in whatever order the names arrive and
 * checks only limits for presence. toJson writes all three names in list order.
 */
package app.graphql.adapters

import app.ngp.Access
import app.ngp.LimitsResult
import app.ngp.RenewedAccessToken
import s5.Adapter
import s5.Adapters
import s5.CustomScalarAdapters
import w5.JsonReader
import w5.JsonWriter

object TokenRefreshAdapter: Adapter<Access> {
  private val RESPONSE_NAMES = listOf("ngpTokenExpirationEpoch", "renewedAccessToken", "limits")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Access {
    var _ngpTokenExpirationEpoch: Double? = null
    var _renewedAccessToken: RenewedAccessToken? = null
    var _limits: LimitsResult? = null

    loop@while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _ngpTokenExpirationEpoch = Adapters.NullableDoubleAdapter.fromJson(reader,
            customScalarAdapters)
        // AccessTokenAdapter is passed to obj with false as the second argument, while limits uses
        // true. The matching calls in toJson repeat these same arguments.
        1 -> _renewedAccessToken = Adapters.nullable(Adapters.obj(AccessTokenAdapter, false)).fromJson(reader, customScalarAdapters)
        2 -> _limits = Adapters.obj(LimitsResultAdapter, true).fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // limits is the only required field: if it was never read, _limits!! throws a
    // NullPointerException.
    return Access(
      ngpTokenExpirationEpoch = _ngpTokenExpirationEpoch,
      renewedAccessToken = _renewedAccessToken,
      limits = _limits!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Access
  ) {
    writer.name("ngpTokenExpirationEpoch")
    Adapters.NullableDoubleAdapter.toJson(writer, customScalarAdapters,
        value.ngpTokenExpirationEpoch)
    writer.name("renewedAccessToken")
    Adapters.nullable(Adapters.obj(AccessTokenAdapter, false)).toJson(writer, customScalarAdapters,
        value.renewedAccessToken)
    writer.name("limits")
    Adapters.obj(LimitsResultAdapter, true).toJson(writer, customScalarAdapters, value.limits)
  }
}
