/*
 * Builds the Apollo compiled selections for the ngpAchievement_unlock mutation, which takes the
 * "input" variable and returns a non-null list of non-null results. Each result is read through
 * __typename and one of three inline fragments: success, unknown achievement or archived
 * achievement. Two field names in the error fragments are not literals; decodeName produces them
 * while the object initializes, and decodeName depends on cipherKey. Kotlin runs init blocks and
 * property initializers in textual order, so the first init block, which calls initKey, must stay
 * above the field lists, or names would be decoded before the key is set.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewConfiguration

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.mediaclient.obfuscation.MethodCache
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.UnlockAchievementResultType
import com.strings.cipher.CipherState

import java.lang.reflect.Method

object UnlockAchievementSelections {

    // Counters and key of the obfuscated control flow and string decoding.
    private var decodeSeed = 0
    private var decodeState = 1
    private var accessState = 0
    /**
     * Written only by initKey and read by decode, so it has to be set before the first decodeName
     * call.
     */
    private var cipherKey = 0L
    private var accessSeed = 0
    private var initSeed = 0
    private var initState = 0

    init {
        initState = 1
        accessSeed = 1
        initKey()
    }

    private val unlockSuccessFields = listOf<CompiledSelection>(
      CompiledField.Builder("achievementName", GraphQLID.type.notNull()).build(),
      CompiledField.Builder("idempotentKey", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("unlockedAt", DateTime.type.notNull()).build())

    /**
     * TextUtils.getOffsetBefore("", 0) returns 0, so count is 1 - 0 = 1. The archived fragment
     * below passes 0 + 1 = 1 with the same encoded text, so both fragments get the same second
     * field name.
     */
    private val unknownAchievementFields = listOf<CompiledSelection>(
      CompiledField.Builder("achievementName", GraphQLID.type.notNull()).build(),
      CompiledField.Builder(decodeName("\ucf4c\ucf21\ua78a\u60c5\uc23e\u26b2\u620c\u465a\uca59\u213c\u688e", 1 - TextUtils.getOffsetBefore("", 0)), GraphQLString.type).build())

    private val archivedAchievementFields = listOf<CompiledSelection>(
      CompiledField.Builder("achievementName", GraphQLID.type.notNull()).build(),
      CompiledField.Builder(decodeName("\ucf4c\ucf21\ua78a\u60c5\uc23e\u26b2\u620c\u465a\uca59\u213c\u688e", TextUtils.getOffsetAfter("", 0) + 1), GraphQLString.type).build())

    private val possibleTypes = listOf<CompiledSelection>(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("NGPAchievement_UnlockSuccess", listOf("NGPAchievement_UnlockSuccess")).selections(unlockSuccessFields).build(),
      CompiledFragment.Builder("NGPAchievement_UnknownAchievementError", listOf("NGPAchievement_UnknownAchievementError")).selections(unknownAchievementFields).build(),
      CompiledFragment.Builder("NGPAchievement_ArchivedAchievementError", listOf("NGPAchievement_ArchivedAchievementError")).selections(archivedAchievementFields).build())

    /**
     * The type is wrapped notNull, then list, then notNull again: a required list whose items are
     * each required.
     */
    private val rootField = listOf<CompiledSelection>(
      CompiledField.Builder("ngpAchievement_unlock", UnlockAchievementResultType.Companion.getType().notNull().list().notNull()).arguments(listOf(
          CompiledArgument.Builder(MutationType.Companion.unlockAchievementInput()).value(CompiledVariable("input")).build()
        )).selections(possibleTypes).build()
    )

    init {
        initState = (initSeed + 73) % 128
    }

    @JvmStatic
    fun getSelections(): List<CompiledSelection> {
        // accessSeed is set to 1 by the init block, so step is 30 and seed becomes 106. Both are
        // even, so neither branch runs and rootField is returned.
        var seed = accessSeed
        val step = seed + 29
        accessState = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        val selections = rootField
        seed += 105
        accessState = seed % 128
        if (seed % 2 != 0) {
            val quotient = 34 / 0
        }
        return selections
    }

    private fun decodeName(encoded: String, count: Int): String {
        // decode reports its result through a one-element array. Interning lets the two identical
        // decoded names share one instance.
        val out = arrayOfNulls<Any>(1)
        decode(encoded, count, out)
        return (out[0] as String).intern()
    }

    // Decodes an obfuscated string and stores the result in out[0].
    private fun decode(encoded: String?, count: Int, out: Array<Any?>) {
        // decodeSeed stays 0, so step is 15, which is odd, and decoding goes on.
        val step = decodeSeed + 15
        decodeState = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        val chars = encoded?.toCharArray()
        val state = CipherState()
        // The prepared array starts with four characters that serve as a repeating key for the
        // rest and are left out of the returned string.
        val decoded = CipherState.prepare(cipherKey xor -0x49deb20134f7f3caL, chars, count)
        state.index = 4
        while (true) {
            val position = state.index
            if (position >= decoded.size) {
                break
            }
            decodeState = (decodeSeed + 69) % 128
            val offset = position - 4
            state.offset = offset
            // Each character from index 4 on is XORed with the key character at position % 4; for
            // example, position 6 uses index 2. The result is passed, with its offset from the
            // payload start and cipherKey, to a method found in MethodCache or resolved through
            // it, and the char returned replaces the original.
            val mixed = (decoded[position].code xor decoded[position % 4].code).toLong()
            val value = try {
                var method = MethodCache.find(907550595)
                if (method == null) {
                    val flingShift = 112 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                    val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val timeoutOffset = 60 - (if (keyTimeout < 0L) -1 else if (keyTimeout == 0L) 0 else 1)
                    val minVolume = AudioTrack.getMinVolume()
                    val marker = (13676 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar()
                    val longType = java.lang.Long.TYPE
                    method = MethodCache.resolve(flingShift, timeoutOffset, marker, 1573502573, false, "a",
                        arrayOf<Class<*>>(longType, longType, longType))
                }
                (method as Method).invoke(null, mixed, offset.toLong(), cipherKey) as Char
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions thrown by the target, so the cause is rethrown to
                // surface the real failure.
                throw e.cause ?: e
            }
            decoded[position] = value
            try {
                // The loop never advances state.index itself, so it ends only after this call,
                // which receives the shared state for both parameters, moves the index past
                // decoded.size.
                var method = MethodCache.find(1107906883)
                if (method == null) {
                    val uptime = SystemClock.elapsedRealtimeNanos()
                    method = MethodCache.resolve(113 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1),
                        TextUtils.getOffsetAfter("", 0) + 59,
                        (TextUtils.indexOf("", '0', 0, 0) + 13677).toChar(), 702083245, false, "c",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java))
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        out[0] = String(decoded, 4, decoded.size - 4)
    }

    @JvmStatic
    internal fun initKey() {
        // This is the only place the key decode uses is set. The first init block calls it, and
        // because it is internal and @JvmStatic, the module or Java code can call it again.
        cipherKey = -4401629939094745749L
    }
}
