/*
 * Gives ItemPayload's companion a serializer() that returns PayloadSerializer, which
 * ReplaceItemsMessage uses to decode payloads.
 */
package app.sync.messages

import kotlinx.serialization.KSerializer

internal open class ItemCompanion {
    fun serializer(): KSerializer<ItemPayload> {
        return PayloadSerializer
    }
}
