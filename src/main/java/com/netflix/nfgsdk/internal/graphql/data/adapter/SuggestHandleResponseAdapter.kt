/*
 * Converts the JSON response of the suggest-handle mutation to and from its model objects, using
 * Apollo adapters nested one per object level. DataAdapter reads the single top-level field
 * through a buffered wrapper around SuggestHandleAdapter. That adapter reads only __typename
 * first, then rewinds the buffered object and reads it again with each concrete adapter whose type
 * matches. PoolExhaustedErrorAdapter and ThrottledErrorAdapter get their single field name by
 * decoding a literal through a character cipher whose steps are methods looked up by id in
 * MethodCache and invoked by reflection. Both also keep mutable counters, held between 0 and 127,
 * that every call updates, so their objects carry state shared across calls.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.cipher.state.CharCipherState
import com.cipher.state.LongCipherState
import com.netflix.mediaclient.runtime.MethodCache
import com.netflix.nfgsdk.internal.graphql.data.SuggestHandleMutation
import java.lang.reflect.Method

/**
 * Groups one adapter per level of the mutation result: the root data, the typed union, and its
 * three concrete shapes.
 */
object SuggestHandleResponseAdapter {

    /**
     * Reads and writes the root Data object, which holds one required nested object.
     */
    object DataAdapter : Adapter<SuggestHandleMutation.Data> {
        /**
         * selectName returns the index into this list, so index 0 here means the single expected
         * field.
         */
        private val fieldNames = listOf(
            "ngpPlayer_suggestHandle"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SuggestHandleMutation.Data {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SuggestHandleMutation.Data) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * Loops until selectName yields anything other than 0. If the field appears twice, the
         * later value wins. A missing field goes to missingField, which raises an Apollo error
         * instead of returning, so Data is built only when the field was read.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SuggestHandleMutation.Data {
            var metric: SuggestHandleMutation.SuggestHandle? = null

            loop@ while (true) {
                when (reader.selectName(fieldNames)) {
                    // obj(true) wraps the nested adapter so the object is buffered. This is what
                    // lets SuggestHandleAdapter.read call reader.rewind() and read the same object
                    // more than once.
                    0 -> metric = SuggestHandleAdapter.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            if (metric == null) {
                missingField(reader, "ngpPlayer_suggestHandle")
            }

            return SuggestHandleMutation.Data(
                metric = metric
            )
        }

        /**
         * Emits the field name and then the nested object. The obj wrapper opens and closes the
         * JSON object around SuggestHandleAdapter's output.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SuggestHandleMutation.Data) {
            writer.name("ngpPlayer_suggestHandle")
            SuggestHandleAdapter.obj(true).toJson(writer, customScalarAdapters, value.metric)
        }
    }

    /**
     * Handles a polymorphic result whose concrete shape is chosen by __typename. Each concrete
     * shape is kept in its own nullable property.
     */
    object SuggestHandleAdapter : Adapter<SuggestHandleMutation.SuggestHandle> {
        private val fieldNames = listOf(
            "__typename"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SuggestHandleMutation.SuggestHandle {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SuggestHandleMutation.SuggestHandle) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * Works in two passes over the buffered object. The first pass collects only __typename.
         * Each type check that matches then rewinds and lets the concrete adapter read the whole
         * object again.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SuggestHandleMutation.SuggestHandle {
            var typename: String? = null

            loop@ while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // Unlike the other required fields, a missing __typename raises an
            // IllegalStateException rather than calling missingField.
            if (typename == null) {
                throw IllegalStateException("__typename was not found")
            }

            var valid: SuggestHandleMutation.SuggestedHandle? = null
            // evaluate returns true when typename is one of the listed type names, also taking the
            // variables and deferred-fragment ids into account. For example, typename
            // "NGPPlayer_SuggestedHandle" fills only valid, and the other two stay null.
            if (possibleTypes("NGPPlayer_SuggestedHandle").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                // The first pass left the reader after __typename. Rewinding returns it to the
                // start of the object so the concrete adapter sees every field, including ones
                // passed over earlier.
                reader.rewind()
                valid = SuggestedHandleAdapter.read(reader, customScalarAdapters)
            }

            var metric: SuggestHandleMutation.PoolExhaustedError? = null
            if (possibleTypes("NGPPlayer_HandleSuggestionsPoolExhaustedError").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                metric = PoolExhaustedErrorAdapter.read(reader, customScalarAdapters)
            }

            var throttled: SuggestHandleMutation.ThrottledError? = null
            if (possibleTypes("NGPPlayer_SuggestHandleThottledError").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                throttled = ThrottledErrorAdapter.read(reader, customScalarAdapters)
            }

            return SuggestHandleMutation.SuggestHandle(
                typename = typename!!,
                valid = valid,
                metric = metric,
                throttled = throttled
            )
        }

        /**
         * Writes __typename and then the fields of every non-null shape into the same JSON object,
         * so the output stays flat. For example, a SuggestedHandle value gives __typename, handle
         * and nextAvailableAfterMillis side by side.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SuggestHandleMutation.SuggestHandle) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.typename)
            if (value.valid != null) {
                SuggestedHandleAdapter.write(writer, customScalarAdapters, value.valid)
            }
            if (value.metric != null) {
                PoolExhaustedErrorAdapter.write(writer, customScalarAdapters, value.metric)
            }
            if (value.throttled != null) {
                ThrottledErrorAdapter.write(writer, customScalarAdapters, value.throttled)
            }
        }
    }

    /**
     * Reads and writes the pool-exhausted error, which has one required string field. Its name is
     * decoded when the object is initialised.
     */
    object PoolExhaustedErrorAdapter : Adapter<SuggestHandleMutation.PoolExhaustedError> {
        // Counters that steer the inserted branches
        private var decryptCounterIn = 0
        private var decryptCounterOut = 1
        /**
         * keyInt, keyChar and keyLong are the key values that decrypt folds into every output
         * character. They hold meaningful values only after initKeys has run.
         */
        private var keyInt = 0
        private var callCounterOut = 1
        private var keyChar = '\u0000'
        private var keyLong = 0L
        private var initCounterIn = 0
        private var callCounterIn = 0
        private var initCounterOut = 1
        /**
         * Each key field is XORed with this mask inside decrypt before it is combined with the
         * data.
         */
        private const val KEY_MASK = -0x41806e809a62c13cL
        /**
         * Holds the one decoded field name. It is assigned in init, after the keys are set.
         */
        private val fieldNames: List<String>

        /**
         * initKeys must come first, because decrypt reads keyLong, keyInt and keyChar while it
         * builds fieldNames. The offset and mask passed to decrypt are computed from platform
         * calls.
         */
        init {
            initKeys()
            val offset = 1962387739 - KeyEvent.getModifierMetaStateMask().toByte()
            val mask = TextUtils.getOffsetAfter("", 0).toChar()
            fieldNames = listOf(
                decrypt(offset, "\uc657\u9792\u53c5\u1dc3\u8dc1\u235f\u2674", mask, "\u1c8b\uf7a9\u2474\u51ef",
                    "\u527d\u6caa\uf011\uc720").intern()
            )
            val step = initCounterIn + 31
            // Every counter update uses % 128, which keeps these fields between 0 and 127.
            initCounterOut = step % 128
            if (step % 2 == 0) {
                val trap = 71 / 0
            }
        }

        /**
         * Sets the three key fields that decrypt depends on. It is called from init before any
         * decoding takes place.
         */
        internal fun initKeys() {
            keyLong = 8745816126605716665L
            keyInt = 1704804036
            keyChar = '\u3ec4'
        }

        // Decodes an encoded field name
        private fun decrypt(offset: Int, data: String, mask: Char, keyA: String, keyB: String): String {
            val step = decryptCounterIn + 1
            decryptCounterOut = step % 128
            if (step % 2 == 0) {
                val trap = 94 / 0
            }
            val keyBChars = keyB.toCharArray()
            val keyAChars = keyA.toCharArray()
            decryptCounterOut = (decryptCounterIn + 63) % 128
            val dataChars = data.toCharArray()
            val state = CharCipherState()
            // The working arrays are changed inside the loop, at table[second] and mix[second].
            // The copies keep those changes local to this call.
            val table = keyAChars.copyOf()
            val mix = keyBChars.copyOf()
            // Before the loop, the first table entry is XORed with mask and the third mix entry is
            // shifted by offset. These are the only places mask and offset enter the result.
            table[0] = (table[0].code xor mask.code).toChar()
            mix[2] = (mix[2].code + offset).toChar()
            val out = CharArray(dataChars.size)
            state.index = 0
            // state.index serves as both the loop position and the index into data and out. It is
            // advanced only at the end of each pass.
            while (state.index < dataChars.size) {
                decryptCounterOut = (decryptCounterIn + 69) % 128
                val first = try {
                    // The method is looked up by a numeric id. When there is no cached entry,
                    // MethodCache.load is called with arguments computed from platform calls, and
                    // the method is invoked as a static method with a null receiver.
                    var method: Any? = MethodCache.get(798591412)
                    if (method == null) {
                        val base = 112 - (ViewConfiguration.getTapTimeout() shr 16)
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        method = MethodCache.load(
                            base,
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 59,
                            ((Process.myTid() shr 22) + 13676).toChar(), 1145579610, false, "D",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Reflection wraps any exception thrown by the target in
                    // InvocationTargetException. Rethrowing the cause passes the original
                    // exception on to the caller.
                    throw e.cause ?: e
                }
                val second = try {
                    var method: Any? = MethodCache.get(587240499)
                    if (method == null) {
                        val base = 111 - TextUtils.lastIndexOf("", '0', 0)
                        val group = (Process.myTid() shr 22) + 59
                        val friction = ViewConfiguration.getScrollFriction()
                        method = MethodCache.load(
                            base, group,
                            ((if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) + 13675).toChar(),
                            1221670365, false, "C", arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The table copied from keyA has four entries, so index % 4 keeps this read in
                // range for any data length.
                val product = table[state.index % 4].code * 32718
                val mixed = mix[first]
                try {
                    var method: Any? = MethodCache.get(-231936694)
                    if (method == null) {
                        val friction = ViewConfiguration.getScrollFriction()
                        val base = 113 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1)
                        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val group = (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 58
                        val elapsed = SystemClock.elapsedRealtime()
                        val tag = (13677 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1)).toChar()
                        method = MethodCache.load(
                            base, group, tag, -1711453020, false, "z",
                            arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, state, product, mixed.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val secondProduct = table[second].code * 32718
                val secondMixed = mix[first]
                val next = try {
                    var method: Any? = MethodCache.get(-1683027611)
                    if (method == null) {
                        val base = 112 - ExpandableListView.getPackedPositionType(0L)
                        val packed = ExpandableListView.getPackedPositionForGroup(0)
                        val group = (if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 59
                        val tag = (13676 - (ViewConfiguration.getTouchSlop() shr 8)).toChar()
                        method = MethodCache.load(
                            base, group, tag, -260134773, false, "E",
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, secondProduct, secondMixed.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Feeding the new character back into mix and the state key back into table chains
                // the cipher, so output position n depends on every earlier position.
                mix[second] = next
                val current = state.key
                table[second] = current
                val position = state.index
                // Each key term is XORed with KEY_MASK and then narrowed. toInt keeps the low 32
                // bits and toChar keeps the low 16 bits. The final toChar also keeps only the low
                // 16 bits of the combined XOR.
                out[position] = (current.code.toLong() xor dataChars[position].code.toLong()
                    xor (keyLong xor KEY_MASK)
                    xor (keyInt.toLong() xor KEY_MASK).toInt().toLong()
                    xor (keyChar.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                state.index = position + 1
            }
            return String(out)
        }

        /**
         * Updates the call counters before and after delegating to read. The parsed value is
         * returned unchanged.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SuggestHandleMutation.PoolExhaustedError {
            callCounterIn = (callCounterOut + 71) % 128
            val result = read(reader, customScalarAdapters)
            callCounterIn = (callCounterOut + 27) % 128
            return result
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SuggestHandleMutation.PoolExhaustedError) {
            val step = callCounterIn + 47
            callCounterOut = step % 128
            val parity = step % 2
            write(writer, customScalarAdapters, value)
            if (parity == 0) {
                val trap = 35 / 0
            }
            callCounterOut = (callCounterIn + 23) % 128
        }

        /**
         * Reads the single field through fieldNames. A missing or null value leads to
         * missingField, which raises an error naming the field.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SuggestHandleMutation.PoolExhaustedError {
            var value: String? = null

            loop@ while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            if (value != null) {
                return SuggestHandleMutation.PoolExhaustedError(
                    value = value
                )
            }

            // Decodes the field name again just for the error message. The offset and mask come
            // from platform calls rather than from the values used in init.
            val offset = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1962387740
            val packed = ExpandableListView.getPackedPositionForGroup(0)
            val mask = (if (packed < 0L) -1 else if (packed == 0L) 0 else 1).toChar()
            missingField(
                reader,
                decrypt(offset, "\uc657\u9792\u53c5\u1dc3\u8dc1\u235f\u2674", mask, "\u1c8b\uf7a9\u2474\u51ef",
                    "\u527d\u6caa\uf011\uc720").intern()
            )
        }

        /**
         * Decodes the field name again on every write instead of reusing fieldNames. The computed
         * offset and mask enter the cipher as described in decrypt.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SuggestHandleMutation.PoolExhaustedError) {
            callCounterIn = (callCounterOut + 37) % 128
            val offset = Color.red(0) + 1962387740
            val mask = TextUtils.getOffsetBefore("", 0).toChar()
            writer.name(
                decrypt(offset, "\uc657\u9792\u53c5\u1dc3\u8dc1\u235f\u2674", mask, "\u1c8b\uf7a9\u2474\u51ef",
                    "\u527d\u6caa\uf011\uc720").intern()
            )
            StringAdapter.toJson(writer, customScalarAdapters, value.value)
            callCounterOut = (callCounterIn + 35) % 128
        }
    }

    /**
     * Reads and writes the throttled error, which has one required string field whose name is
     * decoded at initialisation through a long-keyed cipher.
     */
    object ThrottledErrorAdapter : Adapter<SuggestHandleMutation.ThrottledError> {
        // Counters that steer the inserted branches
        private var decryptCounterIn = 0
        private var decryptCounterOut = 1
        /**
         * Set by initKeys. It is XORed with KEY_MASK to seed expand, and it is also passed
         * unchanged to the per-character method.
         */
        private var cipherKey = 0L
        private var callCounterOut = 1
        private var callCounterIn = 0
        private var initCounterIn = 1
        private var initCounterOut = 0
        private const val KEY_MASK = -0x49deb20134f7f3caL
        private val fieldNames: List<String>

        /**
         * As in the other error adapter, the key must be set before decrypt builds fieldNames. The
         * seed is -1, 0 or 1, depending on the sign of a platform timeout.
         */
        init {
            initKeys()
            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val seed = if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1
            fieldNames = listOf(decrypt("\u2281\u3fce\u8752\uab79\u22ec\u7174\u1a9f\u4797\u199c\ub5f2\u5e0d", seed).intern())
            val step = initCounterIn + 41
            initCounterOut = step % 128
            if (step % 2 != 0) {
                val trap = 52 / 0
            }
        }

        /**
         * Assigns the only key that decrypt uses. init calls it before decoding.
         */
        internal fun initKeys() {
            cipherKey = 7475301636048700137L
        }

        // Decodes an encoded field name
        private fun decrypt(data: String, seed: Int): String {
            val step = decryptCounterIn + 21
            decryptCounterOut = step % 128
            if (step % 2 == 0) {
                data.toCharArray()
                throw NullPointerException()
            }
            val chars = data.toCharArray()
            val state = LongCipherState()
            val decoded = LongCipherState.expand(cipherKey xor KEY_MASK, chars, seed)
            // Decoding starts at position 4. Positions 0 to 3 are only read, through position % 4,
            // to mix each later character.
            state.position = 4
            decryptCounterIn = (decryptCounterOut + 91) % 128
            // The loop body never increments state.position. It ends only because the second
            // reflected call, which receives state, moves position forward. If that call changed,
            // the loop could stop advancing.
            while (true) {
                val position = state.position
                if (position >= decoded.size) {
                    break
                }
                decryptCounterOut = (decryptCounterIn + 47) % 128
                state.offset = position - 4
                val offset = position - 4
                // For example, at position 6 the character there is XORed with the one at position
                // 2. That value, the offset 2 and the current key go to the reflected method.
                val mixed = (decoded[position].code xor decoded[position % 4].code).toLong()
                val keySnapshot = cipherKey
                val next = try {
                    var method: Any? = MethodCache.get(907550595)
                    if (method == null) {
                        val base = 112 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                        val group = MotionEvent.axisFromString("") + 60
                        val tag = (TextUtils.lastIndexOf("", '0', 0, 0) + 13677).toChar()
                        val longType = Long::class.javaPrimitiveType!!
                        method = MethodCache.load(
                            base, group, tag, 1573502573, false, "a",
                            arrayOf<Class<*>>(longType, longType, longType)
                        )
                    }
                    (method as Method).invoke(null, mixed, offset.toLong(), keySnapshot) as Char
                } catch (e: Throwable) {
                    // Unwraps the reflection wrapper so the original exception reaches the caller.
                    throw e.cause ?: e
                }
                decoded[position] = next
                try {
                    var method: Any? = MethodCache.get(1107906883)
                    if (method == null) {
                        val base = 112 - (Process.myTid() shr 22)
                        val group = KeyEvent.keyCodeFromString("") + 59
                        val length = PointF.length(0.0f, 0.0f)
                        method = MethodCache.load(
                            base, group,
                            ((if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 13676).toChar(), 702083245,
                            false, "c", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Leaves out the four prefix characters. For example, an 11-character array yields a
            // 7-character string.
            return String(decoded, 4, decoded.size - 4)
        }

        /**
         * Updates the call counters around read and returns its result.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SuggestHandleMutation.ThrottledError {
            callCounterIn = (callCounterOut + 69) % 128
            val result = read(reader, customScalarAdapters)
            val step = callCounterIn + 57
            callCounterOut = step % 128
            if (step % 2 == 0) {
                val trap = 19 / 0
            }
            return result
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SuggestHandleMutation.ThrottledError) {
            callCounterOut = (callCounterIn + 107) % 128
            write(writer, customScalarAdapters, value)
            val step = callCounterOut + 109
            callCounterIn = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * Reads the single field through fieldNames. A missing or null value leads to
         * missingField, which raises an error using the freshly decoded name.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SuggestHandleMutation.ThrottledError {
            var reason: String? = null
            loop@ while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> reason = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            if (reason != null) {
                return SuggestHandleMutation.ThrottledError(
                    reason = reason
                )
            }

            // The seed comes from a platform value shifted right by 16 bits, plus 1. It is the
            // argument that decrypt hands to expand.
            val seed = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1
            missingField(reader, decrypt("\u2281\u3fce\u8752\uab79\u22ec\u7174\u1a9f\u4797\u199c\ub5f2\u5e0d", seed).intern())
        }

        /**
         * Decodes the field name on each write and then writes the reason string under it. The
         * counters are updated before and after.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SuggestHandleMutation.ThrottledError) {
            callCounterOut = (callCounterIn + 105) % 128
            val seed = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1
            writer.name(decrypt("\u2281\u3fce\u8752\uab79\u22ec\u7174\u1a9f\u4797\u199c\ub5f2\u5e0d", seed).intern())
            StringAdapter.toJson(writer, customScalarAdapters, value.reason)
            callCounterIn = (callCounterOut + 29) % 128
        }
    }

    /**
     * Reads and writes the successful result: a suggested handle string and an integer delay in
     * milliseconds. Both fields are required.
     */
    object SuggestedHandleAdapter : Adapter<SuggestHandleMutation.SuggestedHandle> {
        private val fieldNames = listOf(
            "handle",
            "nextAvailableAfterMillis"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SuggestHandleMutation.SuggestedHandle {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SuggestHandleMutation.SuggestedHandle) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * Collects both fields in any order they arrive. Each missing one goes to missingField, so
         * a SuggestedHandle is built only when both were present.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SuggestHandleMutation.SuggestedHandle {
            var handle: String? = null
            var nextAvailableAfterMillis: Int? = null

            loop@ while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> handle = StringAdapter.fromJson(reader, customScalarAdapters)
                    // This field is read with IntAdapter, so its value must be a JSON number that
                    // fits in an Int.
                    1 -> nextAvailableAfterMillis = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            if (handle == null) {
                missingField(reader, "handle")
            }
            if (nextAvailableAfterMillis == null) {
                missingField(reader, "nextAvailableAfterMillis")
            }

            return SuggestHandleMutation.SuggestedHandle(
                handle = handle,
                nextAvailableAfterMillis = nextAvailableAfterMillis
            )
        }

        /**
         * Writes the fields in a fixed order, handle first and then nextAvailableAfterMillis. No
         * begin or end object calls are made here, because the caller owns the enclosing object.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SuggestHandleMutation.SuggestedHandle) {
            writer.name("handle")
            StringAdapter.toJson(writer, customScalarAdapters, value.handle)
            writer.name("nextAvailableAfterMillis")
            IntAdapter.toJson(writer, customScalarAdapters, value.nextAvailableAfterMillis)
        }
    }
}
