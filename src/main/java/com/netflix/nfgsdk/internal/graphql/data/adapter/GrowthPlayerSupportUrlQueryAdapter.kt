/*
 * Maps the support-URL response to and from its Data object in two layers. GrowthPlayerSupport
 * handles the outer field and passes the nested object to Url. No field here is mandatory: each
 * fromJson returns as soon as its object runs out of fields and keeps null for any field that
 * never appeared. The url value is read and written untyped through NullableAnyAdapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object GrowthPlayerSupportUrlQueryAdapter {
	object GrowthPlayerSupport : Adapter<com.netflix.nfgsdk.internal.graphql.data.GrowthPlayerSupportUrlMutation.Data> {
		@JvmField val bits: Int = 8

		private val responseNames: List<String> = listOf(
			"growthPlayerSupportUrl",
		)

		override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.GrowthPlayerSupportUrlMutation.Data {
			var growthPlayerSupportUrl: com.netflix.nfgsdk.internal.graphql.data.GrowthPlayerSupportUrlMutation.GrowthPlayerSupportUrl? = null

			while (true) {
				when (reader.selectName(responseNames)) {
					// obj() opens and closes the nested JSON object around Url's own reading loop,
					// and nullable() lets a literal JSON null stand for the whole object.
					0 -> growthPlayerSupportUrl = Url.obj().nullable().fromJson(reader, customScalarAdapters)
					else -> {
						// The read ends here, inside the loop, once selectName reports no more
						// fields. An absent field leaves growthPlayerSupportUrl null instead of
						// failing.
						return com.netflix.nfgsdk.internal.graphql.data.GrowthPlayerSupportUrlMutation.Data(
							growthPlayerSupportUrl = growthPlayerSupportUrl,
						)
					}
				}
			}
		}

		override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.GrowthPlayerSupportUrlMutation.Data) {
			writer.name("growthPlayerSupportUrl")
			Url.obj().nullable().toJson(writer,customScalarAdapters, value.growthPlayerSupportUrl)
		}
	}

	object Url : Adapter<com.netflix.nfgsdk.internal.graphql.data.GrowthPlayerSupportUrlMutation.GrowthPlayerSupportUrl> {
		@JvmField val bits: Int = 8

		private val responseNames: List<String> = listOf(
			"url",
		)

		override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.GrowthPlayerSupportUrlMutation.GrowthPlayerSupportUrl {
			var url: Any? = null

			while (true) {
				when (reader.selectName(responseNames)) {
					// The value is kept as whatever NullableAnyAdapter builds from the JSON, so a
					// string, number, map, list or null passes through without a type check.
					0 -> url = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
					else -> {
						return com.netflix.nfgsdk.internal.graphql.data.GrowthPlayerSupportUrlMutation.GrowthPlayerSupportUrl(
							url = url,
						)
					}
				}
			}
		}

		override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.GrowthPlayerSupportUrlMutation.GrowthPlayerSupportUrl) {
			// This write matches the read in fromJson, so Url's output can be parsed back by the
			// same adapter.
			writer.name("url")
			NullableAnyAdapter.toJson(writer,customScalarAdapters, value.url)
		}
	}
}
