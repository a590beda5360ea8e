/*
 * Response data carrying an optional upiSetHandle, printed as Data(upiSetHandle=...).
 */
package app.ngp

import com.apollographql.apollo3.api.Operation

data class UpiSetData(
  val upiSetHandle: NgpUpiSetHandleData?,
) : Operation.Data {
  override fun toString(): String = "Data(upiSetHandle=$upiSetHandle)"
}
