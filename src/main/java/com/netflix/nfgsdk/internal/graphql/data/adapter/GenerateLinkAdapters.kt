/*
 * Reads and writes the answer of NgpLinkSharingGenerateLinkMutation. Data takes the single
 * ngpLinks_generateLink key and passes its object, buffered by obj(true), to
 * NgpLinksGenerateLinkAdapter. That adapter reads __typename first, then rewinds and reads the
 * object again as a success holding a link with a url, a payload-size error, or a link error,
 * whichever type conditions match. Each error carries an optional developerMessage. Writing goes
 * the same way in reverse: the obj wrappers emit the braces, and the member adapters add their
 * keys to the object that holds __typename.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpLinkSharingGenerateLinkMutation

/**
 * Response adapters of NgpLinkSharingGenerateLinkMutation: the ngpLinks_generateLink outcome and its members.
 */
object GenerateLinkAdapters {
  object Data : Adapter<NgpLinkSharingGenerateLinkMutation.Data> {
    /**
     * There is one key here; selectName gives index 0 for it, and the loop stops on -1 at the end
     * of the data object.
     */
    private val RESPONSE_NAMES: List<String> = listOf("ngpLinks_generateLink")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLinkSharingGenerateLinkMutation.Data {
      var ngpLinks_generateLink: NgpLinkSharingGenerateLinkMutation.NgpLinksGenerateLink? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) reads the whole nested object into a buffer before
          // NgpLinksGenerateLinkAdapter sees it, which is what lets that adapter call rewind up to
          // three times.
          0 -> ngpLinks_generateLink = NgpLinksGenerateLinkAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A data object without ngpLinks_generateLink fails through missingField, which throws, so
      // Data is never built with a missing outcome.
      return NgpLinkSharingGenerateLinkMutation.Data(ngpLinks_generateLink ?: missingField(reader, "ngpLinks_generateLink"))
    }

    /**
     * Writes only the key and the nested object; the obj wrapper writes the braces around the
     * fields of the outcome.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLinkSharingGenerateLinkMutation.Data) {
      writer.name("ngpLinks_generateLink")
      NgpLinksGenerateLinkAdapter.obj(true).toJson(writer, customScalarAdapters, value.ngpLinks_generateLink)
    }
  }

  /**
   * __typename decides which member below is read; each one re-reads the buffered object.
   */
  object NgpLinksGenerateLinkAdapter : Adapter<NgpLinkSharingGenerateLinkMutation.NgpLinksGenerateLink> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLinkSharingGenerateLinkMutation.NgpLinksGenerateLink {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every union member depends on __typename, so an outcome without it throws
      // IllegalStateException before any member is tried.
      if (__typename == null) throw IllegalStateException("__typename was not found")
      var onNGPLinks_GenerateLinkSuccess: NgpLinkSharingGenerateLinkMutation.OnNGPLinksGenerateLinkSuccess? = null
      // evaluate is true when __typename is NGPLinks_GenerateLinkSuccess; the rewind lets the
      // member adapter start from the first key, including keys the __typename pass skipped.
      if (possibleTypes("NGPLinks_GenerateLinkSuccess").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onNGPLinks_GenerateLinkSuccess = OnNGPLinksGenerateLinkSuccessAdapter.fromJson(reader, customScalarAdapters)
      }
      var onNGPLinks_PayloadSizeLimitExceededError: NgpLinkSharingGenerateLinkMutation.OnNGPLinksPayloadSizeLimitExceededError? = null
      // Each check stands alone, so every member whose type condition matches is read; for a
      // __typename of NGPLinks_PayloadSizeLimitExceededError only this member is set and the other
      // two stay null.
      if (possibleTypes("NGPLinks_PayloadSizeLimitExceededError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onNGPLinks_PayloadSizeLimitExceededError = OnNGPLinksPayloadSizeLimitExceededErrorAdapter.fromJson(reader, customScalarAdapters)
      }
      var onNGPLinks_LinkError: NgpLinkSharingGenerateLinkMutation.OnNGPLinksLinkError? = null
      if (possibleTypes("NGPLinks_LinkError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onNGPLinks_LinkError = OnNGPLinksLinkErrorAdapter.fromJson(reader, customScalarAdapters)
      }
      // Example: {"__typename":"NGPLinks_LinkError","developerMessage":"x"} gives __typename
      // NGPLinks_LinkError, an onNGPLinks_LinkError whose developerMessage is x, and null for the
      // other two members.
      return NgpLinkSharingGenerateLinkMutation.NgpLinksGenerateLink(__typename, onNGPLinks_GenerateLinkSuccess, onNGPLinks_PayloadSizeLimitExceededError, onNGPLinks_LinkError)
    }

    /**
     * All members write into the same object as __typename, so a success value comes out as
     * __typename plus a link key, and null members add nothing.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLinkSharingGenerateLinkMutation.NgpLinksGenerateLink) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.onNGPLinks_GenerateLinkSuccess?.let { OnNGPLinksGenerateLinkSuccessAdapter.toJson(writer, customScalarAdapters, it) }
      value.onNGPLinks_PayloadSizeLimitExceededError?.let { OnNGPLinksPayloadSizeLimitExceededErrorAdapter.toJson(writer, customScalarAdapters, it) }
      value.onNGPLinks_LinkError?.let { OnNGPLinksLinkErrorAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }

  object OnNGPLinksGenerateLinkSuccessAdapter : Adapter<NgpLinkSharingGenerateLinkMutation.OnNGPLinksGenerateLinkSuccess> {
    private val RESPONSE_NAMES: List<String> = listOf("link")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLinkSharingGenerateLinkMutation.OnNGPLinksGenerateLinkSuccess {
      var link: NgpLinkSharingGenerateLinkMutation.Link? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // link is a nested object, so LinkAdapter is wrapped by obj(); a success member without
          // a link key throws through missingField.
          0 -> link = LinkAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpLinkSharingGenerateLinkMutation.OnNGPLinksGenerateLinkSuccess(link ?: missingField(reader, "link"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLinkSharingGenerateLinkMutation.OnNGPLinksGenerateLinkSuccess) {
      writer.name("link")
      LinkAdapter.obj().toJson(writer, customScalarAdapters, value.link)
    }
  }

  object OnNGPLinksPayloadSizeLimitExceededErrorAdapter : Adapter<NgpLinkSharingGenerateLinkMutation.OnNGPLinksPayloadSizeLimitExceededError> {
    private val RESPONSE_NAMES: List<String> = listOf("developerMessage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLinkSharingGenerateLinkMutation.OnNGPLinksPayloadSizeLimitExceededError {
      var developerMessage: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> developerMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // developerMessage may be absent or JSON null; either way the error member is still built,
      // with a null message.
      return NgpLinkSharingGenerateLinkMutation.OnNGPLinksPayloadSizeLimitExceededError(developerMessage)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLinkSharingGenerateLinkMutation.OnNGPLinksPayloadSizeLimitExceededError) {
      writer.name("developerMessage")
      // A null message is written as an explicit JSON null, so the key is always present.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.developerMessage)
    }
  }

  /**
   * Has the same shape as the payload-size error adapter; the two differ only in the type they
   * build.
   */
  object OnNGPLinksLinkErrorAdapter : Adapter<NgpLinkSharingGenerateLinkMutation.OnNGPLinksLinkError> {
    private val RESPONSE_NAMES: List<String> = listOf("developerMessage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLinkSharingGenerateLinkMutation.OnNGPLinksLinkError {
      var developerMessage: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> developerMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpLinkSharingGenerateLinkMutation.OnNGPLinksLinkError(developerMessage)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLinkSharingGenerateLinkMutation.OnNGPLinksLinkError) {
      writer.name("developerMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.developerMessage)
    }
  }

  object LinkAdapter : Adapter<NgpLinkSharingGenerateLinkMutation.Link> {
    private val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLinkSharingGenerateLinkMutation.Link {
      var url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // url is required: a link object without it throws through missingField.
      return NgpLinkSharingGenerateLinkMutation.Link(url ?: missingField(reader, "url"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLinkSharingGenerateLinkMutation.Link) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
