/*
 * Converts CurrentPlatformGame to and from two response fields. ngpCurrentPlatformGame goes
 * through PlatformGameAdapter and gatewayRequestDetails through RequestIdAdapter, each wrapped by
 * b_2.c and then b_2.b. fromJson assigns each field by its index in responseNames until g0 returns
 * any other value, then builds the result. writeValue writes both names and values in the same
 * order as responseNames.
 */
package app.graphql.adapters

import app.ngp.CurrentPlatformGame
import app.ngp.GatewayRequestDetails
import app.ngp.PlatformGame
import s5.a_2
import s5.b_2
import s5.m_2
import w5.f_2
import w5.g_2

@Suppress("UNUSED_PARAMETER")
object CurrentPlatformGameAdapter : a_2<CurrentPlatformGame> {
    private val responseNames = listOf("ngpCurrentPlatformGame", "gatewayRequestDetails")

    override fun fromJson(
        reader: f_2,
        customScalarAdapters: m_2,
    ): CurrentPlatformGame {
        // Both start null and reach the constructor without !!, so a payload that lacks either
        // field gives a null property instead of an exception.
        var currentPlatformGame: PlatformGame? = null
        var gatewayRequestDetails: GatewayRequestDetails? = null
        while (true) {
            when (reader.g0(responseNames)) {
                0 -> {
                    currentPlatformGame =
                        b_2.b(
                            b_2.c(PlatformGameAdapter),
                        ).fromJson(reader, customScalarAdapters)
                }

                // Index 1 matches the second entry of responseNames, so reordering that list
                // without reordering these branches would swap the two fields.
                1 -> {
                    gatewayRequestDetails =
                        b_2.b(
                            b_2.c(RequestIdAdapter),
                        ).fromJson(reader, customScalarAdapters)
                }

                else -> break
            }
        }
        return CurrentPlatformGame(
            currentPlatformGame = currentPlatformGame,
            gatewayRequestDetails = gatewayRequestDetails,
        )
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: m_2,
        `value`: CurrentPlatformGame,
    ) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(
        writer: g_2,
        customScalarAdapters: m_2,
        value: CurrentPlatformGame,
    ) {
        with(writer) {
            // Both fields are written every time, even when their values are null, using the same
            // wrapper pairs that fromJson reads with.
            l0("ngpCurrentPlatformGame")
            b_2.b(
                b_2.c(PlatformGameAdapter),
            ).toJson(this, customScalarAdapters, value.currentPlatformGame)
            l0("gatewayRequestDetails")
            b_2.b(
                b_2.c(RequestIdAdapter),
            ).toJson(this, customScalarAdapters, value.gatewayRequestDetails)
        }
    }
}
