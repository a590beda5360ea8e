/*
 * Describes the acknowledge-invitation GraphQL mutation to the Apollo runtime, which calls its
 * Mutation methods to get the operation text, write the variables and parse the reply. The
 * constructor list is written as the single $input variable through the variables adapter, and the
 * JSON reply is read by the response adapter into Data. Data holds one root result whose
 * __typename names the returned type, and one of three nullable fragment holders carries that
 * type's fields. Every class compares by value through hand-written equals and hashCode, so
 * results can be compared or used as map keys.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.RequestFuture
import com.apollographql.apollo.api.json.JsonWriter

/**
 * GraphQL mutation that acknowledges the given invitation notifications.
 */
public class AcknowledgeInvitationMutation(
  public val input: List<RequestFuture>
) : Mutation<AcknowledgeInvitationMutation.Data> {
  /**
   * Returns the same constant on every call, whatever the input list holds; Apollo reads it as the
   * operation's id.
   */
  override fun id(): String = "ae04b868-871f-4194-91d0-f482bd41978f"

  /**
   * Delegates to the companion so the same text is also reachable without building an instance.
   */
  override fun document(): String = operationDocument()

  /**
   * Matches the operation name written after "mutation" in operationDocument.
   */
  override fun name(): String = "acknowledgeInvitation"

  /**
   * Writes the input list as the $input variable, passing context so any custom scalar inside the
   * inputs is encoded with its registered adapter.
   */
  override fun serializeVariables(writer: JsonWriter, context: CustomScalarAdapters, flag: Boolean) {
    com.netflix.nfgsdk.internal.graphql.data.adapter.AcknowledgeInvitationMutation_VariablesAdapter.write(writer, this, context)
  }

  /**
   * The response adapter builds Data from the reply's data object; obj() wraps it as an object
   * adapter.
   */
  override fun adapter(): com.apollographql.apollo.api.Adapter<Data> =
      com.netflix.nfgsdk.internal.graphql.data.adapter.AcknowledgeInvitationMutation_ResponseAdapter.AcknowledgeInvitationDataAdapter.obj()

  /**
   * Builds a field named "data" of the schema's Mutation type, with its selection set taken from
   * AcknowledgeInvitationSelections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data",
      com.netflix.nfgsdk.internal.graphql.data.type.Mutation.type
  ).selections(com.netflix.nfgsdk.internal.graphql.data.selections.AcknowledgeInvitationSelections.acknowledgeInvitation).build()

  /**
   * Equality rests on the input list alone, and List equality checks elements in order, so [a, b]
   * and [b, a] are unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is AcknowledgeInvitationMutation) return false

    if (input != other.input) return false

    return true
  }

  public override fun hashCode(): Int = input.hashCode()

  public override fun toString(): String = "AcknowledgeInvitationMutation(input=$input)"

  /**
   * Root of the parsed reply, holding the one non-null field selected by the document.
   */
  public class Data(
    public val ngpSocial_acknowledgeInvitation: NgpSocial_acknowledgeInvitation
  ) : Mutation.Data {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Data) return false

      if (ngpSocial_acknowledgeInvitation != other.ngpSocial_acknowledgeInvitation) return false

      return true
    }

    public override fun hashCode(): Int = ngpSocial_acknowledgeInvitation.hashCode()

    public override fun toString(): String =
        "Data(ngpSocial_acknowledgeInvitation=$ngpSocial_acknowledgeInvitation)"
  }

  /**
   * The three on* holders are nullable because the document's inline fragments only apply when the
   * returned type matches them; __typename tells which type arrived.
   */
  public class NgpSocial_acknowledgeInvitation(
    public val __typename: String,
    public val onNGPSocial_AcknowledgeNotificationSuccess: OnNGPSocial_AcknowledgeNotificationSuccess?,
    public val onNGPSocial_AcknowledgeNotificationError: OnNGPSocial_AcknowledgeNotificationError?,
    public val onNGPSocial_ErrorOutcome: OnNGPSocial_ErrorOutcome?
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is NgpSocial_acknowledgeInvitation) return false

      if (__typename != other.__typename) return false

      if (onNGPSocial_AcknowledgeNotificationSuccess !=
          other.onNGPSocial_AcknowledgeNotificationSuccess) return false

      if (onNGPSocial_AcknowledgeNotificationError !=
          other.onNGPSocial_AcknowledgeNotificationError) return false

      if (onNGPSocial_ErrorOutcome != other.onNGPSocial_ErrorOutcome) return false

      return true
    }

    /**
     * Folds each field in with a multiplier of 31, with a null holder adding 0; with all three
     * null the result is __typename.hashCode() times 29791.
     */
    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31 + (onNGPSocial_AcknowledgeNotificationSuccess?.hashCode() ?: 0)
      result = result * 31 + (onNGPSocial_AcknowledgeNotificationError?.hashCode() ?: 0)
      result = result * 31 + (onNGPSocial_ErrorOutcome?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String =
        "NgpSocial_acknowledgeInvitation(__typename=$__typename, onNGPSocial_AcknowledgeNotificationSuccess=$onNGPSocial_AcknowledgeNotificationSuccess, onNGPSocial_AcknowledgeNotificationError=$onNGPSocial_AcknowledgeNotificationError, onNGPSocial_ErrorOutcome=$onNGPSocial_ErrorOutcome)"
  }

  /**
   * Both fields are nullable, and the list's elements are nullable too, so callers must check at
   * each level.
   */
  public class OnNGPSocial_AcknowledgeNotificationSuccess(
    public val notifications: List<Notification?>?,
    public val ngpCurrentPlayer: NgpCurrentPlayer?
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is OnNGPSocial_AcknowledgeNotificationSuccess) return false

      if (notifications != other.notifications) return false

      if (ngpCurrentPlayer != other.ngpCurrentPlayer) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = notifications?.hashCode() ?: 0
      result = result * 31 + (ngpCurrentPlayer?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String =
        "OnNGPSocial_AcknowledgeNotificationSuccess(notifications=$notifications, ngpCurrentPlayer=$ngpCurrentPlayer)"
  }

  /**
   * readAt is typed Any? because its decoded type depends on the scalar adapters in use; equality
   * then relies on that type's own equals.
   */
  public class Notification(
    public val readAt: Any?
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Notification) return false

      if (readAt != other.readAt) return false

      return true
    }

    public override fun hashCode(): Int = readAt?.hashCode() ?: 0

    public override fun toString(): String = "Notification(readAt=$readAt)"
  }

  public class NgpCurrentPlayer(
    public val id: String
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is NgpCurrentPlayer) return false

      if (id != other.id) return false

      return true
    }

    public override fun hashCode(): Int = id.hashCode()

    public override fun toString(): String = "NgpCurrentPlayer(id=$id)"
  }

  /**
   * Has the same shape as OnNGPSocial_AcknowledgeNotificationError, but as a separate class an
   * instance never equals one of that class, even with the same message.
   */
  public class OnNGPSocial_ErrorOutcome(
    public val developerMessage: String?
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is OnNGPSocial_ErrorOutcome) return false

      if (developerMessage != other.developerMessage) return false

      return true
    }

    public override fun hashCode(): Int = developerMessage?.hashCode() ?: 0

    public override fun toString(): String =
        "OnNGPSocial_ErrorOutcome(developerMessage=$developerMessage)"
  }

  public class OnNGPSocial_AcknowledgeNotificationError(
    public val developerMessage: String?
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is OnNGPSocial_AcknowledgeNotificationError) return false

      if (developerMessage != other.developerMessage) return false

      return true
    }

    public override fun hashCode(): Int = developerMessage?.hashCode() ?: 0

    public override fun toString(): String =
        "OnNGPSocial_AcknowledgeNotificationError(developerMessage=$developerMessage)"
  }

  public companion object {
    /**
     * ${'$'} puts a literal dollar sign into the string, since a bare $ would start a Kotlin
     * template; the variable is a non-null list of non-null inputs.
     */
    public fun operationDocument(): String =
        "mutation acknowledgeInvitation(${'$'}input: [NGPSocial_AcknowledgeNotificationInput!]!) { ngpSocial_acknowledgeInvitation(input: ${'$'}input) { __typename ... on NGPSocial_AcknowledgeNotificationSuccess { notifications { readAt } ngpCurrentPlayer { id } } ... on NGPSocial_AcknowledgeNotificationError { developerMessage } ... on NGPSocial_ErrorOutcome { developerMessage } } }"
  }
}
