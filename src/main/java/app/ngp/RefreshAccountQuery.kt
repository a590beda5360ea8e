/*
 * Describes the RefreshAccount operation, which always sends the profile icon size SQUARE_320 and
 * uses AccountWrapperAdapter to read the result. Because that value never varies, equals, hashCode
 * and toString rely on the constant instead of on any field.
 */
package app.ngp

import app.graphql.adapters.AccountWrapperAdapter
import app.media.ProfileIconSize

class RefreshAccountQuery : s5.e0_2 {
   override fun c(): String = "0a429cfe-409c-440f-a343-6790e8fe831f"

   override fun d(): String = throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

   override fun name(): String = "RefreshAccount"

   override fun a(writer: w5.g_2, customScalarAdapters: s5.m_2) {
      writer.l0("profileIconSize")
      // The size is sent as a string literal; it matches the SQUARE_320 name that hashCode and
      // toString take from ProfileIconSize.
      writer.A("SQUARE_320")
   }
   override fun b(): s5.a_2<AccountWrapper> = s5.b_2.d(AccountWrapperAdapter.INSTANCE)
   override fun equals(other: Any?): Boolean {
      if (this === other) {
         return true
      }
      if (other !is RefreshAccountQuery) {
         return false
      }

      // The profile icon size is fixed, so all instances are equal.
      return true
   }

   override fun hashCode(): Int {
      // A constant hash keeps hashCode consistent with equals, which treats every instance as
      // equal.
      return ProfileIconSize.SQUARE_320.hashCode()
   }

   override fun toString(): String {
      return "RefreshAccountQuery(profileIconSize=${ProfileIconSize.SQUARE_320})"
   }
}
