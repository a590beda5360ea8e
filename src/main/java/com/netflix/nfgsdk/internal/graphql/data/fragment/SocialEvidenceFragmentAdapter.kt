/*
 * Converts the social-evidence fragment between Apollo JSON and Kotlin objects.
 * SocialEvidenceAdapter handles the outer object and passes its socialEvidence array to
 * SocialEvidenceItemAdapter. That adapter is wrapped by obj() and list(), so each array element is
 * read or written as its own JSON object. Neither adapter opens or closes an object itself; the
 * caller or the obj() wrapper does that. Both adapters fail through missingField when a required
 * field is absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.SocialEvidenceType
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.SocialEvidenceTypeAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object SocialEvidenceFragmentAdapter {
    object SocialEvidenceItemAdapter : Adapter<SocialEvidenceFragment.SocialEvidence> {
        private val fieldNames = listOf(
            "type"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SocialEvidenceFragment.SocialEvidence {
            var type: SocialEvidenceType? = null

            // Reads names until selectName returns anything other than 0, which means no further
            // listed field. A repeated type key simply overwrites the value read earlier.
            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> type = SocialEvidenceTypeAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return SocialEvidenceFragment.SocialEvidence(
                type ?: missingField(reader, "type")
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SocialEvidenceFragment.SocialEvidence) {
            writer.name("type")
            SocialEvidenceTypeAdapter.toJson(writer, customScalarAdapters, value.type)
        }
    }

    object SocialEvidenceAdapter : Adapter<SocialEvidenceFragment> {
        private val fieldNames = listOf(
            "socialEvidence"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SocialEvidenceFragment {
            var socialEvidence: List<SocialEvidenceFragment.SocialEvidence>? = null

            while (true) {
                when (reader.selectName(fieldNames)) {
                    // obj() brackets each element as a JSON object and list() expects a JSON
                    // array. An empty array therefore yields an empty list rather than a missing
                    // field; only an absent key reaches missingField.
                    0 -> socialEvidence = SocialEvidenceItemAdapter.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return SocialEvidenceFragment(
                socialEvidence ?: missingField(reader, "socialEvidence")
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SocialEvidenceFragment) {
            writer.name("socialEvidence")
            SocialEvidenceItemAdapter.obj().list().toJson(writer, customScalarAdapters, value.socialEvidence)
        }
    }
}
