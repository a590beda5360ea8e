/*
 * Builds the compiled selection for the ngpAchievement_unlockedMarkAsRead field. The field takes
 * one input variable and returns a non-null list of non-null results, which __typename splits into
 * a success type and two error types. Each error type has a second field whose name is produced
 * while the object initializes: decodeString reads encodedChars and decodeKey through methods
 * found or resolved in MethodRegistry. Because of this, the first init block must run before the
 * property initializers. The object also keeps small counters that decodeString and the root
 * getter step on each use.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.mediaclient.reflect.MethodRegistry
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementMarkAsReadResult
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation
import com.runtime.decode.DecodeCursor

import java.lang.reflect.Method

object UnlockedMarkAsReadSelections {
    /**
     * stateIndexA and stateIndexB are stepped in turn by decodeString, while lastIndex and
     * counterX are stepped by the root getter. Each update is reduced mod 128, so all four stay
     * within 0 to 127.
     */
    private var stateIndexA: Int
    private var stateIndexB: Int
    private var lastIndex: Int
    private var counterX: Int
    private var stateSnapshot: Int
    private var seedValue: Int
    /**
     * Reading this before initDecodeTables has run throws UninitializedPropertyAccessException.
     */
    private lateinit var encodedChars: CharArray
    private var decodeKey: Long

    /**
     * Init blocks and property initializers run in source order, so this block must stay above
     * unknownErrorFields; below it, decodeString would read encodedChars before it is assigned.
     */
    init {
        UnlockedMarkAsReadSelections.stateIndexA = 0
        UnlockedMarkAsReadSelections.stateIndexB = 1
        UnlockedMarkAsReadSelections.lastIndex = 1
        UnlockedMarkAsReadSelections.counterX = 0
        UnlockedMarkAsReadSelections.stateSnapshot = 0
        UnlockedMarkAsReadSelections.decodeKey = 0L
        UnlockedMarkAsReadSelections.seedValue = 1
        UnlockedMarkAsReadSelections.initDecodeTables()
    }

    @JvmStatic
    internal fun initDecodeTables() {
        UnlockedMarkAsReadSelections.encodedChars =
            charArrayOf('\ue711', '\u1086', '\u0831', '\u01d2', '\u3961', '\u3100', '\u2aa3')
        UnlockedMarkAsReadSelections.decodeKey = 4946868609782649059L
    }

    // ============ 基础字段（用于 CompiledSelection 的选择集合） ============
    private val markAsReadFields = listOf(
        CompiledField.Builder("achievementName", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("idempotentKey", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("readAt", DateTime.type.notNull()).build(),
    )

    // UnknownAchievementError
    private val unknownErrorFields = listOf(
        CompiledField.Builder("achievementName", GraphQLID.type.notNull()).build(),
        CompiledField.Builder(
            run {
                // For any slop below 256 the shift gives a key of 0. elapsedRealtime is positive,
                // so compareTo gives 1 and the offset is 0. Color.green(0) is 0, so the length is
                // 7, covering all seven entries of encodedChars.
                val seedVal = (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val receiver = elapsedRealtime.compareTo(0L) - 1
                val length = 7 - Color.green(0)
                // A one-slot array serves as the output parameter that decodeString fills;
                // interning makes equal names share one instance.
                val cryptorArray = arrayOfNulls<Any>(1)
                UnlockedMarkAsReadSelections.decodeString(seedVal, receiver, length, cryptorArray)
                cryptorArray[0] as String
            }.intern(), GraphQLString.type).build(),
    )

    // AchievementLockedError
    private val lockedErrorFields = listOf(
        CompiledField.Builder("achievementName", GraphQLID.type.notNull()).build(),
        CompiledField.Builder(
            run {
                val maxVolume = AudioTrack.getMaxVolume()
                // With a positive max volume the sign is 1, so the key and the offset are both 0.
                // If the max key code is below 65536, the length is 7: the same inputs as the
                // unknownErrorFields call.
                val seedVal = (volumeSign(maxVolume) - 1).toChar()
                val maxVolume1 = AudioTrack.getMaxVolume()
                val receiver = volumeSign(maxVolume1) - 1
                val length = (KeyEvent.getMaxKeyCode() shr 16) + 7
                val cryptorArray = arrayOfNulls<Any>(1)
                UnlockedMarkAsReadSelections.decodeString(seedVal, receiver, length, cryptorArray)
                cryptorArray[0] as String
            }.intern(), GraphQLString.type).build(),
    )

    /**
     * Other result types get only __typename.
     */
    private val achievementTypes = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("NGPAchievement_MarkAsReadSuccess", listOf(
            "NGPAchievement_MarkAsReadSuccess")).selections(markAsReadFields).build(),
        CompiledFragment.Builder("NGPAchievement_UnknownAchievementError", listOf(
            "NGPAchievement_UnknownAchievementError")).selections(unknownErrorFields).build(),
        CompiledFragment.Builder("NGPAchievement_AchievementLockedError", listOf(
            "NGPAchievement_AchievementLockedError")).selections(lockedErrorFields).build(),
    )

    private val mutationFields = listOf(
        CompiledField.Builder(
            "ngpAchievement_unlockedMarkAsRead",
            AchievementMarkAsReadResult.type.notNull().list().notNull()
        )
            .arguments(
                listOf(
                    CompiledArgument.Builder(Mutation.unlockedMarkAsReadInput)
                        .value(CompiledVariable("input"))
                        .build()
                )
            )
            .selections(achievementTypes)
            .build()
    )

    init {
        // stateSnapshot is still 0 from the first init block, so this sets seedValue to (0 + 67) %
        // 128 = 67. It runs after every property above it has been built.
        UnlockedMarkAsReadSelections.seedValue = (UnlockedMarkAsReadSelections.stateSnapshot + 67) % 128
    }

    @JvmStatic
    @get:JvmName("root")
    val root: List<CompiledSelection>
        get() {
            // lastIndex starts at 1 and stays odd: an odd value plus 35 is even, and mod 128 keeps
            // that parity, so counterX is even and next is odd. For example, from 1 the steps are
            // counterX 36, next 83, lastIndex 83.
            UnlockedMarkAsReadSelections.counterX = (UnlockedMarkAsReadSelections.lastIndex + 35) % 128
            val returnValue = mutationFields
            val next = UnlockedMarkAsReadSelections.counterX + 47
            UnlockedMarkAsReadSelections.lastIndex = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return returnValue
        }

    /**
     * NaN fails both comparisons and maps to -1.
     */
    private fun volumeSign(volume: Float): Int =
        if (volume > 0.0f) 1 else if (volume == 0.0f) 0 else -1

    // Reflective calls surface the invoked method's own exception instead of the wrapper.
    private inline fun <T> rethrowingCause(call: () -> T): T =
        try {
            call()
        } catch (e: Throwable) {
            // A throwable with no cause, such as a ClassCastException from the result cast inside
            // call, is rethrown as is.
            throw e.cause ?: e
        }

    // Decodes [length] characters of [encodedChars] from [offset] into out[0]; each step runs through reflectively resolved methods.
    private fun decodeString(key: Char, offset: Int, length: Int, out: Array<Any?>) {
        // Neither loop increments cursor.index itself, so each loop relies on the third reflective
        // call, which receives the cursor, to advance it.
        val cursor = DecodeCursor()
        val decoded = LongArray(length)
        cursor.index = 0
        // offset + length must not exceed the seven entries of encodedChars, or the read below
        // goes out of bounds.
        while (cursor.index < length) {
            val index = cursor.index
            // Starting from stateIndexA 0, this gives stateIndexB 63 and the matching step at the
            // loop end gives stateIndexA 126; the next character gives 61 and 124.
            UnlockedMarkAsReadSelections.stateIndexB = (UnlockedMarkAsReadSelections.stateIndexA + 63) % 128
            val encoded = encodedChars[offset + index]
            val code = rethrowingCause {
                // The cached method is used when the id is registered; otherwise it is resolved
                // from arguments built from platform calls on fixed inputs.
                var method = MethodRegistry.lookup(-1544764718)
                if (method == null) {
                    val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                    method = MethodRegistry.resolve(
                        ExpandableListView.getPackedPositionChild(0L) + 113,
                        packedPosition.compareTo(0L) + 60,
                        (View.resolveSizeAndState(0, 0, 0) + 13676).toChar(),
                        -935500996, false, "s",
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (method as Method).invoke(null, encoded.code) as Long
            }
            val currentKey = UnlockedMarkAsReadSelections.decodeKey
            val value = rethrowingCause {
                var method = MethodRegistry.lookup(-673663149)
                if (method == null) {
                    val elapsedCpuTime = Process.getElapsedCpuTime()
                    method = MethodRegistry.resolve(
                        113 - elapsedCpuTime.compareTo(0L),
                        59 - ((Process.getThreadPriority(0) + 20) shr 6),
                        (KeyEvent.normalizeMetaState(0) + 13676).toChar(),
                        -1140255043, false, "r",
                        arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, code, index.toLong(), currentKey, key.code) as Long
            }
            // Each value depends on the first call's result, the index, decodeKey and the caller's
            // key.
            decoded[index] = value
            rethrowingCause {
                var method = MethodRegistry.lookup(-1309900202)
                if (method == null) {
                    method = MethodRegistry.resolve(
                        TextUtils.indexOf("", "", 0, 0) + 112,
                        59 - TextUtils.getTrimmedLength(""),
                        (13676 - Color.blue(0)).toChar(),
                        -633527368, false, "v",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, cursor, cursor)
            }
            UnlockedMarkAsReadSelections.stateIndexA = (UnlockedMarkAsReadSelections.stateIndexB + 63) % 128
        }
        // The second pass narrows each value: toInt().toChar() keeps the low 16 bits, so for
        // example 0x10041 becomes 0x0041, 'A'.
        val chars = CharArray(length)
        cursor.index = 0
        while (cursor.index < length) {
            val index = cursor.index
            chars[index] = decoded[index].toInt().toChar()
            rethrowingCause {
                var method = MethodRegistry.lookup(-1309900202)
                if (method == null) {
                    method = MethodRegistry.resolve(
                        112 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                        59 - Color.green(0),
                        (Process.getGidForName("") + 13677).toChar(),
                        -633527368, false, "v",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, cursor, cursor)
            }
        }
        out[0] = String(chars)
    }
}
