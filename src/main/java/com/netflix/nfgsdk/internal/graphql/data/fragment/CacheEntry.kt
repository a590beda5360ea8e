package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.l_2

import t2.f_2
import t2.g_2

object CacheEntry {
    object EntityTreatmentAdapter : Adapter<EntityTreatment> {
        private val RESPONSE_NAMES = listOf("__typename")

        /**
         * Reads __typename first, then builds each treatment whose type matches it; treatments
         * that don't match stay null.
         */
        public override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): EntityTreatment {
            var typename: String? = null
            // Only __typename is listed in RESPONSE_NAMES, so any other index ends the scan; the
            // remaining fields are read by the per-treatment adapters below.
            while (true) {
                when (reader.l0(RESPONSE_NAMES)) {
                  0 -> typename = b_2.a.fromJson(reader, customScalarAdapters) as String
                  else -> break
                }
            }
            // A payload without __typename cannot be matched to any treatment, so it is rejected
            // instead of being returned with every treatment null.
            if (typename == null) {
                throw IllegalStateException("__typename was not found")
            }
            // Each treatment is read from the rewound reader only when the typename matches it
            var pinotAppIcon: PinotAppIconEntityTreatment? = null
            // These checks are independent rather than an else-if chain, so each treatment type is
            // tested against the same typename.
            if (l_2.b(l_2.e("PinotAppIconEntityTreatment"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
                reader.i()
                pinotAppIcon = PinotAppIconEntityTreatmentAdapters.PinotAppIconEntityTreatmentAdapter.fromJson(reader,
                        customScalarAdapters)
            }
            var pinotBoxShot: PinotBoxShotEntityTreatment? = null
            if (l_2.b(l_2.e("PinotBoxShotEntityTreatment"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
                reader.i()
                pinotBoxShot = PinotBoxShotEntityTreatmentAdapters.PinotBoxShotEntityTreatmentAdapter.fromJson(reader,
                        customScalarAdapters)
            }
            var pinotStandardBoxshot: PinotStandardBoxshotEntityTreatment? = null
            if (l_2.b(l_2.e("PinotStandardBoxshotEntityTreatment"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
                reader.i()
                pinotStandardBoxshot = PinotStandardBoxshotEntityTreatmentAdapters.PinotStandardBoxshotEntityTreatmentAdapter
                        .fromJson(reader, customScalarAdapters)
            }
            var pinotPlayGameBillboard: PinotPlayGameBillboardEntityTreatment? = null
            if (l_2.b(l_2.e("PinotPlayGameBillboardEntityTreatment"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
                reader.i()
                pinotPlayGameBillboard = PinotPlayGameBillboardEntityTreatmentAdapters.PinotPlayGameBillboardEntityTreatmentAdapter
                        .fromJson(reader, customScalarAdapters)
            }
            return EntityTreatment(
                typename = typename, pinotAppIcon = pinotAppIcon, pinotBoxShot = pinotBoxShot, pinotStandardBoxshot =
                    pinotStandardBoxshot, pinotPlayGameBillboard = pinotPlayGameBillboard
            )
        }

        /**
         * Writes __typename first, then the fields of each non-null treatment into the same
         * object; a null treatment writes nothing.
         */
        public override fun toJson(
            writer: g_2,
            customScalarAdapters: CustomScalarAdapters,
            value: EntityTreatment,
        ) {
            writer.name("__typename")
            b_2.a.toJson(writer, customScalarAdapters, value.typename)
            value.pinotAppIcon?.let { PinotAppIconEntityTreatmentAdapters.PinotAppIconEntityTreatmentAdapter.toJson(writer,
                    customScalarAdapters, it) }
            value.pinotBoxShot?.let { PinotBoxShotEntityTreatmentAdapters.PinotBoxShotEntityTreatmentAdapter.toJson(writer,
                    customScalarAdapters, it) }
            value.pinotStandardBoxshot?.let { PinotStandardBoxshotEntityTreatmentAdapters.PinotStandardBoxshotEntityTreatmentAdapter
                    .toJson(writer, customScalarAdapters, it) }
            value.pinotPlayGameBillboard?.let { PinotPlayGameBillboardEntityTreatmentAdapters.PinotPlayGameBillboardEntityTreatmentAdapter
                    .toJson(writer, customScalarAdapters, it) }
        }
    }
}
