/*
 * Holds the data of an alert fragment: an optional title, message, error code, dismiss action and
 * secondary action, each text part being a nested class that pairs a __typename with a
 * localizedStringFields value. Every class compares, hashes and prints by value. The checks run
 * from the outer class through its nested classes, so two alerts are equal only when each nested
 * label and text wrapper is equal too. Implementing Fragment.Data lets Apollo return an
 * AlertFields as fragment data.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment.Data
import com.apollographql.apollo.api.Fragment

/**
 * All five properties are nullable, and a missing part is kept as null instead of an empty value.
 */
class AlertFields(
  val title: Title?,
  val message: Message?,
  val errorCode: String?,
  val dismissAction: DismissAction?,
  val secondaryAction: SecondaryAction?
) : Fragment.Data {
  /**
   * Properties are compared in declaration order and the first difference returns false; nested
   * values are compared with their own equals.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AlertFields) return false

    if (title != other.title) return false
    if (message != other.message) return false
    if (errorCode != other.errorCode) return false
    if (dismissAction != other.dismissAction) return false
    if (secondaryAction != other.secondaryAction) return false

    return true
  }

  override fun hashCode(): Int {
    // Folds the property hashes with multiplier 31, and a null counts as 0; with only errorCode
    // set, hash h gives 0, 0, h, 31h, 961h, and Int overflow wraps silently.
    var result = title?.hashCode() ?: 0
    result = 31 * result + (message?.hashCode() ?: 0)
    result = 31 * result + (errorCode?.hashCode() ?: 0)
    result = 31 * result + (dismissAction?.hashCode() ?: 0)
    result = 31 * result + (secondaryAction?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "AlertFields(title=$title, message=$message, errorCode=$errorCode, dismissAction=$dismissAction, secondaryAction=$secondaryAction)"
  }

  /**
   * __typename and localizedStringFields are non-null here, so hashCode needs no null checks.
   */
  class Title(
    val __typename: String,
    val localizedStringFields: CpuMetricsCollector
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Title) return false

      if (__typename != other.__typename) return false
      if (localizedStringFields != other.localizedStringFields) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + localizedStringFields.hashCode()
      return result
    }

    override fun toString(): String {
      return "Title(__typename=$__typename, localizedStringFields=$localizedStringFields)"
    }
  }

  class Message(
    val __typename: String,
    val localizedStringFields: CpuMetricsCollector
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Message) return false

      if (__typename != other.__typename) return false
      if (localizedStringFields != other.localizedStringFields) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + localizedStringFields.hashCode()
      return result
    }

    override fun toString(): String {
      return "Message(__typename=$__typename, localizedStringFields=$localizedStringFields)"
    }
  }

  /**
   * Label and Label1 have the same shape but are separate classes, so a Label never equals a
   * Label1 with identical content because equals checks the exact type.
   */
  class Label(
    val __typename: String,
    val localizedStringFields: CpuMetricsCollector
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Label) return false

      if (__typename != other.__typename) return false
      if (localizedStringFields != other.localizedStringFields) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + localizedStringFields.hashCode()
      return result
    }

    override fun toString(): String {
      return "Label(__typename=$__typename, localizedStringFields=$localizedStringFields)"
    }
  }

  /**
   * Both a DismissAction with a null label and a null label hash to 0.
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

    override fun hashCode(): Int {
      return label?.hashCode() ?: 0
    }

    override fun toString(): String {
      return "DismissAction(label=$label)"
    }
  }

  class Label1(
    val __typename: String,
    val localizedStringFields: CpuMetricsCollector
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Label1) return false

      if (__typename != other.__typename) return false
      if (localizedStringFields != other.localizedStringFields) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + localizedStringFields.hashCode()
      return result
    }

    override fun toString(): String {
      return "Label1(__typename=$__typename, localizedStringFields=$localizedStringFields)"
    }
  }

  /**
   * Wraps Label1, not Label, so its equality stays apart from DismissAction's label.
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

    override fun hashCode(): Int {
      return label?.hashCode() ?: 0
    }

    override fun toString(): String {
      return "SecondaryAction(label=$label)"
    }
  }
}
