/*
 * Write-only adapter for NGPFriendshipRemoveFriendInput: fromJson throws instead of reading, and
 * toJson emits the single property playerId through s5.b_2.a.
 */
package app.adapters

import app.graphql.adapters.InputOutputErrors
import app.media.NGPFriendshipRemoveFriendInput

public object PlayerIdAdapter : s5.a_2<NGPFriendshipRemoveFriendInput> {
  public override fun fromJson(reader: w5.f_2, customScalarAdapters: s5.m_2):
      NGPFriendshipRemoveFriendInput {
    throw InputOutputErrors.unsupported(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
  }

  public override fun toJson(
    writer: w5.g_2,
    customScalarAdapters: s5.m_2,
    `value`: NGPFriendshipRemoveFriendInput,
  ) {
    // Unlike the optional-property adapters here, this one makes no s5.c0_2.c_2 check, so
    // writer.l0 receives "playerId" on every call.
    writer.l0("playerId")
    s5.b_2.a.toJson(writer, customScalarAdapters, value.playerId)
  }
}
