/*
 * Builds, once at object load, the selection for the ngpLogout field, whose result is told apart
 * by __typename: NGPLogoutSuccess carries one required string whose field name comes from
 * decodeString at run time, and NGPLogoutFailure carries a required reason. The init block resets
 * the character table through CompositeMetrics() before decoding, because decodeString reads that
 * table. decodeString builds text from a slice of the table through reflective per-character
 * calls, then optional rotation, reversal and subtraction stages. getMetric() returns the finished
 * list.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.decoder.state.getLatestDiff
import com.netflix.mediaclient.reflection.isValid
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.mark
import java.lang.reflect.Method

/** Selection fields of the "ngpLogout" GraphQL operation */
public object CpuMetricsCollector {
    /**
     * stateCounter and branchCounter are rewritten modulo 128 throughout, so they stay in 0..127,
     * and their parity picks between alternative branches.
     */
    private var stateCounter: Int = 0
    private var branchCounter: Int = 1
    /**
     * equals is only read, in getMetric; its starting value of 0 sets the step there.
     */
    private var equals: Int = 0
    private var getMetrics: Int = 1
    /**
     * setIsValid is the character table decodeString slices from; CompositeMetrics() assigns it
     * and decodeString only reads it.
     */
    private var setIsValid: CharArray? = null
    private var toString: Int = 1
    private var initCounter: Int = 0
    /**
     * metric is assigned once, in init, so getMetric hands out the same list instance every time.
     */
    private val metric: List<CompiledSelection>

    init {
        // Must come before decodeString, which reads the table this call installs.
        CompositeMetrics()

        val keyIndexes = intArrayOf()
        val decoded = arrayOfNulls<Any>(1)
        decodeString("", keyIndexes, false, decoded)
        // The decoded text names the second field of the success branch, and intern() returns the
        // pooled String for that text. The cast holds because decodeString always stores a String
        // in slot 0.
        val keyField = (decoded[0] as String).intern()

        val reasonField = "reason"

        val logoutResponseType = mark.CompositeMetrics.set()

        val keyFields = listOf(
            CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
            CompiledField.Builder(keyField, GraphQLString.type.notNull()).build()
        )

        val reasonFields = listOf(
            CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
            CompiledField.Builder(reasonField, GraphQLString.type.notNull()).build()
        )

        // Each fragment applies only when __typename equals its single listed type: success yields
        // the decoded field, failure yields reason.
        val ngpLogoutSuccess = CompiledFragment.Builder("NGPLogoutSuccess", listOf("NGPLogoutSuccess")).selections(keyFields).build()
        val ngpLogoutFailure = CompiledFragment.Builder("NGPLogoutFailure", listOf("NGPLogoutFailure")).selections(reasonFields).build()

        // __typename is requested at this level too so the parser can choose the matching
        // fragment.
        val logoutFields = listOf<CompiledSelection>(
            CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
            ngpLogoutSuccess,
            ngpLogoutFailure
        )

        val logout = CompiledField.Builder("ngpLogout", logoutResponseType).selections(logoutFields).build()

        metric = listOf(logout)
        // With getMetrics at 1, initCounter becomes (1 + 123) % 128 = 124.
        initCounter = (getMetrics + 123) % 128
    }

    /** Resets the encoded character table */
    @JvmStatic
    internal fun CompositeMetrics() {
        // Installs an empty table; the table branch in decodeString then runs but yields an empty
        // array.
        setIsValid = charArrayOf()
    }

    /**
     * Decodes a string from the character table using the offsets in [params]
     * and stores the result in out[0].
     */
    private fun decodeString(input: String?, params: IntArray, reverse: Boolean, out: Array<Any?>) {
        // input maps byte for byte through ISO_8859_1, one byte per character, and each byte later
        // selects how its position is decoded; a null input skips that per-character stage.
        val bytes: ByteArray? = if (input != null) {
            branchCounter = (stateCounter + 97) % 128
            input.toByteArray(Charsets.ISO_8859_1)
        } else {
            null
        }
        // state serves as a shared cursor: its CompositeMetrics property holds the current index
        // for every loop below.
        val state = getLatestDiff()
        // offset and length choose the table slice, shift drives the final subtraction stage and
        // rotate the rotation stage.
        val offset = params[0]
        val length = params[1]
        val shift = params[2]
        val rotate = params[3]
        var table = setIsValid
        // Each table character is first passed through a reflected one-argument method into a
        // fresh array; setIsValid itself is left unchanged.
        if (table != null) {
            branchCounter = (stateCounter + 67) % 128
            val decodedTable = CharArray(table.size)
            for (index in table.indices) {
                val ch = table[index]
                val decodedChar = try {
                    // The Method is looked up by id through isValid.getMetric and, when that gives
                    // null, obtained from isValid.diff with the computed arguments and the
                    // parameter type list, then invoked statically.
                    var method: Any? = isValid.getMetric(-1545032837)
                    if (method == null) {
                        val uptime = SystemClock.uptimeMillis()
                        method = isValid.diff(
                            112 - KeyEvent.keyCodeFromString(""),
                            59 - TextUtils.getCapsMode("", 0, 0),
                            (13677 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)).toChar(),
                            -935785835, false, "",
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, ch.code) as Char
                } catch (e: Throwable) {
                    // Rethrows the cause, so an exception raised inside the reflected method
                    // surfaces rather than the reflection wrapper.
                    throw e.cause ?: e
                }
                decodedTable[index] = decodedChar
            }
            table = decodedTable
        }
        var chars = CharArray(length)
        // offset + length must fit inside the table, or arraycopy throws.
        System.arraycopy(table, offset, chars, 0, length)
        if (bytes != null) {
            val result = CharArray(length)
            // Resets the shared cursor before walking the slice.
            state.CompositeMetrics = 0
            var previous = '\u0000'
            // This loop never advances state.CompositeMetrics itself; it ends only once the
            // reflected call at its bottom has moved the cursor to length.
            while (true) {
                val index = state.CompositeMetrics
                if (index >= length) {
                    chars = result
                    break
                }
                // A byte of 1 selects the two-argument method under one id and any other byte the
                // method under another id; both receive the current character and the previous
                // decoded one.
                if (bytes[index].toInt() == 1) {
                    // The parity of branchCounter + 87 chooses between two ways of obtaining the
                    // method with the same id.
                    val step = branchCounter + 87
                    stateCounter = step % 128
                    if (step % 2 != 0) {
                        val current = chars[index]
                        val decodedChar = try {
                            var method: Any? = isValid.getMetric(-1572673529)
                            if (method == null) {
                                method = isValid.diff(
                                    TextUtils.indexOf("", '0', 0) + 113,
                                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 59,
                                    (Color.blue(0) + 13676).toChar(),
                                    -913094167, false, "",
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        result[index] = decodedChar
                        @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
                        val unused = 49 / 0
                    } else {
                        val current = chars[index]
                        val decodedChar = try {
                            var method: Any? = isValid.getMetric(-1572673529)
                            if (method == null) {
                                method = isValid.diff(
                                    112 - ((Process.getThreadPriority(0) + 20) shr 6),
                                    (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 59,
                                    ((ViewConfiguration.getLongPressTimeout() shr 16) + 13676).toChar(),
                                    -913094167, false, "",
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        result[index] = decodedChar
                    }
                } else {
                    val current = chars[index]
                    val decodedChar = try {
                        var method: Any? = isValid.getMetric(202333833)
                        if (method == null) {
                            method = isValid.diff(
                                112 - View.resolveSize(0, 0),
                                TextUtils.indexOf("", "") + 59,
                                (13676 - ((Process.getThreadPriority(0) + 20) shr 6)).toChar(),
                                1742667623, false, "",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, current.code, previous.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    result[index] = decodedChar
                }
                // Each decoded character becomes previous for the next position, so every output
                // depends on the one before it; the first position sees the zero character.
                previous = result[state.CompositeMetrics]
                // Called with state as both arguments after each character.
                try {
                    var method: Any? = isValid.getMetric(19540040)
                    if (method == null) {
                        val pointLength = PointF.length(0.0f, 0.0f)
                        method = isValid.diff(
                            (ViewConfiguration.getTouchSlop() shr 8) + 112,
                            Gravity.getAbsoluteGravity(0, 0) + 59,
                            (13676 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)).toChar(),
                            1794869670, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }
        // Left-rotates by rotate: with length 5 and rotate 2, abcde becomes cdeab. rotate must not
        // exceed length, or split goes negative and arraycopy throws.
        if (rotate > 0) {
            branchCounter = (stateCounter + 5) % 128
            val copy = CharArray(length)
            System.arraycopy(chars, 0, copy, 0, length)
            val split = length - rotate
            System.arraycopy(copy, 0, chars, split, rotate)
            System.arraycopy(copy, rotate, chars, 0, split)
            stateCounter = (branchCounter + 25) % 128
        }
        // On the odd-step path each position takes its mirror, so for length 4 position 0 takes
        // chars[3] and position 3 takes chars[0].
        if (reverse) {
            stateCounter = (branchCounter + 9) % 128
            val reversed = CharArray(length)
            outer@ while (true) {
                state.CompositeMetrics = 0
                while (true) {
                    var index = state.CompositeMetrics
                    if (index < length) {
                        val step = stateCounter + 123
                        branchCounter = step % 128
                        if (step % 2 == 0) {
                            reversed[index] = chars[length % index]
                            break
                        }
                        reversed[index] = chars[length - index - 1]
                        index++
                        state.CompositeMetrics = index
                        continue
                    }
                    chars = reversed
                    break@outer
                }
            }
        }
        // In the even-step branch each code drops by params[2], so a shift of 3 turns d (100) into
        // a (97), and only that branch advances the index; the other shifts the code right by
        // params[5] and stays on the same index.
        if (shift > 0) {
            stateCounter = (branchCounter + 65) % 128
            state.CompositeMetrics = 0
            while (true) {
                var index = state.CompositeMetrics
                if (index >= length) {
                    break
                }
                val step = branchCounter + 67
                stateCounter = step % 128
                if (step % 2 != 0) {
                    chars[index] = (chars[index].code shr params[5]).toChar()
                } else {
                    chars[index] = (chars[index].code - params[2]).toChar()
                    index++
                }
                state.CompositeMetrics = index
            }
        }
        // The result is stored in out[0] as a new String rather than returned.
        out[0] = String(chars)
    }

    /** Returns the compiled selection list of the operation */
    @JvmStatic
    public fun getMetric(): List<CompiledSelection> {
        // With equals at 0, step is 45, which is odd, so the list is returned and toString becomes
        // 45.
        val step = equals + 45
        toString = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return metric
    }
}
