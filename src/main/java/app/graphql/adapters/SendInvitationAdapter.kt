/*
 * Converts SendInvitationResult to and from JSON through the required ngpFriendship_sendInvitation
 * field, whose object is handled by SendInvitationDataAdapter. The JSON name contains an
 * underscore, while the Kotlin property is ngpFriendshipSendInvitation.
 */
package app.graphql.adapters

import app.ngp.NgpFriendshipSendInvitation
import app.ngp.SendInvitationResult
import s5.Adapter
import s5.Adapters
import s5.CustomScalarAdapters
import w5.JsonReader
import w5.JsonWriter

object SendInvitationAdapter: Adapter<SendInvitationResult> {
  private val RESPONSE_NAMES = listOf("ngpFriendship_sendInvitation")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SendInvitationResult {
    var _ngpFriendshipSendInvitation: NgpFriendshipSendInvitation? = null

    loop@while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // This object adapter is not wrapped in nullable, unlike the nullable object fields in the
        // other adapters here.
        0 -> _ngpFriendshipSendInvitation = Adapters.obj(SendInvitationDataAdapter,
            true).fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // A missing field makes the !! throw a NullPointerException when the result is built.
    return SendInvitationResult(
      ngpFriendshipSendInvitation = _ngpFriendshipSendInvitation!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SendInvitationResult
  ) {
    writer.name("ngpFriendship_sendInvitation")
    Adapters.obj(SendInvitationDataAdapter, true).toJson(writer, customScalarAdapters,
        value.ngpFriendshipSendInvitation)
  }
}
