/*
 * Converts one polymorphic GraphQL object between JSON and an EntityTreatment value that keeps the
 * object's __typename plus one optional field per treatment fragment. Reading first finds
 * __typename. Then, for each fragment whose possible types include it, it rewinds the reader and
 * lets that fragment's adapter read the whole object again, so one JSON object can fill several
 * fragments. Writing puts __typename first and lets each non-null fragment write its own fields.
 * Neither method opens or closes the JSON object, so the caller must do that around the call.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotUIEntity as EntityTreatment
import com.netflix.nfgsdk.internal.graphql.data.fragment.EntityTreatment as PinotBoxShotEntityTreatment


object CacheEntry {
    object EntityTreatmentAdapter : Adapter<EntityTreatment> {
        /**
         * Only __typename is selected, and selectName returns 0 for it, so any other name ends the
         * scan below.
         */
        private val RESPONSE_NAMES = listOf("__typename")

        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntityTreatment {
            var typename: String? = null
            // The loop stops at the first name that is not __typename, so __typename must come
            // before every other field or the check below throws; consecutive __typename entries
            // keep the last value.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters) as String
                  else -> break
                }
            }
            // A missing typename is fatal because every fragment check below is decided by it.
            if (typename == null) {
                throw IllegalStateException("__typename was not found")
            }
            // Each treatment is read from the rewound reader only when the typename matches it
            var pinotAppIcon: PinotAppIconEntityTreatment? = null
            // For example, typename PinotBoxShotEntityTreatment passes only the second check, so
            // the result has pinotBoxShot set and the other three treatments null.
            if (possibleTypes("PinotAppIconEntityTreatment").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                // The typename scan has already moved the reader past the start of the object;
                // rewinding lets the fragment adapter read the object from its first field.
                reader.rewind()
                pinotAppIcon = PinotAppIconEntityTreatmentAdapters.PinotAppIconEntityTreatmentAdapter.fromJson(reader,
                        customScalarAdapters)
            }
            var pinotBoxShot: PinotBoxShotEntityTreatment? = null
            if (possibleTypes("PinotBoxShotEntityTreatment").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                pinotBoxShot = PinotBoxShotEntityTreatmentAdapters.PinotBoxShotEntityTreatmentAdapter.fromJson(reader,
                        customScalarAdapters)
            }
            var pinotStandardBoxshot: PinotStandardBoxshotEntityTreatment? = null
            if (possibleTypes("PinotStandardBoxshotEntityTreatment").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                pinotStandardBoxshot = PinotStandardBoxshotEntityTreatmentAdapters.PinotStandardBoxshotEntityTreatmentAdapter
                        .fromJson(reader, customScalarAdapters)
            }
            var pinotPlayGameBillboard: PinotPlayGameBillboardEntityTreatment? = null
            if (possibleTypes("PinotPlayGameBillboardEntityTreatment").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                pinotPlayGameBillboard = PinotPlayGameBillboardEntityTreatmentAdapters.PinotPlayGameBillboardEntityTreatmentAdapter
                        .fromJson(reader, customScalarAdapters)
            }
            return EntityTreatment(
                typename, pinotAppIcon, pinotBoxShot,
                    pinotStandardBoxshot, pinotPlayGameBillboard
            )
        }

        /**
         * Writes fields into an object the caller has already begun, and null fragments add
         * nothing.
         */
        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: EntityTreatment,
        ) {
            // __typename goes first so that fromJson, which stops scanning at the first other
            // name, can read back what this writes.
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            value.pinotAppIconEntityTreatment?.let { PinotAppIconEntityTreatmentAdapters.PinotAppIconEntityTreatmentAdapter.toJson(writer,
                    customScalarAdapters, it) }
            value.pinotBoxShotEntityTreatment?.let { PinotBoxShotEntityTreatmentAdapters.PinotBoxShotEntityTreatmentAdapter.toJson(writer,
                    customScalarAdapters, it) }
            value.pinotStandardBoxshotEntityTreatment?.let { PinotStandardBoxshotEntityTreatmentAdapters.PinotStandardBoxshotEntityTreatmentAdapter
                    .toJson(writer, customScalarAdapters, it) }
            value.pinotPlayGameBillboardEntityTreatment?.let { PinotPlayGameBillboardEntityTreatmentAdapters.PinotPlayGameBillboardEntityTreatmentAdapter
                    .toJson(writer, customScalarAdapters, it) }
        }
    }
}
