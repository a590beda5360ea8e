/*
 * Holds a decoded replace payload of four required fields: key, label, value and a list of item
 * entries. PayloadSerializer builds it through the constructor and passes a bitmask of the fields
 * it read. The init block rejects an incomplete mask before the non-null properties are assigned.
 * Equality and hashing cover all four fields, and the companion exposes serializer() and keeps the
 * list serializer that PayloadSerializer reuses.
 */
package app.sync.messages

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import util.HashCombiner
import util.JoinUtils

@OptIn(InternalSerializationApi::class)
internal class ItemPayload(seen: Int, key: String?, label: String?, value: String?, items: List<ItemEntry>?) {
    init {
        // All four fields are required
        if (15 != (seen and 15)) {
            // Bits 1, 2, 4 and 8 mark key, label, value and items. Example: seen 7 lacks bit 8,
            // and 7 and 15 is 7, so the missing items field is reported here.
            throwMissingFieldException(seen, 15, PayloadSerializer.descriptor)
        }
    }

    /**
     * These !! assertions rely on the init block above running first, since Kotlin runs
     * initializers in declaration order. If they ran first, a missing field would surface as a
     * NullPointerException instead of a missing field exception.
     */
    val key: String = key!!
    val label: String = label!!
    val value: String = value!!
    val items: List<ItemEntry> = items!!

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj !is ItemPayload) {
            return false
        }
        val other: ItemPayload = obj
        if (this.key != other.key) {
            return false
        }
        if (this.label != other.label) {
            return false
        }
        if (this.value != other.value) {
            return false
        }
        if (this.items != other.items) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Chains key, label and value through HashCombiner with multiplier 31 and adds the list
        // hash. It uses the same four fields that equals compares.
        val hashCode: Int = key.hashCode() * 31
        val labelHash: Int = HashCombiner.combine(label, hashCode, 31)
        val valueHash: Int = HashCombiner.combine(value, labelHash, 31)
        return items.hashCode() + valueHash
    }

    override fun toString(): String {
        val buff: StringBuilder = StringBuilder()
        buff.append(StringDecoder.decode(""))
        buff.append(this.key)
        buff.append(StringDecoder.decode(""))
        buff.append(this.label)
        buff.append(StringDecoder.decode(""))
        buff.append(this.value)
        buff.append(StringDecoder.decode(""))
        // JoinUtils appends the item list and the closing character, and its result is returned.
        return JoinUtils.appendClosing(buff, this.items, 41.toChar())
    }

    companion object Companion : ItemCompanion() {
        /**
         * Only index 3, the item list, is filled. PayloadSerializer.childSerializers uses
         * String.serializer() for the three strings and asserts that index 3 is non-null.
         */
        val childSerializers: Array<KSerializer<*>?> = arrayOfNulls<KSerializer<*>>(4)

        init {
            childSerializers[3] = ListSerializer(ItemDetailsSerializer)
        }
    }
}
