/*
 * Apollo Operation.Data result holding a nullable ngpCurrentPlayer, which toString prints as
 * Data(...).
 */
package app.ngp

import com.apollographql.apollo3.api.Operation

public data class NgpCurrentPlayerData(
    public val ngpCurrentPlayer: CurrentPlayer?,
) : Operation.Data {
    override fun toString(): kotlin.String = "Data(ngpCurrentPlayer=$ngpCurrentPlayer)"
}
