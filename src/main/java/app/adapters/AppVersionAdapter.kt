/*
 * Writes the fields of an AppVersionModel one after another and refuses to read one, since
 * fromJson always throws. toJson checks appVersion, appVersionState, osVersion and sdkVersion in
 * that fixed order. It writes a key and then its value only for the fields that hold a c0_2.c_2
 * instance.
 */
package app.adapters

import app.graphql.adapters.InputOutputErrors
import app.media.AppVersionModel
import s5.a_2
import s5.b_2
import s5.c0_2
import s5.m_2
import w5.f_2
import w5.g_2

object AppVersionAdapter : a_2<Any?> {
    override fun fromJson(
        reader: f_2,
        customScalarAdapters: m_2,
    ): Any? = throw InputOutputErrors.create(
        reader,
        "reader",
        customScalarAdapters,
        "customScalarAdapters",
        "Input type used in output position",
    )

    override fun toJson(
        writer: g_2,
        customScalarAdapters: m_2,
        value: Any?,
    ) {
        value as AppVersionModel
        val appVersion = value.appVersion
        // A field that is not a c0_2.c_2 leaves no key at all. With only appVersion and sdkVersion
        // set, the output holds those two keys in that order and nothing for the other two.
        if (appVersion is c0_2.c_2<*>) {
            writer.l0("appVersion")
            b_2.e(b_2.i).toJson(writer,
                    customScalarAdapters,
                    appVersion)
        }
        val appVersionState = value.appVersionState
        if (appVersionState is c0_2.c_2<*>) {
            writer.l0("appVersionState")
            // Unlike the other three fields, which go through b_2.i, this value is wrapped around
            // ScalarTokenAdapter.
            b_2.e(b_2.b(ScalarTokenAdapter)).toJson(writer,
                    customScalarAdapters,
                    appVersionState)
        }
        val osVersion = value.osVersion
        if (osVersion is c0_2.c_2<*>) {
            writer.l0("osVersion")
            b_2.e(b_2.i).toJson(writer,
                    customScalarAdapters,
                    osVersion)
        }
        val sdkVersion = value.sdkVersion
        if (sdkVersion is c0_2.c_2<*>) {
            writer.l0("sdkVersion")
            b_2.e(b_2.i).toJson(writer,
                    customScalarAdapters,
                    sdkVersion)
        }
    }
}
