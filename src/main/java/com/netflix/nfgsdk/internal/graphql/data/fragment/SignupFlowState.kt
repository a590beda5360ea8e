/*
 * Models signup-flow fragment data as a tree of read-only value classes. The root holds a flow
 * key, a mode (typename plus modeFields) and an optional error. The error holds a reason and an
 * optional alert with title, message, error code and two actions, and each text node carries a
 * typename and a localized value. Every class writes equals, hashCode and toString by hand over
 * all of its fields, and a null field adds 0 to the hash. As a result, whole trees compare
 * structurally and can serve as map keys or set members.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment.Data
import com.netflix.nfgsdk.internal.graphql.data.type.SignupErrorReason as PresenceStatus
import com.apollographql.apollo.api.Fragment

class SignupFlowState(
  val flowKey: String,
  val mode: Mode,
  val error: Error?
) : Fragment.Data {
  /**
   * Identity is checked first as a shortcut; after that, all three fields must match, with a null
   * error equal only to a null error.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SignupFlowState) return false
    if (flowKey != other.flowKey) return false
    if (mode != other.mode) return false
    if (error != other.error) return false
    return true
  }

  /**
   * Example with no error: result = (31*flowKey.hashCode() + mode.hashCode())*31 + 0.
   */
  override fun hashCode(): Int {
    var result = flowKey.hashCode()
    result = 31 * result + mode.hashCode()
    result = 31 * result + (error?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String = "SignupFlowState(flowKey=$flowKey, mode=$mode, error=$error)"

  /**
   * Mode is required on the root and itself requires both fields, so its hash never needs a null
   * branch.
   */
  class Mode(
    val typename: String,
    val modeFields: ModeFields
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Mode) return false
      if (typename != other.typename) return false
      if (modeFields != other.modeFields) return false
      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + modeFields.hashCode()
      return result
    }

    override fun toString(): String = "Mode(__typename=$typename, modeFields=$modeFields)"

    companion object {
      const val VERSION = 8
    }
  }

  /**
   * reason is required while alert may be null; two errors with the same reason and no alert are
   * equal.
   */
  class Error(
    val reason: PresenceStatus,
    val alert: Alert?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Error) return false
      if (reason != other.reason) return false
      if (alert != other.alert) return false
      return true
    }

    override fun hashCode(): Int {
      var result = reason.hashCode()
      result = 31 * result + (alert?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "Error(reason=$reason, alert=$alert)"

    companion object {
      const val VERSION = 0
    }
  }

  /**
   * Every field is nullable, so an Alert with all fields null is valid and hashes to 0.
   */
  class Alert(
    val title: Title?,
    val message: Message?,
    val errorCode: String?,
    val dismissAction: DismissAction?,
    val secondaryAction: SecondaryAction?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Alert) return false
      if (title != other.title) return false
      if (message != other.message) return false
      if (errorCode != other.errorCode) return false
      if (dismissAction != other.dismissAction) return false
      if (secondaryAction != other.secondaryAction) return false
      return true
    }

    /**
     * Five fields are folded in declaration order; changing that order changes hash values but not
     * equality.
     */
    override fun hashCode(): Int {
      var result = title?.hashCode() ?: 0
      result = 31 * result + (message?.hashCode() ?: 0)
      result = 31 * result + (errorCode?.hashCode() ?: 0)
      result = 31 * result + (dismissAction?.hashCode() ?: 0)
      result = 31 * result + (secondaryAction?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
      "Alert(title=$title, message=$message, errorCode=$errorCode, dismissAction=$dismissAction, secondaryAction=$secondaryAction)"

    companion object {
      const val VERSION = 0
    }
  }

  /**
   * Title, Message, Label and Label1 have the same shape, but each equals checks its own class, so
   * they never equal one another.
   */
  class Title(
    val typename: String,
    val locValue: LocValue
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Title) return false
      if (typename != other.typename) return false
      if (locValue != other.locValue) return false
      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + locValue.hashCode()
      return result
    }

    override fun toString(): String = "Title(__typename=$typename, locValue=$locValue)"

    companion object {
      const val VERSION = 0
    }
  }

  class Message(
    val typename: String,
    val locValue: LocValue
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Message) return false
      if (typename != other.typename) return false
      if (locValue != other.locValue) return false
      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + locValue.hashCode()
      return result
    }

    override fun toString(): String = "Message(__typename=$typename, locValue=$locValue)"

    companion object {
      const val VERSION = 0
    }
  }

  /**
   * With no label, a DismissAction hashes to 0, as does an empty SecondaryAction, yet the two
   * never compare equal.
   */
  class DismissAction(
    val label: Label?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is DismissAction) return false
      if (label != other.label) return false
      return true
    }

    override fun hashCode(): Int = label?.hashCode() ?: 0

    override fun toString(): String = "DismissAction(label=$label)"

    companion object {
      const val VERSION = 0
    }
  }

  class Label(
    val typename: String,
    val locValue: LocValue
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Label) return false
      if (typename != other.typename) return false
      if (locValue != other.locValue) return false
      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + locValue.hashCode()
      return result
    }

    override fun toString(): String = "Label(__typename=$typename, locValue=$locValue)"

    companion object {
      const val VERSION = 0
    }
  }

  /**
   * The label is typed Label1 rather than Label, which keeps secondary and dismiss labels distinct
   * types.
   */
  class SecondaryAction(
    val label: Label1?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SecondaryAction) return false
      if (label != other.label) return false
      return true
    }

    override fun hashCode(): Int = label?.hashCode() ?: 0

    override fun toString(): String = "SecondaryAction(label=$label)"

    companion object {
      const val VERSION = 0
    }
  }

  class Label1(
    val typename: String,
    val locValue: LocValue
  ) {
    /**
     * A Label1 is never equal to a Label with identical fields, because the type check returns
     * false first.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Label1) return false
      if (typename != other.typename) return false
      if (locValue != other.locValue) return false
      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + locValue.hashCode()
      return result
    }

    override fun toString(): String = "Label1(__typename=$typename, locValue=$locValue)"

    companion object {
      const val VERSION = 0
    }
  }

  companion object {
    private var revision = 0
  }
}
