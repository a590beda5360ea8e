/*
 * Reads one progress slot by its slotName. The constructor keeps the name, serializeVariables
 * passes the query to SlotVariablesAdapter, and document() sends DOCUMENT. adapter() turns the
 * response into Data, and rootField() describes the same selection tree through
 * SlotSelections.slot. The nested classes mirror the response shape: Data, then a typed slot
 * result with one nullable field per inline fragment in DOCUMENT, then the snapshot fragment.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpProgressReadSlotQueryResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.SlotVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.Snapshot
import com.netflix.nfgsdk.internal.graphql.data.selections.SlotSelections

import com.apollographql.apollo.api.json.JsonWriter

class NgpProgressReadSlotQuery(val slotName: String) : Query<NgpProgressReadSlotQuery.Data> {

  /**
   * A fixed string returned unchanged for every instance, whatever the slotName.
   */
  override fun id(): String = "04c6466c-d301-4d25-a0d1-f7cab0c1a15a"

  override fun name(): String = "NgpProgressReadSlot"

  // The boolean flag is not used; variables are always written the same way
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
    SlotVariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
  }

  /**
   * obj() wraps the generated response adapter so that it reads the JSON object into Data.
   */
  override fun adapter(): Adapter<Data> = NgpProgressReadSlotQueryResponseAdapter.SlotFieldAdapter.obj()

  override fun document(): String = DOCUMENT

  /**
   * The root field is named "data" and typed by the schema's Query type, with the fields listed in
   * SlotSelections.slot beneath it.
   */
  override fun rootField(): CompiledField =
    CompiledField.Builder(
      "data",
      com.netflix.nfgsdk.internal.graphql.data.type.Query.type()
    ).selections(SlotSelections.slot).build()

  /**
   * Equality depends only on slotName, so NgpProgressReadSlotQuery("a") equals another
   * NgpProgressReadSlotQuery("a"), and hashCode agrees with this.
   */
  override fun equals(other: Any?): Boolean =
    this === other || (other is NgpProgressReadSlotQuery && slotName == other.slotName)

  override fun hashCode(): Int = slotName.hashCode()

  override fun toString(): String = "NgpProgressReadSlotQuery(slotName=$slotName)"

  /**
   * ngpProgressSlot is nullable, so a null ngpProgress_slot in the response is kept as null here.
   */
  class Data(
    val ngpProgressSlot: NgpProgressSlot?,
  ) : Query.Data {
    override fun equals(other: Any?): Boolean =
      this === other ||
        (other is Data && ngpProgressSlot == other.ngpProgressSlot)

    override fun hashCode(): Int = ngpProgressSlot?.hashCode() ?: 0

    override fun toString(): String = "Data(ngpProgress_slot=$ngpProgressSlot)"
  }

  /**
   * The two nullable fields match the two "... on" branches in DOCUMENT, and __typename tells
   * which concrete type the server returned.
   */
  class NgpProgressSlot(
    val __typename: String,
    val onNGPProgressSlot: OnNGPProgressSlot?,
    val onNGPProgressValidationError: OnNGPProgressValidationError?,
  ) {
    override fun equals(other: Any?): Boolean =
      this === other ||
        (
          other is NgpProgressSlot &&
            __typename == other.__typename &&
            onNGPProgressSlot == other.onNGPProgressSlot &&
            onNGPProgressValidationError == other.onNGPProgressValidationError
        )

    /**
     * Folds the fields with multiplier 31, and a null field adds 0; with both fragments null the
     * result is 31 * 31 * h = 961h, where h is the __typename hash.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (onNGPProgressSlot?.hashCode() ?: 0)
      result = 31 * result + (onNGPProgressValidationError?.hashCode() ?: 0)
      return result
    }

    /**
     * The text uses the schema's underscored names, such as NgpProgress_slot, rather than the
     * Kotlin property names.
     */
    override fun toString(): String =
      "NgpProgress_slot(__typename=$__typename, onNGPProgress_Slot=$onNGPProgressSlot, onNGPProgress_ValidationError=$onNGPProgressValidationError)"
  }

  /**
   * Both fields are non-null, so this branch always carries a client id and a current snapshot.
   */
  class OnNGPProgressSlot(
    val slotClientId: String,
    val currentSnapshot: CurrentSnapshot,
  ) {
    override fun equals(other: Any?): Boolean =
      this === other ||
        (
          other is OnNGPProgressSlot &&
            slotClientId == other.slotClientId &&
            currentSnapshot == other.currentSnapshot
        )

    override fun hashCode(): Int {
      var result = slotClientId.hashCode()
      result = 31 * result + currentSnapshot.hashCode()
      return result
    }

    override fun toString(): String = "OnNGPProgress_Slot(slotClientId=$slotClientId, currentSnapshot=$currentSnapshot)"
  }

  /**
   * snapshot holds the fields of fragment snapshot: id, createTimestamp and
   * directDownload.base64Data.
   */
  class CurrentSnapshot(
    val __typename: String,
    val snapshot: Snapshot,
  ) {
    override fun equals(other: Any?): Boolean =
      this === other ||
        (
          other is CurrentSnapshot &&
            __typename == other.__typename &&
            snapshot == other.snapshot
        )

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + snapshot.hashCode()
      return result
    }

    override fun toString(): String = "CurrentSnapshot(__typename=$__typename, snapshot=$snapshot)"
  }

  /**
   * description may be null, in which case hashCode is 0.
   */
  class OnNGPProgressValidationError(
    val description: String?,
  ) {
    override fun equals(other: Any?): Boolean = this === other || (other is OnNGPProgressValidationError && description == other.description)

    override fun hashCode(): Int = description?.hashCode() ?: 0

    override fun toString(): String = "OnNGPProgress_ValidationError(description=$description)"
  }

  /**
   * Inside DOCUMENT, ${'$'} produces a literal dollar sign, so the query text contains the GraphQL
   * variable $slotName instead of a Kotlin template.
   */
  companion object {
    // GraphQL document sent for this operation, including the snapshot fragment
    val DOCUMENT: String
      get() = "query NgpProgressReadSlot(${'$'}slotName: ID!) { ngpProgress_slot(slotClientId: ${'$'}slotName) { __typename ... on NGPProgress_Slot { slotClientId currentSnapshot { __typename ...snapshot } } ... on NGPProgress_ValidationError { description } } }  fragment snapshot on NGPProgress_Snapshot { id createTimestamp directDownload { base64Data } }"
  }
}
