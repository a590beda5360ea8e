/*
 * Converts a wrapper object holding one optional account between its JSON response form and
 * AccountWrapper, passing the account itself to SocialPlayerSheetComponents.
 */
package app.graphql.adapters

import app.ngp.Account
import app.ngp.AccountWrapper
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object AccountWrapperAdapter : Adapter<AccountWrapper> {
  private val RESPONSE_NAMES: List<String> = listOf("account")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountWrapper {
    var _account: Account? = null
    while (true) {
      // selectName returns each field's index in RESPONSE_NAMES, and any other result ends the
      // loop, so a missing account leaves _account null.
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the nested object before the inner adapter reads it, and nullable()
        // turns a JSON null into a null account.
        0 -> _account = SocialPlayerSheetComponents.obj(true).nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return AccountWrapper(
      account = _account
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountWrapper) {
    writer.name("account")
    SocialPlayerSheetComponents.obj(true).nullable().toJson(writer, customScalarAdapters, value.account)
  }
}
