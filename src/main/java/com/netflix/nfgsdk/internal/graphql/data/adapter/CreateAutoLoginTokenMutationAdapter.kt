/*
 * Converts the auto-login-token mutation's JSON response to and from its Data object, whose only
 * field is a token string that must be present. fromJson reads field names until the object ends,
 * then fails if the token never appeared; toJson writes that single field back.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object CreateAutoLoginTokenMutationAdapter {
	object CreateAutoLoginToken : Adapter<com.netflix.nfgsdk.internal.graphql.data.CreateAutoLoginTokenMutation.Data> {
		@JvmField val bits: Int = 8

		private val responseNames: List<String> = listOf(
			"createAutoLoginToken",
		)

		override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.CreateAutoLoginTokenMutation.Data {
			var createAutoLoginToken: String? = null

			while (true) {
				// selectName returns the index of a listed name and skips any name not in the
				// list. Once the object has no more fields it returns a negative value, which ends
				// the loop.
				when (reader.selectName(responseNames)) {
					0 -> createAutoLoginToken = StringAdapter.fromJson(reader, customScalarAdapters)
					else -> break
				}
			}
			// If the token was absent, missingField throws, so the constructor below never
			// receives null.
			if (createAutoLoginToken == null) {
				missingField(reader, "createAutoLoginToken")
			}
			return com.netflix.nfgsdk.internal.graphql.data.CreateAutoLoginTokenMutation.Data(
				createAutoLoginToken = createAutoLoginToken,
			)
		}

		override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.CreateAutoLoginTokenMutation.Data) {
			writer.name("createAutoLoginToken")
			StringAdapter.toJson(writer,customScalarAdapters, value.createAutoLoginToken)
		}
	}
}
