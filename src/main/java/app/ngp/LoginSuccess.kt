/*
 * Wraps an Account2 so that equality, hash and printed text follow that account alone. toString
 * labels it OnLoginSuccess.
 */
package app.ngp

class LoginSuccess(
  val account: Account2
){
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LoginSuccess) return false
    if (account != other.account) return false
    return true
  }

  override fun hashCode(): Int = account.hashCode()

  override fun toString(): String = "OnLoginSuccess(account=$account)"
}
