/*
 * Reads and writes NgpPlayerGateConfig from three fields. gateLocations is a list through
 * WrappedStringAdapter, maximumGateFailures goes through b_2.k, and playerAgeGate is an object
 * through AgeRangeAdapter. fromJson stores each field by its index in responseNames, so that
 * list's order must match branches 0, 1 and 2. writeValue emits the three names in the same order.
 */
package app.graphql.adapters

import app.adapters.WrappedStringAdapter
import app.ngp.NgpPlayerGateConfig
import app.ngp.PlayerAgeGate2
import s5.a_2
import s5.b_2
import s5.m_2
import w5.f_2
import w5.g_2

/** Field-level adapter for [NgpPlayerGateConfig]. */
internal object GateSettingsAdapter : a_2<NgpPlayerGateConfig> {
    private val responseNames = listOf("gateLocations", "maximumGateFailures", "playerAgeGate")

    override fun fromJson(
        reader: f_2,
        customScalarAdapters: m_2,
    ): NgpPlayerGateConfig {
        // All three start null and reach the constructor unchecked, so any missing field becomes a
        // null property. The list type also admits null entries.
        var gateLocations: List<String?>? = null
        var maximumGateFailures: Int? = null
        var playerAgeGate: PlayerAgeGate2? = null
        while (true) {
            when (reader.g0(responseNames)) {
                0 -> {
                    // The chain b_2.b(b_2.a(WrappedStringAdapter)) is repeated in writeValue, and
                    // changing one side alone would make reading and writing use different
                    // adapters.
                    gateLocations =
                        b_2.b(
                            b_2.a(WrappedStringAdapter),
                        ).fromJson(reader, customScalarAdapters)
                }

                1 -> {
                    // Index 1 is maximumGateFailures, the second name in responseNames.
                    maximumGateFailures = b_2.k.fromJson(reader, customScalarAdapters)
                }

                2 -> {
                    playerAgeGate =
                        b_2.b(
                            b_2.c(AgeRangeAdapter),
                        ).fromJson(reader, customScalarAdapters)
                }

                else -> break
            }
        }
        // No field is required, so an empty object yields a config with all three properties null.
        return NgpPlayerGateConfig(
            gateLocations = gateLocations,
            maximumGateFailures = maximumGateFailures,
            playerAgeGate = playerAgeGate,
        )
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: m_2,
        `value`: NgpPlayerGateConfig,
    ) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(
        writer: g_2,
        customScalarAdapters: m_2,
        value: NgpPlayerGateConfig,
    ) {
        with(writer) {
            l0("gateLocations")
            b_2.b(
                b_2.a(WrappedStringAdapter),
            ).toJson(this, customScalarAdapters, value.gateLocations)
            l0("maximumGateFailures")
            b_2.k.toJson(this, customScalarAdapters, value.maximumGateFailures)
            l0("playerAgeGate")
            b_2.b(
                b_2.c(AgeRangeAdapter),
            ).toJson(this, customScalarAdapters, value.playerAgeGate)
        }
    }
}
