/*
 * Describes the NgpFriendshipFriends operation with a fixed id string, a name, no variables
 * written, and NgpFriendshipFriendsSelections as the result adapter.
 */
package app.ngp

import app.graphql.adapters.NgpFriendshipFriendsSelections

class NgpFriendshipFriendsQuery : s5.e0_2<NgpFriendshipFriendsData> {
   override fun c(): String = "36df10aa-b7a3-4273-90b4-13eff88f0726"

   /**
    * Throws on every call, so callers must not ask this operation for its document text.
    */
   override fun d(): String = throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

   override fun name(): String = "NgpFriendshipFriends"

   /**
    * Writes nothing, since the class has no fields to send.
    */
   override fun a(writer: w5.g_2, customScalarAdapters: s5.m_2) { }
   override fun b(): s5.a_2<NgpFriendshipFriendsData> = s5.b_2.d(NgpFriendshipFriendsSelections.INSTANCE)
}
