/*
 * Holds a __typename plus two optional branches, success and failure. Nothing here requires
 * exactly one branch to be set, so both null or both present are accepted. Equality and hashing
 * cover all three fields.
 */
package app.ngp

class ProfileSwitch(
  val __typename: String,
  val onNGPProfileSwitchSuccess: OnNgpProfileSwitchSuccess?,
  val onNGPProfileSwitchFailure: OnNgpProfileSwitchFailure?
){
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ProfileSwitch) return false
    if (__typename != other.__typename) return false
    if (onNGPProfileSwitchSuccess != other.onNGPProfileSwitchSuccess) return false
    if (onNGPProfileSwitchFailure != other.onNGPProfileSwitchFailure) return false
    return true
  }

  override fun hashCode(): Int {
    var result = __typename.hashCode()
    // An absent branch adds 0. Type hash 2 with only a failure hash of 5 gives (31*2+0)*31+5 =
    // 1927.
    result = 31 * result + (onNGPProfileSwitchSuccess?.hashCode() ?: 0)
    result = 31 * result + (onNGPProfileSwitchFailure?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
      "NgpProfileSwitch(__typename=$__typename, onNGPProfileSwitchSuccess=$onNGPProfileSwitchSuccess, onNGPProfileSwitchFailure=$onNGPProfileSwitchFailure)"
}
