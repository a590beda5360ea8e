/*
 * Converts the JSON response of the mark-as-read mutation to and from UnlockedMarkAsReadMutation
 * model objects through Apollo's Adapter interface. Data reads the top-level list and wraps each
 * element in a buffered object adapter. The element adapter reads __typename first, then rewinds
 * the reader once for each fragment whose type condition matches and hands the same object to that
 * fragment's adapter. Both error-fragment adapters build their second response name with a private
 * decode routine, once in their initializer and again on every write. Their counters are mutable
 * fields shared by all callers.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.cipher.state.IndexCursor
import com.cipher.state.PairCursor
import com.netflix.mediaclient.reflect.MethodCache
import com.netflix.nfgsdk.internal.graphql.data.UnlockedMarkAsReadMutation
import java.lang.reflect.Method

object UnlockedMarkAsReadMutation_ResponseAdapter {
    /**
     * Adapter for one element of the result list. The element is a polymorphic object whose shape
     * is known only from __typename, so any of its three fragment fields may be filled, depending
     * on the type.
     */
    object NgpAchievement_unlockedMarkAsRead : Adapter<UnlockedMarkAsReadMutation.NgpAchievement_unlockedMarkAsRead> {
        /**
         * Only __typename is matched here. Any other key, or the end of the object, makes
         * selectName return a non-zero result, which is the signal to branch into the fragments.
         */
        private val typenameKeys: List<String> = listOf("__typename")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnlockedMarkAsReadMutation.NgpAchievement_unlockedMarkAsRead {
            // Each fragment variable is assigned in every path before the return, so none needs an
            // initial value.
            var markAsReadSuccess: UnlockedMarkAsReadMutation.OnNGPAchievement_MarkAsReadSuccess?
            var unknownAchievementError: UnlockedMarkAsReadMutation.OnNGPAchievement_UnknownAchievementError?
            var achievementLockedError: UnlockedMarkAsReadMutation.OnNGPAchievement_AchievementLockedError?
            var __typename: String? = null
            // Reads keys until the first one that isn't __typename. The JSON must list __typename
            // before every other field, or the branch below throws.
            while (true) {
                val selectName = reader.selectName(typenameKeys)
                if (selectName == 0) {
                    __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                } else if (__typename == null) {
                    // Reached when another key, or the end of the object, comes before __typename.
                    // No fragment can be chosen without it.
                    throw IllegalStateException("__typename was not found".toString())
                } else {
                    // evaluate checks the type condition against __typename, together with the
                    // false variables and deferred fragment identifiers held by
                    // customScalarAdapters. For example, a __typename of
                    // NGPAchievement_MarkAsReadSuccess selects this branch, and the two error
                    // fragments stay null unless their own conditions also match.
                    if (possibleTypes("NGPAchievement_MarkAsReadSuccess").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                        // Rewinding puts the reader back at the start of the object, so the
                        // fragment adapter sees every field, including __typename. This relies on
                        // the buffered reader that Data sets up through obj(true).
                        reader.rewind()
                        markAsReadSuccess = OnNGPAchievement_MarkAsReadSuccess.fromJson(reader, customScalarAdapters)
                    } else {
                        markAsReadSuccess = null
                    }
                    if (possibleTypes("NGPAchievement_UnknownAchievementError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                        reader.rewind()
                        unknownAchievementError = OnNGPAchievement_UnknownAchievementError.read(reader, customScalarAdapters)
                    } else {
                        unknownAchievementError = null
                    }
                    if (possibleTypes("NGPAchievement_AchievementLockedError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                        reader.rewind()
                        achievementLockedError = OnNGPAchievement_AchievementLockedError.read(reader, customScalarAdapters)
                    } else {
                        achievementLockedError = null
                    }
                    // Returns on the first pass through this branch, so every field other than
                    // __typename is read only by the fragment adapters.
                    return UnlockedMarkAsReadMutation.NgpAchievement_unlockedMarkAsRead(__typename, markAsReadSuccess, unknownAchievementError, achievementLockedError)
                }
            }
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnlockedMarkAsReadMutation.NgpAchievement_unlockedMarkAsRead) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * Writes the fields flat into the object the caller has already opened: __typename first,
         * then the fields of each non-null fragment into that same object. This mirrors how
         * fromJson reads every fragment from one object.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnlockedMarkAsReadMutation.NgpAchievement_unlockedMarkAsRead) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            if (value.onNGPAchievement_MarkAsReadSuccess != null) {
                OnNGPAchievement_MarkAsReadSuccess.write(writer, customScalarAdapters, value.onNGPAchievement_MarkAsReadSuccess)
            }
            if (value.onNGPAchievement_UnknownAchievementError != null) {
                OnNGPAchievement_UnknownAchievementError.write(writer, customScalarAdapters, value.onNGPAchievement_UnknownAchievementError)
            }
            if (value.onNGPAchievement_AchievementLockedError != null) {
                OnNGPAchievement_AchievementLockedError.write(writer, customScalarAdapters, value.onNGPAchievement_AchievementLockedError)
            }
        }
    }

    /**
     * Adapter for the locked-achievement error fragment. Its second response name is not a literal
     * but the output of decode.
     */
    object OnNGPAchievement_AchievementLockedError : Adapter<UnlockedMarkAsReadMutation.OnNGPAchievement_AchievementLockedError> {
        /**
         * The step and parity pairs are counters rewritten modulo 128 as methods run. In this
         * adapter no output character or JSON value is computed from them.
         */
        private var decodeStep: Int = 0
        private var decodeParity: Int = 1
        private var adapterStep: Int = 0
        private var adapterParity: Int = 1
        /**
         * Character table read by decode. It is filled by loadCipherTable, which must run before
         * decode.
         */
        private var cipherTable: CharArray? = null
        private var initStep: Int = 1
        private var initParity: Int = 0
        /**
         * Names matched by read, in index order: index 0 is achievementName, and index 1 is the
         * decoded name whose value fills optionalText.
         */
        private val responseNames: List<String>

        /**
         * Order matters here: the table must be loaded before decode reads it, and responseNames
         * must be set before read can use it.
         */
        init {
            loadCipherTable()
            // The second response name is stored encoded.
            val decodeParams = intArrayOf()
            val decoded = arrayOfNulls<Any>(1)
            decode("", decodeParams, false, decoded)
            // intern returns the canonical String instance, so this list and the name that write
            // interns later refer to the same instance whenever the two decoded strings are equal.
            responseNames = listOf("achievementName", (decoded[0] as String).intern())
            initParity = (initStep + 19) % 128
        }

        /**
         * Replaces the table on every call. decode maps each table entry again on each call
         * instead of caching the mapped result.
         */
        internal fun loadCipherTable() {
            cipherTable = charArrayOf()
        }

        // Decodes an obfuscated string from the character table using offset, length, shift and rotation parameters.
        private fun decode(encoded: String?, params: IntArray, reverse: Boolean, out: Array<Any?>) {
            // Parameter layout: params[0] is the start offset into the table, params[1] the output
            // length, params[2] the amount subtracted from each character, and params[3] the
            // rotation.
            val step = decodeStep + 77
            decodeParity = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            // Each byte of encoded acts as a per-position flag. A byte of 1 routes that position
            // to one two-argument method, and any other value routes it to the other. A null
            // encoded skips this stage and keeps the raw table slice.
            val flags: ByteArray? = encoded?.toByteArray(charset("ISO-8859-1"))
            val cursor = IndexCursor()
            val start = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            // The table is first passed character by character through a method obtained from
            // MethodCache. The results go into a new array, so cipherTable itself is left
            // unchanged.
            var table = cipherTable
            if (table != null) {
                val mapped = CharArray(table.size)
                for (index in table.indices) {
                    val source = table[index]
                    val mappedChar: Char = try {
                        // lookup is tried first, and resolve only when it yields null. The method
                        // is invoked statically, with a null receiver, on the character code, and
                        // its Char result is stored at the same index.
                        var method = MethodCache.lookup(-1545032837)
                        if (method == null) {
                            method = MethodCache.resolve(
                                112 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                59 - TextUtils.indexOf("", ""),
                                ((Process.myPid() shr 22) + 13676).toChar(),
                                -935785835, false, "", arrayOf<Class<*>>(Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, source.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps exceptions thrown by the target in
                        // InvocationTargetException. Rethrowing the cause passes the target's own
                        // exception to the caller.
                        throw e.cause ?: e
                    }
                    mapped[index] = mappedChar
                }
                table = mapped
            }
            var chars = CharArray(length)
            // Takes length characters starting at start. Start plus length must stay within the
            // table, or arraycopy throws IndexOutOfBoundsException.
            System.arraycopy(table, start, chars, 0, length)
            if (flags != null) {
                val transformed = CharArray(length)
                cursor.position = 0
                // previous holds the last produced character and starts at U+0000. Each output
                // character is computed from the one before it, so positions must be processed in
                // order.
                var previous = '\u0000'
                while (true) {
                    val index = cursor.position
                    if (index >= length) {
                        chars = transformed
                        break
                    }
                    if (flags[index].toInt() == 1) {
                        val current = chars[index]
                        val result: Char = try {
                            var method = MethodCache.lookup(-1572673529)
                            if (method == null) {
                                val first = ExpandableListView.getPackedPositionGroup(0L) + 112
                                val elapsedCpuTime = Process.getElapsedCpuTime()
                                val second = 60 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
                                val key = (View.MeasureSpec.makeMeasureSpec(0, 0) + 13676).toChar()
                                method = MethodCache.resolve(first, second, key, -913094167, false, "",
                                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE))
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        transformed[index] = result
                    } else {
                        val current = chars[index]
                        val result: Char = try {
                            var method = MethodCache.lookup(202333833)
                            if (method == null) {
                                val first = TextUtils.indexOf("", "", 0) + 112
                                val second = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 59
                                val key = (13676 - (Process.myPid() shr 22)).toChar()
                                method = MethodCache.resolve(first, second, key, 1742667623, false, "",
                                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE))
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        transformed[index] = result
                    }
                    // previous is read from the output slot just written, before the cursor moves.
                    previous = transformed[cursor.position]
                    // The loop ends only when cursor.position reaches length, and nothing else in
                    // the loop body writes cursor.position. This call, which receives the cursor,
                    // is therefore what advances it.
                    try {
                        var method = MethodCache.lookup(19540040)
                        if (method == null) {
                            val first = Color.alpha(0) + 112
                            val second = View.MeasureSpec.getSize(0) + 59
                            val maxVolume = AudioTrack.getMaxVolume()
                            method = MethodCache.resolve(first, second,
                                ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 13675).toChar(),
                                1794869670, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // Rotates left by rotation places. With length 5, rotation 2 and chars abcde,
            // copy[0..2) lands at 3..5 and copy[2..5) lands at 0..3, giving cdeab. rotation must
            // not exceed length, or split goes negative and arraycopy throws.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reverses the characters by reading chars[length - index - 1]. With length 4, abcd
            // becomes dcba.
            if (reverse) {
                decodeStep = (decodeParity + 99) % 128
                val reversed = CharArray(length)
                cursor.position = 0
                while (true) {
                    var index = cursor.position
                    if (index >= length) {
                        break
                    }
                    decodeStep = (decodeParity + 31) % 128
                    reversed[index] = chars[length - index - 1]
                    index++
                    cursor.position = index
                }
                chars = reversed
            }
            // Subtracts params[2] from every character. For example, with a shift of 3, d (100)
            // becomes a (97).
            if (shift > 0) {
                cursor.position = 0
                while (true) {
                    var index = cursor.position
                    if (index >= length) {
                        break
                    }
                    decodeParity = (decodeStep + 1) % 128
                    chars[index] = chars[index] - params[2]
                    index++
                    cursor.position = index
                }
            }
            // The result is handed back through out[0] rather than as a return value, and callers
            // cast it to String.
            out[0] = String(chars)
        }

        /**
         * Delegates to read. The counter updates around the call do not touch the reader or the
         * result.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnlockedMarkAsReadMutation.OnNGPAchievement_AchievementLockedError {
            adapterStep = (adapterParity + 33) % 128
            val result: UnlockedMarkAsReadMutation.OnNGPAchievement_AchievementLockedError = read(reader, customScalarAdapters)
            val step = adapterStep + 33
            adapterParity = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return result
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnlockedMarkAsReadMutation.OnNGPAchievement_AchievementLockedError) {
            adapterParity = (adapterStep + 21) % 128
            write(writer, customScalarAdapters, value)
            adapterParity = (adapterStep + 45) % 128
        }

        /**
         * Writes achievementName, then the decoded second name followed by optionalText. decode
         * runs again on every call, with the same arguments the initializer passes.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnlockedMarkAsReadMutation.OnNGPAchievement_AchievementLockedError) {
            adapterParity = (adapterStep + 77) % 128
            writer.name("achievementName")
            StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)
            val decodeParams = intArrayOf()
            val decoded = arrayOfNulls<Any>(1)
            decode("", decodeParams, false, decoded)
            writer.name((decoded[0] as String).intern())
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.optionalText)
            adapterParity = (adapterStep + 103) % 128
        }

        /**
         * Loops over the object's keys. Index 0 fills achievementName, index 1 fills optionalText,
         * and any other result ends the object. achievementName is required, so its absence raises
         * through missingField, while optionalText may stay null. If a key repeats, the last value
         * wins.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnlockedMarkAsReadMutation.OnNGPAchievement_AchievementLockedError {
            var achievementName: String? = null
            var optionalText: String? = null
            while (true) {
                val selectName = reader.selectName(responseNames)
                if (selectName == 0) {
                    achievementName = StringAdapter.fromJson(reader, customScalarAdapters)
                } else if (selectName != 1) {
                    if (achievementName == null) {
                        missingField(reader, "achievementName")
                    }
                    return UnlockedMarkAsReadMutation.OnNGPAchievement_AchievementLockedError(achievementName, optionalText)
                } else {
                    optionalText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                }
            }
        }
    }

    /**
     * Top-level adapter for the mutation's data object, which holds one required field: a list of
     * results.
     */
    object Data : Adapter<UnlockedMarkAsReadMutation.Data> {
        private val keyNames: List<String> = listOf("ngpAchievement_unlockedMarkAsRead")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnlockedMarkAsReadMutation.Data {
            var unlockedMarkAsRead: List<UnlockedMarkAsReadMutation.NgpAchievement_unlockedMarkAsRead>? = null
            // The loop stops at the first result other than 0. If the key appears twice, the later
            // list replaces the earlier one.
            while (reader.selectName(keyNames) == 0) {
                // obj(true) buffers each list element, so
                // NgpAchievement_unlockedMarkAsRead.fromJson can rewind into it for its fragments.
                // list() applies that to every element in order.
                unlockedMarkAsRead = NgpAchievement_unlockedMarkAsRead.obj(true).list().fromJson(reader, customScalarAdapters)
            }
            // If the key never appeared, the variable is still null and missingField raises the
            // error.
            if (unlockedMarkAsRead == null) {
                missingField(reader, "ngpAchievement_unlockedMarkAsRead")
            }
            return UnlockedMarkAsReadMutation.Data(unlockedMarkAsRead)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnlockedMarkAsReadMutation.Data) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * Writes the single field with the same obj(true).list() composition that fromJson uses.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnlockedMarkAsReadMutation.Data) {
            writer.name("ngpAchievement_unlockedMarkAsRead")
            NgpAchievement_unlockedMarkAsRead.obj(true).list().toJson(writer, customScalarAdapters, value.ngpAchievement_unlockedMarkAsRead)
        }
    }

    /**
     * Adapter for the unknown-achievement error fragment. Like the locked-error adapter, it gets
     * its second response name from decode, which here uses four round keys.
     */
    object OnNGPAchievement_UnknownAchievementError : Adapter<UnlockedMarkAsReadMutation.OnNGPAchievement_UnknownAchievementError> {
        private var decodeStep: Int = 0
        private var decodeParity: Int = 1
        /**
         * key0 to key3 are the round keys read by decode. They stay U+0000 until loadRoundKeys
         * runs, which the initializer does first.
         */
        private var key2: Char = '\u0000'
        private var adapterStep: Int = 0
        private var adapterParity: Int = 1
        private var key0: Char = '\u0000'
        private var key3: Char = '\u0000'
        private var key1: Char = '\u0000'
        private var initStep: Int = 0
        private var initParity: Int = 1
        private val keyNames: List<String>

        /**
         * The round keys must be loaded before decode runs, and keyNames must be set before read
         * can use it.
         */
        init {
            loadRoundKeys()
            // The second response name is stored encoded.
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            // complexToFraction of zero data is 0.0, so the sign term is 0 and the length passed
            // to decode is 7.
            val length = 7 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
            val decoded = arrayOfNulls<Any>(1)
            decode("", length, decoded)
            keyNames = listOf("achievementName", (decoded[0] as String).intern())
            val step = initStep + 105
            initParity = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
        }

        internal fun loadRoundKeys() {
            key2 = '\u4ad9'
            key3 = '\u0d3d'
            key0 = '\u9c49'
            key1 = '\ua9d5'
        }

        // Decodes an obfuscated string in two-character blocks over 16 rounds.
        private fun decode(encoded: String?, length: Int, out: Array<Any?>) {
            val step = decodeStep + 89
            decodeParity = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            val input: CharArray?
            if (encoded != null) {
                input = encoded.toCharArray()
                decodeParity = (decodeStep + 5) % 128
            } else {
                input = null
            }
            val cursor = PairCursor()
            // Because of input!!, a null encoded string fails here with NullPointerException.
            val output = CharArray(input!!.size)
            cursor.position = 0
            val block = CharArray(2)
            decodeParity = (decodeStep + 45) % 128
            while (true) {
                var position = cursor.position
                if (position >= input.size) {
                    break
                }
                val blockStep = decodeStep + 85
                decodeParity = blockStep % 128
                // sum restarts at 58224 for every block and drops by 40503 each round. After the
                // 16 rounds it is 58224 − 16 × 40503 = −589824.
                var sum = 58224
                if (blockStep % 2 == 0) {
                    block[0] = input[position]
                    block[1] = input[position]
                } else {
                    block[0] = input[position]
                    position++
                    block[1] = input[position]
                }
                // Each round first replaces block[1] using the current block[0], then replaces
                // block[0] using that new block[1]. The order cannot be swapped, because the
                // second step reads the first step's output.
                var round = 0
                while (round < 16) {
                    decodeStep = (decodeParity + 59) % 128
                    val right = block[1]
                    val left = block[0]
                    // mixed combines left plus sum with left shifted four bits plus a value
                    // derived from key0, and shifted moves left's upper bits down five places.
                    // Both go, with the right half and key1, into the resolved four-argument
                    // method, whose Char result becomes the new right half.
                    val mixed = (left.code + sum) xor ((left.code shl 4) + (key0.code.toLong() xor 0x2d19cdd571861332L).toInt().toChar().code)
                    val shifted = left.code ushr 5
                    val roundKey = key1
                    val newRight: Char = try {
                        var method = MethodCache.lookup(-1394576858)
                        if (method == null) {
                            val first = 112 - (Process.myPid() shr 22)
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val second = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 59
                            val key = (13676 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar()
                            method = MethodCache.resolve(first, second, key, -953035832, false, "",
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE))
                        }
                        (method as Method).invoke(null, right.code, mixed, shifted, roundKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[1] = newRight
                    val currentLeft = block[0]
                    // Repeats the same mixing from the new right half, using key2 and key3 in
                    // place of key0 and key1. The result becomes the new left half.
                    val mixedRight = (newRight.code + sum) xor ((newRight.code shl 4) + (key2.code.toLong() xor 0x2d19cdd571861332L).toInt().toChar().code)
                    val shiftedRight = newRight.code ushr 5
                    val secondRoundKey = key3
                    val newLeft: Char = try {
                        var method = MethodCache.lookup(-1394576858)
                        if (method == null) {
                            val first = 111 - ImageFormat.getBitsPerPixel(0)
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val second = 60 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
                            val uptimeMillisAgain = SystemClock.uptimeMillis()
                            val key = ((if (uptimeMillisAgain < 0L) -1 else if (uptimeMillisAgain == 0L) 0 else 1) + 13675).toChar()
                            method = MethodCache.resolve(first, second, key, -953035832, false, "",
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE))
                        }
                        (method as Method).invoke(null, currentLeft.code, mixedRight, shiftedRight, secondRoundKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    sum -= 40503
                    round++
                }
                // Both halves of the finished block are stored at the cursor's position and the
                // slot after it, so the cursor must point at the block's first character here.
                val outIndex = cursor.position
                output[outIndex] = block[0]
                output[outIndex + 1] = block[1]
                // The outer loop ends only when cursor.position reaches input.size, and no other
                // line in the loop writes cursor.position. This call, which is handed the cursor,
                // is therefore what moves it to the next block.
                try {
                    var method = MethodCache.lookup(1290480206)
                    if (method == null) {
                        method = MethodCache.resolve((ViewConfiguration.getTapTimeout() shr 16) + 112,
                            59 - TextUtils.getOffsetBefore("", 0),
                            (13675 - TextUtils.indexOf("", '0', 0, 0)).toChar(), 658148256, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Keeps only the first length characters of the output and drops anything after them.
            out[0] = String(output, 0, length)
        }

        /**
         * Delegates to read. The counter updates around the call do not affect the result.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnlockedMarkAsReadMutation.OnNGPAchievement_UnknownAchievementError {
            adapterParity = (adapterStep + 37) % 128
            val valid: UnlockedMarkAsReadMutation.OnNGPAchievement_UnknownAchievementError = read(reader, customScalarAdapters)
            adapterParity = (adapterStep + 81) % 128
            return valid
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnlockedMarkAsReadMutation.OnNGPAchievement_UnknownAchievementError) {
            adapterStep = (adapterParity + 125) % 128
            write(writer, customScalarAdapters, value)
            adapterStep = (adapterParity + 119) % 128
        }

        /**
         * Writes achievementName, then the decoded second name and optionalText.
         * MotionEvent.axisFromString returns -1 for a name that is not an axis, so the length
         * passed to decode is 7, the same as in the initializer.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnlockedMarkAsReadMutation.OnNGPAchievement_UnknownAchievementError) {
            adapterStep = (adapterParity + 39) % 128
            writer.name("achievementName")
            StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)
            val length = 6 - MotionEvent.axisFromString("")
            val decoded = arrayOfNulls<Any>(1)
            decode("", length, decoded)
            writer.name((decoded[0] as String).intern())
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.optionalText)
            adapterStep = (adapterParity + 115) % 128
        }

        /**
         * Same key loop as the locked-error read: indexes 0 and 1 fill the two fields, any other
         * result ends the object, and only achievementName is required.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnlockedMarkAsReadMutation.OnNGPAchievement_UnknownAchievementError {
            var achievementName: String? = null
            var optionalText: String? = null
            while (true) {
                val selectName = reader.selectName(keyNames)
                if (selectName == 0) {
                    achievementName = StringAdapter.fromJson(reader, customScalarAdapters)
                } else if (selectName != 1) {
                    if (achievementName == null) {
                        missingField(reader, "achievementName")
                    }
                    return UnlockedMarkAsReadMutation.OnNGPAchievement_UnknownAchievementError(achievementName, optionalText)
                } else {
                    optionalText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                }
            }
        }
    }

    /**
     * Adapter for the success fragment, whose three fields are all required. readAt goes through
     * AnyAdapter, so it is kept as whatever untyped JSON value arrives rather than being parsed
     * into a date type.
     */
    object OnNGPAchievement_MarkAsReadSuccess : Adapter<UnlockedMarkAsReadMutation.OnNGPAchievement_MarkAsReadSuccess> {
        private val keyNames: List<String> = listOf("achievementName", "idempotentKey", "readAt")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnlockedMarkAsReadMutation.OnNGPAchievement_MarkAsReadSuccess {
            var readAt: Any? = null
            var achievementName: String? = null
            var idempotentKey: String? = null
            // Index 0 and index 1 read strings, index 2 reads readAt, and any other result ends
            // the object. All three fields must have been seen, or missingField raises for the
            // first absent one in the order checked.
            while (true) {
                val selectName = reader.selectName(keyNames)
                if (selectName == 0) {
                    achievementName = StringAdapter.fromJson(reader, customScalarAdapters)
                } else if (selectName == 1) {
                    idempotentKey = StringAdapter.fromJson(reader, customScalarAdapters)
                } else if (selectName != 2) {
                    if (achievementName == null) {
                        missingField(reader, "achievementName")
                    }
                    if (idempotentKey == null) {
                        missingField(reader, "idempotentKey")
                    }
                    if (readAt == null) {
                        missingField(reader, "readAt")
                    }
                    return UnlockedMarkAsReadMutation.OnNGPAchievement_MarkAsReadSuccess(achievementName, idempotentKey, readAt)
                } else {
                    readAt = AnyAdapter.fromJson(reader, customScalarAdapters)
                }
            }
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnlockedMarkAsReadMutation.OnNGPAchievement_MarkAsReadSuccess) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * Writes the three fields in the same order as keyNames. The StringAdapter reference is
         * taken once and reused for both string fields.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnlockedMarkAsReadMutation.OnNGPAchievement_MarkAsReadSuccess) {
            writer.name("achievementName")
            val stringAdapter = StringAdapter
            stringAdapter.toJson(writer, customScalarAdapters, value.achievementName)
            writer.name("idempotentKey")
            stringAdapter.toJson(writer, customScalarAdapters, value.idempotentKey)
            writer.name("readAt")
            AnyAdapter.toJson(writer, customScalarAdapters, value.readAt)
        }
    }

}
