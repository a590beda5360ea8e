package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.l_2
import com.netflix.nfgsdk.internal.graphql.data.NgpSsoModels.Failure
import com.netflix.nfgsdk.internal.graphql.data.NgpSsoModels.LocalizedString
import com.netflix.nfgsdk.internal.graphql.data.NgpSsoModels.Metric
import com.netflix.nfgsdk.internal.graphql.data.NgpSsoModels.NgpSsoLogin
import com.netflix.nfgsdk.internal.graphql.data.NgpSsoModels.NgpSsoLoginResult
import com.netflix.nfgsdk.internal.graphql.data.NgpSsoModels.Success
import com.netflix.nfgsdk.internal.graphql.data.fragment.MetricFragmentAdapters.MetricFragmentAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.FailureCause
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.FailureCauseAdapter
import t2.f_2
import t2.g_2

object NgpSsoLoginResponseAdapter {
  object MetricAdapter : Adapter<Metric> {
    private val typenameField: List<String> = listOf(
        "__typename"
      )

    override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): Metric {
      var __typename: String? = null
      while(true) {
        // The loop ends as soon as the returned index is not 0. Only fields listed in
        // typenameField are ever assigned here.
        when(reader.l0(typenameField)) {
          0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
          else ->           break
        }
      }
      // Rewind so the fragment adapter reads the same object again
      reader.i()
      val _metricFragment = MetricFragmentAdapter.read(reader, customScalarAdapters)
      if(__typename == null) {
        com.apollographql.apollo.api.f_2.a(reader, "__typename")
      }
      return Metric(__typename, _metricFragment)
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Metric
    ) {
      // This writes __typename followed by the fragment's own fields into one object, mirroring
      // how fromJson reads that object twice.
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      MetricFragmentAdapter.write(writer, customScalarAdapters, value.metricFragment)
    }

  }

  object NgpSsoLoginAdapter : Adapter<NgpSsoLogin> {
    private val ngpSsoLoginField: List<String> = listOf(
        "ngpSSOLogin"
      )

    override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): NgpSsoLogin {
      var ngpSSOLogin: NgpSsoLoginResult? = null
      while(true) {
        when(reader.l0(ngpSsoLoginField)) {
          0 -> ngpSSOLogin =
              b_2.b(b_2.c(NgpSsoLoginResultAdapter, true)).fromJson(reader,
              customScalarAdapters)
          else ->           break
        }
      }
      return NgpSsoLogin(ngpSSOLogin)
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpSsoLogin
    ) {
      writer.name("ngpSSOLogin")
      b_2.b(b_2.c(NgpSsoLoginResultAdapter, true)).toJson(writer,
          customScalarAdapters, value.ngpSSOLogin)
    }
  }

  object LocalizedStringAdapter : Adapter<LocalizedString> {
    private val valueField: List<String> = listOf(
        "value"
      )

    override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): LocalizedString {
      var value: String? = null
      while(true) {
        when(reader.l0(valueField)) {
          0 -> value = b_2.i.fromJson(reader, customScalarAdapters)
          else ->           break
        }
      }
      return LocalizedString(value)
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LocalizedString
    ) {
      writer.name("value")
      b_2.i.toJson(writer, customScalarAdapters, value.value)
    }

  }

  object NgpSsoLoginResultAdapter : Adapter<NgpSsoLoginResult> {
    private val typenameField: List<String> = listOf(
        "__typename"
      )

    override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): NgpSsoLoginResult {
      var __typename: String? = null
      while(true) {
        when(reader.l0(typenameField)) {
          0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
          else ->           break
        }
      }
      // This is the only adapter here that throws directly on a missing field, because the variant
      // checks below cannot run without __typename.
      if(__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Each variant is read from the same object only when __typename matches it
      var _asSuccess: Success? = null
      // Unknown typenames match neither check, so both variants stay null and only __typename is
      // kept in the result.
      if(l_2.b(l_2.e("NGPSSOLoginSuccess"),
          customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
          // Rewinding before each variant means each one starts from the beginning of the object,
          // regardless of how far the __typename scan got.
          reader.i()
        _asSuccess = SuccessAdapter.fromJson(reader, customScalarAdapters)
      }
      var _asFailure: Failure? = null
      if(l_2.b(l_2.e("NGPSSOLoginFailure"),
          customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
          reader.i()
        _asFailure = FailureAdapter.fromJson(reader, customScalarAdapters)
      }
      return NgpSsoLoginResult(__typename, _asSuccess, _asFailure)
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpSsoLoginResult
    ) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      // Variant fields are written straight after __typename without opening a new object, so they
      // sit beside it, the same way they were read.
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

    override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): Failure {
      var cause: FailureCause? = null
      var localizedString: LocalizedString? = null
      while(true) {
        when(reader.l0(failureFields)) {
          0 -> cause = FailureCauseAdapter.read(reader, customScalarAdapters)
          1 -> localizedString =
              b_2.b(b_2.d(LocalizedStringAdapter, false, 1, null)).fromJson(reader,
              customScalarAdapters)
          else ->           break
        }
      }
      // cause is required. A missing cause goes through the shared missing-field call, while a
      // missing localizedString is allowed and stays null.
      if(cause == null) {
        com.apollographql.apollo.api.f_2.a(reader, "cause")
      }
      return Failure(cause, localizedString)
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Failure
    ) {
      writer.name("cause")
      FailureCauseAdapter.write(writer, customScalarAdapters, value.cause)
      writer.name("localizedString")
      b_2.b(b_2.d(LocalizedStringAdapter, false, 1, null)).toJson(writer,
          customScalarAdapters, value.localizedString)
    }

  }

  object SuccessAdapter : Adapter<Success> {
    override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): Success {
      var account: Metric? = null
      while(true) {
        when(reader.l0(accountField)) {
          0 -> account = b_2.c(MetricAdapter, true).fromJson(reader, customScalarAdapters)
          else ->           break
        }
      }
      // account is required. It is reported through the same missing-field call that MetricAdapter
      // and FailureAdapter use.
      if(account == null) {
        com.apollographql.apollo.api.f_2.a(reader, "account")
      }
      return Success(account)
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Success
    ) {
      writer.name("account")
      b_2.c(MetricAdapter, true).toJson(writer, customScalarAdapters, value.account)
    }

    /**
     * Declaring this after the methods is fine, because the object's properties are initialized
     * before any of its methods can run.
     */
    private val accountField: List<String> = listOf(
        "account"
      )
  }
}
