/*
 * Reads and writes the revoke-push-consent mutation response through three nested adapters.
 * RevokePushConsent holds the top-level field, Infos holds the list under it, and Success holds
 * each list item's flag. Each fromJson hands the nested JSON to the next adapter, wrapped in
 * obj(), list() and nullable() to match the shape, and each toJson uses the same chain. Only
 * revokePushConsent is required; a missing infos list, a null item or a missing success flag all
 * come through as null.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object RevokePushConsentMutationAdapter {
	object Infos : Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpRevokePushConsentMutation.RevokePushConsent> {
		@JvmField val bits: Int = 8

		private val responseNames: List<String> = listOf(
			"infos",
		)

		override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.NgpRevokePushConsentMutation.RevokePushConsent {
			var infos: List<com.netflix.nfgsdk.internal.graphql.data.NgpRevokePushConsentMutation.Info?>? = null

			while (true) {
				when (reader.selectName(responseNames)) {
					// The wrappers apply from the last call inward. The outer nullable() allows
					// the whole infos value to be null, list() reads the array, the inner
					// nullable() allows each element to be null, and obj() opens each element for
					// Success. For example, [{"success":true},null] becomes a two-item list:
					// Info(success=true) and null.
					0 -> infos = Success.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
					else -> break
				}
			}
			// There is no missingField check here, so if infos never appears the object is built
			// with infos null.
			return com.netflix.nfgsdk.internal.graphql.data.NgpRevokePushConsentMutation.RevokePushConsent(
				infos = infos,
			)
		}

		override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.NgpRevokePushConsentMutation.RevokePushConsent) {
			writer.name("infos")
			Success.obj().nullable().list().nullable().toJson(writer,customScalarAdapters, value.infos)
		}
	}

	object RevokePushConsent : Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpRevokePushConsentMutation.Data> {
		@JvmField val bits: Int = 8

		private val responseNames: List<String> = listOf(
			"revokePushConsent",
		)

		override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.NgpRevokePushConsentMutation.Data {
			var revokePushConsent: com.netflix.nfgsdk.internal.graphql.data.NgpRevokePushConsentMutation.RevokePushConsent? = null

			while (true) {
				when (reader.selectName(responseNames)) {
					// Infos is wrapped in obj() without nullable(), so the value here must be a
					// JSON object.
					0 -> revokePushConsent = Infos.obj().fromJson(reader, customScalarAdapters)
					else -> break
				}
			}
			// An absent revokePushConsent makes missingField throw; this is the only enforced
			// field among the three adapters.
			if (revokePushConsent == null) {
				missingField(reader, "revokePushConsent")
			}
			return com.netflix.nfgsdk.internal.graphql.data.NgpRevokePushConsentMutation.Data(
				revokePushConsent = revokePushConsent,
			)
		}

		override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.NgpRevokePushConsentMutation.Data) {
			writer.name("revokePushConsent")
			// The write uses the same wrapper as fromJson, so the output has the shape the reader
			// expects.
			Infos.obj().toJson(writer,customScalarAdapters, value.revokePushConsent)
		}
	}

	object Success : Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpRevokePushConsentMutation.Info> {
		@JvmField val bits: Int = 8

		private val responseNames: List<String> = listOf(
			"success",
		)

		override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.NgpRevokePushConsentMutation.Info {
			var success: Boolean? = null

			while (true) {
				when (reader.selectName(responseNames)) {
					0 -> success = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
					else -> {
						// Returning from inside the loop means a missing success flag yields an
						// Info with success null instead of an error.
						return com.netflix.nfgsdk.internal.graphql.data.NgpRevokePushConsentMutation.Info(
							success = success,
						)
					}
				}
			}
		}

		override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.NgpRevokePushConsentMutation.Info) {
			writer.name("success")
			NullableBooleanAdapter.toJson(writer,customScalarAdapters, value.success)
		}
	}
}
