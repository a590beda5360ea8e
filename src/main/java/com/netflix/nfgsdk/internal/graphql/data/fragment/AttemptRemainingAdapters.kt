package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.x_2
import t2.f_2
import t2.g_2

object AttemptRemainingAdapters {
    object HasAttemptRemainingAdapter : a_2<StartDates> {
        private val RESPONSE_NAMES = listOf("nextStartDate", "startDate")

        override fun fromJson(
            reader: f_2,
            customScalarAdapters: x_2
        ): StartDates {
            var nextStartDate: Any? = null
            var startDate: Any? = null

            while (true) {
                when (reader.l0(RESPONSE_NAMES)) {
                    0 -> nextStartDate = b_2.m.fromJson(reader, customScalarAdapters)
                    1 -> startDate = b_2.g.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return StartDates(
                nextStartDate = nextStartDate,
                startDate = startDate ?: com.apollographql.apollo.api.f_2.a(reader, "startDate")
            )

        }

        override fun toJson(
            writer: g_2,
            customScalarAdapters: x_2,
            value: StartDates
        ) {
            writer.name("nextStartDate")
            b_2.m.toJson(writer, customScalarAdapters, value.nextStartDate)

            writer.name("startDate")
            b_2.g.toJson(writer, customScalarAdapters, value.startDate)
        }
    }
}
