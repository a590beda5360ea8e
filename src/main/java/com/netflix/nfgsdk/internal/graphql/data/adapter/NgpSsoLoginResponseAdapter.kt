/*
 * Converts the JSON of the SSO login GraphQL response to and from model objects, with one nested
 * adapter per object type. Reading starts at NgpSsoLoginAdapter, which hands the nullable result
 * to NgpSsoLoginResultAdapter. That adapter reads __typename first, then rewinds the reader and
 * parses the same object again as Success or Failure, depending on the type name. Success reads
 * its account through MetricAdapter, which also rewinds so that MetricFragmentAdapter sees the
 * whole object. Failure reads a cause and an optional localized string. Writing mirrors this
 * order, emitting __typename before the variant or fragment fields in the same object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.NgpSsoModels.Failure
import com.netflix.nfgsdk.internal.graphql.data.NgpSsoModels.LocalizedString
import com.netflix.nfgsdk.internal.graphql.data.NgpSsoModels.Metric
import com.netflix.nfgsdk.internal.graphql.data.NgpSsoModels.NgpSsoLogin
import com.netflix.nfgsdk.internal.graphql.data.NgpSsoModels.NgpSsoLoginResult
import com.netflix.nfgsdk.internal.graphql.data.NgpSsoModels.Success
import com.netflix.nfgsdk.internal.graphql.data.fragment.MetricFragmentAdapters.MetricFragmentAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.FailureCause
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.FailureCauseAdapter

object NgpSsoLoginResponseAdapter {
  object MetricAdapter : Adapter<Metric> {
    /**
     * Only __typename is selected here; every other field is left for the fragment adapter to read
     * after the rewind.
     */
    private val typenameField: List<String> = listOf(
        "__typename"
      )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Metric {
      var __typename: String? = null
      while(true) {
        // The loop ends at the first name that is not in the list, and no other field is consumed
        // on this pass.
        when(reader.selectName(typenameField)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else ->           break
        }
      }
      // Rewind so the fragment adapter reads the same object again
      reader.rewind()
      val _metricFragment = MetricFragmentAdapter.read(reader, customScalarAdapters)
      // The check comes after the fragment read, so a missing __typename is reported only once the
      // fragment has been parsed; missingField throws.
      if(__typename == null) {
        missingField(reader, "__typename")
      }
      return Metric(__typename, _metricFragment)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Metric
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields go into the same JSON object right after __typename, not into a nested
      // object.
      MetricFragmentAdapter.write(writer, customScalarAdapters, value.metricFragment)
    }

  }

  object NgpSsoLoginAdapter : Adapter<NgpSsoLogin> {
    private val ngpSsoLoginField: List<String> = listOf(
        "ngpSSOLogin"
      )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpSsoLogin {
      var ngpSSOLogin: NgpSsoLoginResult? = null
      while(true) {
        when(reader.selectName(ngpSsoLoginField)) {
          // obj(true) buffers the result object so that NgpSsoLoginResultAdapter can rewind it,
          // and nullable() maps a JSON null to a null result.
          0 -> ngpSSOLogin =
              NgpSsoLoginResultAdapter.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else ->           break
        }
      }
      // If the field never appears, a null result is returned without error, unlike the required
      // fields in the other adapters.
      return NgpSsoLogin(ngpSSOLogin)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpSsoLogin
    ) {
      writer.name("ngpSSOLogin")
      NgpSsoLoginResultAdapter.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.ngpSSOLogin)
    }
  }

  object LocalizedStringAdapter : Adapter<LocalizedString> {
    private val valueField: List<String> = listOf(
        "value"
      )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocalizedString {
      var value: String? = null
      while(true) {
        when(reader.selectName(valueField)) {
          // A JSON null and an absent field both leave value as null.
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else ->           break
        }
      }
      return LocalizedString(value)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LocalizedString
    ) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }

  }

  object NgpSsoLoginResultAdapter : Adapter<NgpSsoLoginResult> {
    private val typenameField: List<String> = listOf(
        "__typename"
      )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpSsoLoginResult {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(typenameField)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else ->           break
        }
      }
      // Without a type name no variant can be chosen, so this throws directly instead of going
      // through missingField.
      if(__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Each variant is read from the same object only when __typename matches it
      var _asSuccess: Success? = null
      // With __typename "NGPSSOLoginSuccess", only this branch matches, so _asSuccess is set and
      // _asFailure stays null. An unknown type name matches neither branch and leaves both null.
      if(possibleTypes("NGPSSOLoginSuccess").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
          // Each variant read needs the reader back at the start of the buffered object, because
          // the loop above has already advanced it.
          reader.rewind()
        _asSuccess = SuccessAdapter.fromJson(reader, customScalarAdapters)
      }
      var _asFailure: Failure? = null
      if(possibleTypes("NGPSSOLoginFailure").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
          reader.rewind()
        _asFailure = FailureAdapter.fromJson(reader, customScalarAdapters)
      }
      return NgpSsoLoginResult(__typename, _asSuccess, _asFailure)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpSsoLoginResult
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Variant fields are written flat into the same object after __typename. A result with
      // neither variant writes only __typename.
      if (value.success != null) {
        SuccessAdapter.toJson(writer, customScalarAdapters, value.success)
      }
      if (value.failure != null) {
        FailureAdapter.toJson(writer, customScalarAdapters, value.failure)
      }
    }
  }

  object FailureAdapter : Adapter<Failure> {
    private val failureFields: List<String> = listOf(
        "cause",
        "localizedString"
      )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Failure {
      var cause: FailureCause? = null
      var localizedString: LocalizedString? = null
      while(true) {
        // Matching is by index, so cause and localizedString may arrive in either order.
        when(reader.selectName(failureFields)) {
          0 -> cause = FailureCauseAdapter.read(reader, customScalarAdapters)
          1 -> localizedString =
              LocalizedStringAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else ->           break
        }
      }
      // cause is required, but localizedString may stay null.
      if(cause == null) {
        missingField(reader, "cause")
      }
      return Failure(cause, localizedString)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Failure
    ) {
      writer.name("cause")
      FailureCauseAdapter.write(writer, customScalarAdapters, value.cause)
      // localizedString is always written, as JSON null when it is absent.
      writer.name("localizedString")
      LocalizedStringAdapter.obj().nullable().toJson(writer,
          customScalarAdapters, value.localizedString)
    }

  }

  object SuccessAdapter : Adapter<Success> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Success {
      var account: Metric? = null
      while(true) {
        when(reader.selectName(accountField)) {
          // obj(true) buffers the account object so that MetricAdapter can rewind it for the
          // fragment read.
          0 -> account = MetricAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else ->           break
        }
      }
      // account has no nullable wrapper, so it must be present; an absent account makes
      // missingField throw.
      if(account == null) {
        missingField(reader, "account")
      }
      return Success(account)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Success
    ) {
      writer.name("account")
      MetricAdapter.obj(true).toJson(writer, customScalarAdapters, value.account)
    }

    /**
     * This object property is initialized when SuccessAdapter is first used, so it is ready before
     * fromJson reads it, even though it is declared below the methods.
     */
    private val accountField: List<String> = listOf(
        "account"
      )
  }
}
