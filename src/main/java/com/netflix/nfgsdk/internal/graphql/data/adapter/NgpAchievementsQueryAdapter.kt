package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object NgpAchievementsQueryAdapter {
	/**
	 * ngpAchievements is required. A missing key fails the parse, so Data never carries a null
	 * list.
	 */
	object Achievements : Adapter<com.netflix.nfgsdk.internal.graphql.data.AchievementsQuery.Data> {
		@JvmField val bits: Int = 8

		private val responseNames: List<String> = listOf(
			"ngpAchievements",
		)

		override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.AchievementsQuery.Data {
			var ngpAchievements: List<com.netflix.nfgsdk.internal.graphql.data.AchievementsQuery.NgpAchievement>? = null

			while (true) {
				when (reader.selectName(responseNames)) {
					// obj(true) buffers each element so TypenameFragment can rewind and read the
					// same object twice. The list elements themselves are non-null.
					0 -> ngpAchievements = TypenameFragment.obj(true).list().fromJson(reader, customScalarAdapters)
					else -> break
				}
			}
			if (ngpAchievements == null) {
				missingField(reader, "ngpAchievements")
			}
			return com.netflix.nfgsdk.internal.graphql.data.AchievementsQuery.Data(
				ngpAchievements = ngpAchievements,
			)
		}

		override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.AchievementsQuery.Data) {
			writer.name("ngpAchievements")
			TypenameFragment.obj(true).list().toJson(writer,customScalarAdapters, value.ngpAchievements)
		}
	}

	/**
	 * One achievement pairs its __typename with the achievement fields, and both are taken from the
	 * same JSON object.
	 */
	object TypenameFragment : Adapter<com.netflix.nfgsdk.internal.graphql.data.AchievementsQuery.NgpAchievement> {
		@JvmField val bits: Int = 8

		private val responseNames: List<String> = listOf(
			"__typename",
		)

		override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.AchievementsQuery.NgpAchievement {
			var __typename: String? = null

			while (true) {
				when (reader.selectName(responseNames)) {
					0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
					else -> break
				}
			}
			// Read the same object again for the achievement's fields
			reader.rewind()
			// This must come after the rewind, because the achievement adapter reads from the
			// object's start and picks up fields the first pass skipped.
			val achievement = com.netflix.nfgsdk.internal.graphql.data.fragment.DefinitionEntryAdapters.DefinitionEntryAdapter.fromJson(reader, customScalarAdapters)
			// This check runs only after both passes, so a missing __typename fails after the
			// achievement has already been read.
			if (__typename == null) {
				missingField(reader, "__typename")
			}
			return com.netflix.nfgsdk.internal.graphql.data.AchievementsQuery.NgpAchievement(
				__typename = __typename,
				achievement = achievement,
			)
		}

		override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.AchievementsQuery.NgpAchievement) {
			writer.name("__typename")
			StringAdapter.toJson(writer,customScalarAdapters, value.__typename)
			// The achievement fields go into the same object right after __typename, not into a
			// nested one.
			com.netflix.nfgsdk.internal.graphql.data.fragment.DefinitionEntryAdapters.DefinitionEntryAdapter.toJson(writer, customScalarAdapters, value.achievement)
		}
	}
}
