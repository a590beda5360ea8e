/*
 * Re-dispatches stored player transfer info, if any, through a new PlayerAccessEvent that replaces
 * writer's current one.
 */
package com.netflix.games.player.access

internal fun replayPlayerTransferInfo(writer: AccessServiceImpl) {
    val currentData = writer.playerTransferInfo
    if (currentData != null) {
        writer.playerAccessEvent = PlayerAccessEvent(null, null)
        writer.playerAccessEvent.dispatch(currentData)
    }
}
