/*
 * Encodes and decodes ItemPayload as a four-element structure with kotlinx.serialization: three
 * strings at indices 0 to 2 and an item list at index 3. Decoding sets a bit for each element read
 * and passes the mask to ItemPayload, whose constructor throws a missing field exception unless
 * all four bits are set. Encoding writes all four in index order. The list serializer comes from
 * ItemPayload's companion, so that array must hold index 3 before this object is used.
 */
package app.sync.messages

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object PayloadSerializer : GeneratedSerializer<ItemPayload> {
    override val descriptor: SerialDescriptor

    init {
        // The count of 4 must match the four addElement calls and the indices 0 to 3 used when
        // reading and writing.
        this.descriptor = PluginGeneratedSerialDescriptor(StringDecoder.decode(""), this, 4).apply {
            // false marks each element as not optional, so none has a default and every one must
            // appear in the input.
            this.addElement(StringDecoder.decode(""), false)
            this.addElement(StringDecoder.decode(""), false)
            this.addElement(StringDecoder.decode(""), false)
            this.addElement(StringDecoder.decode(""), false)
        }
    }

    override fun serialize(encoder: Encoder, value: ItemPayload) {
        write(encoder, value)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }

    /**
     * The order must follow the descriptor indices. arr[3]!! throws if the companion has not set
     * the list serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val arr: Array<KSerializer<*>?> = ItemPayload.childSerializers
        return arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            arr[3]!!
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ItemPayload {
        // Bitmask of elements read: 1 is key, 2 is label, 4 is value, 8 is items.
        var seen: Int
        var key: String? = null
        var label: String?
        var value: String?
        var items: List<ItemEntry>?
        val serialDescriptor: SerialDescriptor = this.descriptor
        val beginStructure: CompositeDecoder = decoder.beginStructure(serialDescriptor)
        val childSerializers: Array<KSerializer<*>?> = ItemPayload.childSerializers
        // In sequential mode the format supplies every element in index order, so all four are
        // read directly and the mask is set to 15.
        if (beginStructure.decodeSequentially()) {
            key = beginStructure.decodeStringElement(serialDescriptor, 0)
            label = beginStructure.decodeStringElement(serialDescriptor, 1)
            value = beginStructure.decodeStringElement(serialDescriptor, 2)
            items = beginStructure.decodeSerializableElement(serialDescriptor, 3, childSerializers[3]!!, null) as List<ItemEntry>?
            seen = 15
        } else {
            var reading: Boolean = true
            seen = 0
            label = null
            value = null
            items = null
            while (reading) {
                // Elements may arrive in any order. -1 ends the loop, an index outside 0 to 3
                // throws UnknownFieldException, and an element that never arrives leaves its bit
                // clear.
                val index: Int = beginStructure.decodeElementIndex(serialDescriptor)
                when (index) {
                    -1 -> reading = false
                    0 -> {
                        key = beginStructure.decodeStringElement(serialDescriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        label = beginStructure.decodeStringElement(serialDescriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        value = beginStructure.decodeStringElement(serialDescriptor, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        items = beginStructure.decodeSerializableElement(serialDescriptor, 3, childSerializers[3]!!, items) as List<ItemEntry>?
                        seen = seen or 8
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // The structure is closed before validation, so an incomplete payload throws only after
        // all of its input has been consumed.
        beginStructure.endStructure(serialDescriptor)
        // Example: input with only key, label and value ends with seen 7, and ItemPayload's init
        // block throws.
        return ItemPayload(seen, key, label, value, items)
    }

    @Suppress("UNCHECKED_CAST")
    fun write(encoder: Encoder, payload: ItemPayload) {
        val serialDescriptor: SerialDescriptor = this.descriptor
        val beginStructure: CompositeEncoder = encoder.beginStructure(serialDescriptor)
        val childSerializers: Array<KSerializer<*>?> = ItemPayload.childSerializers
        beginStructure.encodeStringElement(serialDescriptor, 0, payload.key)
        beginStructure.encodeStringElement(serialDescriptor, 1, payload.label)
        beginStructure.encodeStringElement(serialDescriptor, 2, payload.value)
        // The cast relies on index 3 holding the list serializer set by ItemPayload's companion.
        beginStructure.encodeSerializableElement(serialDescriptor, 3, childSerializers[3] as SerializationStrategy<List<ItemEntry>>, payload.items)
        beginStructure.endStructure(serialDescriptor)
    }
}
